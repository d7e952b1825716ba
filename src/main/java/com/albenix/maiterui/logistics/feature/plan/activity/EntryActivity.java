/*
 * Edits the figures of the single Order passed in the intent extra "data" and posts them to a
 * remote service. onCreate sets the title, labels and pre-filled values, then attaches a watcher
 * that limits the quantity field's decimals. The date and time pickers overwrite the date and time
 * fields, which the order's weigh timestamp may already have filled. On confirm the fields are
 * checked, getHasMap builds the parameters and HttpUtil.post sends them to getServiceId's id. A
 * successful reply sets RESULT_OK and closes the screen.
 */
package com.albenix.maiterui.logistics.feature.plan.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;

import com.albenix.gangwantechlibrary.component.ToolBarActivity;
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

import java.util.Calendar;
import java.util.HashMap;

/**
 * Form for entering an order's figures. Status and BillType choose between the saleLabels and
 * stockLabels label sets and between two service ids.
 */
public class EntryActivity extends ToolBarActivity {

    /**
     * initView writes the labels at indices 0 to 4 into textView1, textView2, textViewDate,
     * textViewTime and textView4. textView5 is never set here and keeps its layout text.
     */
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.editText1)
    EditText editText1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.editText2)
    EditText editText2;
    @BindView(R.id.textViewDate)
    TextView textViewDate;
    @BindView(R.id.textViewTime)
    TextView textViewTime;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.editText4)
    EditText editText4;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.editText5)
    EditText editText5;
    @BindView(R.id.textViewDate1)
    TextView textViewDate1;
    @BindView(R.id.textViewTime1)
    TextView textViewTime1;

    /**
     * The weight rows get labels only from saleLabels, but upDateSaleView fills etMz and etPz
     * whether or not llZhongTie is shown.
     */
    @BindView(R.id.tvMz)
    TextView tvMz;
    @BindView(R.id.etMz)
    EditText etMz;
    @BindView(R.id.tvPz)
    TextView tvPz;
    @BindView(R.id.etPz)
    EditText etPz;
    @BindView(R.id.llZhongTie)
    LinearLayout llZhongTie;
    /**
     * Read from the intent in onCreate. Every branch and getServiceId call getStatus on it, so a
     * missing extra fails at once.
     */
    private Order order;
    /**
     * date holds year-month-day text and time holds hour:minute text. Both start empty and are
     * filled from the order's timestamp or the pickers. getHasMap joins them as date + " " + time
     * + ":00".
     */
    private String date = "", time = "";

    /**
     * Only saleLabels has the two weight labels at index 5 and 6. initView() sets them only when
     * there are more than 6 entries.
     */
    private String[] saleLabels = {"原发数量", "原发件数", "原发日期", "原发时间", "原发磅单号", "原发毛重", "原发皮重"};
    /**
     * It has only five entries, so initView leaves the weight labels and hints unset for it.
     */
    private String[] stockLabels = {"复磅数量", "复磅件数", "复磅日期", "复磅时间", "复磅单号"};

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry);
        ButterKnife.bind(this);

        // getParcelableExtra returns null when "data" is absent.
        order = getIntent().getParcelableExtra("data");

        // Status 2, or status 3 with BillType "送货", uses saleLabels. Other status 3 orders and
        // status 4 use stockLabels. Any other status sets no labels. getServiceId() must branch the
        // same way.
        if (order.getStatus() == Order.PACKAGE){
            setTitle("原发录入");
            initView(saleLabels);
            upDateSaleView();
            // llZhongTie is shown only for this enterprise id on the 原发录入 paths; onViewClicked
            // makes etMz and etPz required exactly when it is shown.
            if (TextUtils.equals(QyManager.getInstance().getEnterprise_id(),"ced93462-0faf-494a-a354-fd6eb0191009")){
                llZhongTie.setVisibility(View.VISIBLE);
            }
        }else if (order.getStatus() == Order.UNBURDEN){
            if (TextUtils.equals(order.getBillType(), "送货")) {
                setTitle("原发录入");
                initView(saleLabels);
                upDateSaleView();
                if (TextUtils.equals(QyManager.getInstance().getEnterprise_id(),"ced93462-0faf-494a-a354-fd6eb0191009")){
                    llZhongTie.setVisibility(View.VISIBLE);
                }
            } else {
                setTitle("到货录入");
                initView(stockLabels);
                upDateStockView();
            }
        }else if (order.getStatus() == Order.FINISH){
            setTitle("到货录入");
            initView(stockLabels);
            upDateStockView();
        }

        // The watcher is attached after the pre-fill, so the setText calls in upDateSaleView and
        // upDateStockView do not trigger its trimming.
        initClick();
    }

    private void initClick(){
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts the text to digits decimals. For "12.345" the dot is at 2 and 6-1-2=3 > 2,
                // so the text becomes subSequence(0, 5) = "12.34". Calling setText here runs the
                // watcher again on the new text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + digits + 1);
                        editText1.setText(s);
                        editText1.setSelection(s.length());
                    }
                }
                // A text that is only "." becomes "0." and the caret moves after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText1.setText(s);
                    editText1.setSelection(2);
                }

                // A leading 0 that is not followed by "." cuts the text back to "0". For example,
                // typing 7 after 0 leaves "0".
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText1.setText(s.subSequence(0, 1));
                        editText1.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The order's weigh string must split on a single space into exactly two parts to be used. A
     * time longer than five characters keeps its first five, so "08:30:00" gives "08:30".
     * Otherwise date and time keep their earlier values.
     */
    private void upDateSaleView() {
        if (order.getdSaleWeigh02() != null && !TextUtils.isEmpty(order.getdSaleWeigh02())) {
            String[] stringValue = order.getdSaleWeigh02().split(" ");
            if (stringValue != null && stringValue.length == 2) {
                date = stringValue[0];
                if (stringValue[1].length() > 5) {
                    time = stringValue[1].trim().substring(0, 5);
                } else {
                    time = stringValue[1];
                }

            }
        }
        editText1.setText(order.getiSaleNums());
        editText2.setText(order.getiSaleItems());
        textViewDate1.setText(date);
        textViewTime1.setText(time);
        editText4.setText(order.getDFBD());
        editText5.setText(order.getcRemark());
        etMz.setText(order.getYFMZ());
        etPz.setText(order.getYFPZ());
    }

    /**
     * Same parsing as upDateSaleView, but on the stock timestamp and stock quantities, and it
     * leaves the weight fields empty.
     */
    private void upDateStockView() {
        if (order.getdStockWeigh02() != null && !TextUtils.isEmpty(order.getdStockWeigh02())) {
            String[] stringValue = order.getdStockWeigh02().split(" ");
            if (stringValue != null && stringValue.length == 2) {
                date = stringValue[0];
                if (stringValue[1].length() > 5) {
                    time = stringValue[1].trim().substring(0, 5);
                } else {
                    time = stringValue[1];
                }

            }
        }
        editText1.setText(order.getiStockNums());
        editText2.setText(order.getiStockItems());
        textViewDate1.setText(date);
        textViewTime1.setText(time);
        editText4.setText(order.getDFBD());
        editText5.setText(order.getcRemark());
    }


    /**
     * array must have at least five entries. Each hint is "请输入" followed by that field's label,
     * and the confirm checks show that hint as their toast.
     */
    private void initView(String[] array) {
        textView1.setText(array[0]);
        textView2.setText(array[1]);
        textViewDate.setText(array[2]);
        textViewTime.setText(array[3]);
        textView4.setText(array[4]);
        editText1.setHint("请输入" + array[0]);
        editText2.setHint("请输入" + array[1]);
        editText4.setHint("请输入" + array[4]);

        if (array.length > 6){
            tvMz.setText(array[5]);
            tvPz.setText(array[6]);
            etMz.setHint("请输入"+array[5]);
            etPz.setHint("请输入"+array[6]);
        }
    }

    /**
     * Read by the quantity watcher as the number of decimals to keep.
     */
    private int digits = 2;//输入数量最好两位小数

    /**
     * One handler serves all three views and switches on the clicked id.
     */
    @OnClick({R.id.textViewDate1, R.id.textViewTime1, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textViewDate1:

                DatePicker datePicker = new DatePicker(this);
                Calendar nowTime = Calendar.getInstance();
                // Calendar.MONTH counts from 0, so 1 is added to give the picker a 1 to 12 month.
                datePicker.setSelectedItem(nowTime.get(Calendar.YEAR), nowTime.get(Calendar.MONTH)+1, nowTime.get(Calendar.DAY_OF_MONTH));
                datePicker.show();
                datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Stores the picked parts as they come, joined with "-".
                        date = String.format("%s-%s-%s", year, month, day);
                        textViewDate1.setText(date);
                    }
                });
                break;
            case R.id.textViewTime1:

                TimePicker timePicker = new TimePicker(this);
                timePicker.setTopLineVisible(false);
                timePicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        // Stores hour:minute. getHasMap appends ":00" seconds when submitting.
                        time = String.format("%s:%s", hour, minute);
                        textViewTime1.setText(time);
                    }
                });
                timePicker.show();

                break;
            case R.id.btn_confirm:
                // Checks run in order: quantity, pieces, the two weights where their row shows,
                // date, time, bill number. The first empty field shows its hint as a toast and
                // stops the submit. editText5 is optional.
                String DFSL = editText1.getText().toString().trim();
                String DFJS = editText2.getText().toString().trim();
                String DFBD = editText4.getText().toString().trim();

                if (TextUtils.isEmpty(DFSL)) {
                    T.show(editText1.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(DFJS)) {
                    T.show(editText2.getHint().toString());
                    return;
                }
                if (llZhongTie.getVisibility() == View.VISIBLE){
                    String mz = etMz.getText().toString();
                    String pz = etPz.getText().toString();
                    if (TextUtils.isEmpty(mz)) {
                        T.show(etMz.getHint().toString());
                        return;
                    }
                    if (TextUtils.isEmpty(pz)) {
                        T.show(etPz.getHint().toString());
                        return;
                    }
                }
                if (TextUtils.isEmpty(date)) {
                    T.show("请选择日期");
                    return;
                }
                 if (TextUtils.isEmpty(time)) {
                    T.show("请选择时间");
                    return;
                }
                if (TextUtils.isEmpty(DFBD)) {
                    T.show(editText4.getHint().toString());
                    return;
                }
                // The loading dialog is dismissed only in the response processor, after the
                // finishing check.
                final AlertDialog loadingDialog = DialogUtil.createLoadingDialog(context);
                HttpUtil.post(this, ServerIP.BizIP, ServerIP.acountid, getServiceId(), getHasMap(), new JsonProcessor() {
                    @Override
                    public void process(JsonEntity jsonEntity) {
                        // If the activity is already finishing, this returns before dismissing the
                        // dialog.
                        if (isFinishing())
                            return;

                        loadingDialog.dismiss();

                        // On failure, the server message is shown and the form stays open for
                        // another try.
                        if (!jsonEntity.isSuccess()) {
                            T.show(jsonEntity.getMessage());
                            return;
                        }
                        T.show(jsonEntity.getMessage());
                        // Tells the calling screen that the entry was saved, before closing.
                        setResult(RESULT_OK);
                        finish();

                    }
                });
                break;
        }
    }

    /**
     * Must branch the same way as onCreate: a 原发录入 screen gets the first id and a 到货录入 screen gets
     * the second. Any other status gives an empty string.
     */
    private String getServiceId() {
        String Id = "";
        if (order.getStatus() == Order.PACKAGE) {
            Id = "10310000014";
        } else if (order.getStatus() == Order.UNBURDEN) {
            if (TextUtils.equals(order.getBillType(), "送货")) {
                Id = "10310000014";
            } else {
                Id = "10310000024";
            }
        } else if (order.getStatus() == Order.FINISH) {
            Id = "10310000024";
        }
        return Id;
    }

    /**
     * Uses a raw HashMap. yfmz and yfpz are sent even when their row is hidden, and unlike the
     * other fields they are not trimmed. cRemark may be empty.
     */
    private HashMap getHasMap() {
        HashMap hashMap = new HashMap();
        hashMap.put("UserType", "trans");
        hashMap.put("cDriPhone", UserManager.getInstance().getUser().getPhone());
        hashMap.put("RegBillNo", order.getRegBillNo());
        hashMap.put("DFSL", editText1.getText().toString().trim());
        hashMap.put("DFJS", editText2.getText().toString().trim());
        // With date from the picker and time "08:30", DFRQ ends in " 08:30:00".
        hashMap.put("DFRQ", date + " " + time + ":00");
        hashMap.put("DFBD", editText4.getText().toString().trim());
        hashMap.put("yfmz", etMz.getText().toString());
        hashMap.put("yfpz", etPz.getText().toString());
        hashMap.put("cRemark", editText5.getText().toString().trim());
        return hashMap;
    }


}
