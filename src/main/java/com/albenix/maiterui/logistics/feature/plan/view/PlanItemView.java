/*
 * Renders one plan Order as a card and offers deletion of it or data entry for it. setData fills
 * the labels, then works out which action buttons to show from the order's status, bill type and
 * weighing flag. Both buttons lead to onViewClicked, which either asks to confirm a delete or
 * opens EntryActivity for a result. A confirmed delete posts the plan number, operator, bill-type
 * code and database name to the business server. On success it hands the order to the Handler
 * given through setHandler, so the owner can react. setData must run before any click, because
 * every click path reads data.
 */
package com.albenix.maiterui.logistics.feature.plan.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.gangwantechlibrary.component.util.DialogUtil;
import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.gangwantechlibrary.component.util.T;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.QyManager;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.manager.UserManager;
import com.albenix.maiterui.logistics.component.model.Order;
import com.albenix.maiterui.logistics.feature.plan.activity.EntryActivity;

import java.util.HashMap;

public class PlanItemView extends CustomView<Order> {

    @BindView(R.id.textViewOrderNo)
    TextView textViewOrderNo;
    @BindView(R.id.textViewCarNo)
    TextView textViewCarNo;
    @BindView(R.id.textViewFlag)
    TextView textViewFlag;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.textViewStart)
    TextView textViewStart;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.imageView9)
    ImageView imageView9;
    @BindView(R.id.textViewEnd)
    TextView textViewEnd;
    @BindView(R.id.textViewStartTime)
    TextView textViewStartTime;
    @BindView(R.id.textViewComm)
    TextView textViewComm;
    @BindView(R.id.textViewPrice)
    TextView textViewPrice;
    @BindView(R.id.textViewDriver)
    TextView textViewDriver;
    @BindView(R.id.textViewCompany)
    TextView textViewCompany;
    @BindView(R.id.textViewBillType)
    TextView textViewBillType;
    @BindView(R.id.textViewEndTime)
    TextView textViewEndTime;
    @BindView(R.id.textViewSaleNum)
    TextView textViewSaleNum;
    @BindView(R.id.textViewCount)
    TextView textViewCount;
    @BindView(R.id.tv_sjh)
    TextView tvSjh;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.tv_ddzt)
    TextView tvDdzt;
    @BindView(R.id.buttonEntry)
    Button buttonEntry;
    @BindView(R.id.buttonDelete)
    Button buttonDelete;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv_bldh)
    TextView tvBldh;
    @BindView(R.id.tv_cllx)
    TextView tvCllx;
    @BindView(R.id.tv_yfmz)
    TextView tvYfmz;
    @BindView(R.id.tv_yfpz)
    TextView tvYfpz;

    @BindView(R.id.tv_ccc)
    TextView tvCcc;
    @BindView(R.id.tv_fhdd)
    TextView tvFhdd;

    /**
     * Receives one Message, whose obj is the deleted Order, after each successful server delete;
     * while it is null, a successful delete is only shown as a toast.
     */
    private Handler handler;


    public PlanItemView(Context context) {
        super(context);

    }

    @Override
    protected void init(Context context) {
        // Inflating with this as root attaches item_plan's children directly to this view and
        // returns this, so the bind call below finds every @BindView id inside the item.
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan,this);
        ButterKnife.bind(this,view);
    }

    @Override
    public void setData(Order data) {
        // Kept in the inherited field because the click handlers and the delete callbacks read it
        // later.
        this.data = data;

        textViewOrderNo.setText("计划单号：" + data.getRegBillNo());
        textViewStart.setText(data.getcVenName());
        textViewEnd.setText(data.getcCusName());
        textViewComm.setText("物料名称：" + data.getcInvName());
        textViewCarNo.setText(data.getcTruckName());
        textViewStartTime.setText("开始时间：" + data.getStartDate());
        textViewEndTime.setText("过期时间：" + data.getEndDate());
        textViewCompany.setText("承运商：" + data.getcTransName());
        textViewPrice.setText("单包重：" + data.getiSingWeight());
        textViewFlag.setText(data.getFlagValue());
        textViewDriver.setText("司机姓名：" + data.getcDriverName());
        tvSjh.setText("手机号: "+data.getcDriPhone());
        textView1.setText("身份证号：" + data.getcCreNo());
        textViewBillType.setText("订单类型：" + data.getBillType());
        tvDdzt.setText("订单状态: "+data.getFlag());
        // Every conditional view is reset to a default first, so the result depends only on this
        // order even when setData runs again on the same view: button row and delete shown, entry
        // hidden, counts shown, and the four extra rows hidden.
        llButton.setVisibility(View.VISIBLE);
        buttonDelete.setVisibility(View.VISIBLE);
        buttonEntry.setVisibility(View.GONE);
        textViewSaleNum.setVisibility(View.VISIBLE);
        textViewCount.setVisibility(View.VISIBLE);


        tvCcc.setVisibility(View.GONE);
        tvYfmz.setVisibility(View.GONE);
        tvYfpz.setVisibility(View.GONE);
        tvFhdd.setVisibility(View.GONE);
        // The 补录单号 row appears only for 提货 orders; isNull turns a missing number into an empty
        // suffix instead of the text null.
        if(this.data.getBillType().equals("提货")){
            tvBldh.setVisibility(View.VISIBLE);
            tvBldh.setText("补录单号： "+isNull(this.data.getBLDH()));
        }else{
            tvBldh.setVisibility(View.GONE);
        }

        tvCllx.setText("车辆类型: "+isNull(this.data.getcTruckType()));

        // Status chooses the labels for the two count rows and the button layout; NO_USE keeps the
        // defaults, so delete is offered and entry stays hidden.
        if (data.getStatus() == Order.NO_USE) {
            llButton.setVisibility(View.VISIBLE);
            buttonDelete.setVisibility(View.VISIBLE);

            textViewSaleNum.setText("预装件数：" + data.getiPreItems());
            textViewCount.setText("预装数量：" + data.getiPreNums());
        } else if (data.getStatus() == Order.PACKAGE) {

            textViewSaleNum.setText("件数：" + data.getiPreItems());
            textViewCount.setText("数量：" + data.getiPreNums());

            // For PACKAGE the whole button row is hidden only when the flag is exactly 一次过磅; any
            // other flag, including null, leaves delete visible.
            if (TextUtils.equals(data.getFlag(), "一次过磅") && !TextUtils.equals(data.getFlag(), "二次过磅")) {
                llButton.setVisibility(View.GONE);
                buttonDelete.setVisibility(View.GONE);
            } else {
                llButton.setVisibility(View.VISIBLE);
                buttonDelete.setVisibility(View.VISIBLE);
            }
            // This runs after the flag check and can show the row again: a 送货 order flagged 一次过磅
            // ends with the row visible, delete hidden and only the 原发录入 entry button.
            if (TextUtils.equals(data.getBillType(), "送货")) {
                llButton.setVisibility(View.VISIBLE);
                buttonEntry.setVisibility(View.VISIBLE);
                buttonEntry.setText("原发录入");
            } else {
                buttonEntry.setVisibility(View.GONE);
            }

        } else if (data.getStatus() == Order.UNBURDEN) {

            // After unloading, only 送货 orders show original piece counts and original tare and
            // gross weights; other bill types hide both count rows.
            if (TextUtils.equals(data.getBillType(), "送货")){
                textViewSaleNum.setText("原发件数：" + data.getiSaleItems());
                textViewCount.setText("原发数量：" + data.getiSaleNums());
                tvYfpz.setText("原发皮重: "+isNull(data.getYFPZ()));
                tvYfmz.setText("原发毛重: "+isNull(data.getYFMZ()));
                tvYfpz.setVisibility(View.VISIBLE);
                tvYfmz.setVisibility(View.VISIBLE);
            }else{
                textViewSaleNum.setVisibility(View.GONE);
                textViewCount.setVisibility(View.GONE);
                tvYfpz.setVisibility(View.GONE);
                tvYfmz.setVisibility(View.GONE);
            }


            tvCcc.setVisibility(View.VISIBLE);
            tvFhdd.setVisibility(View.VISIBLE);

            tvFhdd.setText("发货地点: "+isNull(this.data.getFhdd()));
            tvCcc.setText("车船次: "+isNull(data.getCCC()));

            // For 送货, any weighing flag removes all buttons; with no such flag the order gets 原发录入
            // entry plus delete.
            if (TextUtils.equals(data.getBillType(), "送货")) {


                if (TextUtils.equals(data.getFlag(), "一次过磅") || TextUtils.equals(data.getFlag(), "二次过磅")){
                    llButton.setVisibility(View.GONE);
                } else {
                    llButton.setVisibility(View.VISIBLE);
                    buttonEntry.setText("原发录入");
                    buttonEntry.setVisibility(View.VISIBLE);
                    buttonDelete.setVisibility(View.VISIBLE);
                }



            } else if (TextUtils.equals(data.getBillType(), "提货")) {

                // For 提货, either weighing flag removes delete; 二次过磅 then offers 到货录入, while 一次过磅
                // hides the row. For example, 提货 with 二次过磅 shows only the entry button.
                if (TextUtils.equals(data.getFlag(), "一次过磅") || TextUtils.equals(data.getFlag(), "二次过磅")){
                    buttonDelete.setVisibility(View.GONE);

                    if (TextUtils.equals(data.getFlag(), "二次过磅")){
                        llButton.setVisibility(View.VISIBLE);
                        buttonEntry.setText("到货录入");
                        buttonEntry.setVisibility(View.VISIBLE);
                    }else{
                        llButton.setVisibility(View.GONE);
                    }

                }else {
                    llButton.setVisibility(View.VISIBLE);
                    buttonDelete.setVisibility(View.VISIBLE);
                }

            } else {
                // Other bill types keep the default delete button in a visible row.
                buttonEntry.setVisibility(View.GONE);
            }


        }else {
            // Every other status, FINISH included, hides the whole button row.
            llButton.setVisibility(View.GONE);
        }

        // Runs after the chain above, so for FINISH the row is already hidden. This block adds the
        // shipping location and relabels the counts as shipped quantity from getiSaleNums versus
        // received quantity from getiStockNums.
        if (data.getStatus() == Order.FINISH) {

            tvFhdd.setVisibility(View.VISIBLE);
            tvFhdd.setText("发货地点: "+isNull(this.data.getFhdd()));

            textViewSaleNum.setText("发货数量：" + data.getiSaleNums());
            textViewCount.setText("收货数量：" + data.getiStockNums());
            buttonDelete.setVisibility(View.GONE);
        }

    }

    /**
     * Must be set before a delete completes for the owner to be notified; it can be replaced at
     * any time.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @OnClick({R.id.buttonDelete, R.id.buttonEntry})
    public void onViewClicked(View view) {
        // Both buttons share this method, and the clicked view's id decides which path runs.
        switch (view.getId()) {
            case R.id.buttonDelete:

                // Maps the bill type to the numeric BillType sent with the delete: 送货 0, 提货 1, 调拨
                // 4. Any other type, or null, makes the button do nothing.
                if (TextUtils.equals(data.getBillType(), "送货")) {
                    delete(0);
                } else if (TextUtils.equals(data.getBillType(), "提货")) {
                    delete(1);
                } else if (TextUtils.equals(data.getBillType(), "调拨")) {
                    delete(4);
                }


                break;
            case R.id.buttonEntry:
                // EntryActivity receives 1 for 送货 and 2 for every other bill type, together with
                // the order itself, its status and its plan number.
                int status = 1;
                if (TextUtils.equals(data.getBillType(), "送货")) {
                    status = 1;
                } else {
                    status = 2;
                }



                // Started for a result with request code 2, so the context must be an Activity for
                // the cast below to succeed, and that Activity gets the result when entry
                // finishes.
                Intent intent = new Intent(context, EntryActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("status", status);
                intent.putExtra("type", data.getStatus());
                intent.putExtra("RegBillNo", data.getRegBillNo());
                ((Activity) context).startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     * Shows a confirm dialog; only the positive button sends the delete request, and billType is
     * the code chosen in onViewClicked.
     */
    private void delete(final int billType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("确定删除该计划吗?");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

                // Request body: plan number, the current user's name as operator, the bill-type
                // code and the order's database name.
                HashMap<String, Object> map = new HashMap<>();
                map.put("RegBillNo", data.getRegBillNo());
                map.put("Operator", UserManager.getInstance().getUser().getUserName());
                map.put("BillType", billType);
                map.put("dbname", data.getDbname());

                // Dismissed in the response callback, unless the Activity is already finishing.
                final AlertDialog loadingDialog = DialogUtil.createLoadingDialog(context);

                // These enterprises post with the order's own account id
                if (TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0190516")
                        || TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191115")
                        || TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191116")
                        || TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191117")
                        || TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191118")) {
                    // The request and callback in both branches are the same except for the
                    // account id: the order's own getAccountid here, and the shared
                    // ServerIP.acountid in the else branch.
                    HttpUtil.post(context, ServerIP.BizIP, data.getAccountid(), "10310000099", map, new JsonProcessor() {
                        @Override
                        public void process(JsonEntity entity) {
                            // Returns before touching the dialog or the Handler when the host
                            // Activity is closing.
                            if (((Activity) context).isFinishing()) {
                                return;
                            }
                            loadingDialog.dismiss();

                            // The server message is shown as a toast on both outcomes; only
                            // success notifies the Handler, carrying this order in message.obj.
                            if (entity.isSuccess()) {
                                T.show(entity.getMessage());
                                if (handler != null) {
                                    Message message = handler.obtainMessage();
                                    message.obj = data;
                                    handler.sendMessage(message);
                                }
                            } else {
                                T.show(entity.getMessage());
                            }

                        }
                    });
                } else {
                    HttpUtil.post(context, ServerIP.BizIP, ServerIP.acountid, "10310000099", map, new JsonProcessor() {
                        @Override
                        public void process(JsonEntity entity) {
                            if (((Activity) context).isFinishing()) {
                                return;
                            }
                            loadingDialog.dismiss();

                            if (entity.isSuccess()) {
                                T.show(entity.getMessage());
                                if (handler != null) {
                                    Message message = handler.obtainMessage();
                                    message.obj = data;
                                    handler.sendMessage(message);
                                }
                            } else {
                                T.show(entity.getMessage());
                            }

                        }
                    });
                }

            }
        });
        // Cancel only closes the dialog, and nothing is sent.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Returns s, or an empty string when s is null, so labels never show the word null.
     */
    private String isNull(String s){
        if(s==null){
            return "";
        }
        return s;
    }

}
