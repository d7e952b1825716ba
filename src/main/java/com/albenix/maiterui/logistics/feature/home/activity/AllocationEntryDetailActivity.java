/*
 * Shows one plan entry passed in the launching intent and lets the user book a truck against it.
 * onCreate reads the PlanList extra, initView lists its fields and fills two spinners, and
 * initClick adds two text watchers that keep the weight and item-count fields in step through the
 * iSingWeight value. The driver comes back from DriverSearchActivity through onActivityResult and
 * is held in the driver field. Confirming runs three posts in a chain: the check in onClick, then
 * VerifyingVehiclesSuccess, then subDriverInfo. Each post starts only after the one before it
 * succeeds, and the last one finishes the screen with RESULT_OK.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.gangwantechlibrary.component.util.DialogUtil;
import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.gangwantechlibrary.component.util.T;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.DataManager;
import com.albenix.maiterui.logistics.component.manager.QyManager;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.manager.UserManager;
import com.albenix.maiterui.logistics.component.model.Driver;
import com.albenix.maiterui.logistics.component.model.PlanList;
import com.albenix.maiterui.logistics.component.util.SpUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;

public class AllocationEntryDetailActivity extends ToolBarActivity {
    /**
     * Request code for the driver search screen; onActivityResult accepts a driver only when the
     * result carries this code.
     */
    private static final int DRIVER_INFO=1;

    /**
     * Created when the first request starts, then dismissed on a failed response or at the end of
     * the chain, so the later steps rely on it having been set in onClick.
     */
    private AlertDialog loadingDialog;
    @BindView(R.id.textVieiwOrderNo)
    TextView textVieiwOrderNo;
    @BindView(R.id.ll_add_view)
    LinearLayout llAddView;
    @BindView(R.id.textViewWeight)
    TextView textViewWeight;
    @BindView(R.id.editTextSaleNW)
    EditText editTextSaleNW;
    @BindView(R.id.textVIewNum)
    TextView textVIewNum;
    @BindView(R.id.editTextSaleItems)
    EditText editTextSaleItems;
    @BindView(R.id.textViewDeiver)
    TextView textViewDeiver;
    @BindView(R.id.imageView48)
    ImageView imageView48;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.editTextRemark)
    EditText editTextRemark;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.buttonOK)
    Button buttonOK;
    @BindView(R.id.spinner_ysdw)
    Spinner spinnerYsdw;
    /**
     * Plan entry from the "data" intent extra; its key list gives the row order and titles, and
     * its value map gives the values.
     */
    private PlanList planList;
    /**
     * Value map of the plan entry, read for the order number, the single-package weight
     * iSingWeight, the remaining quantity iNums and the fields C01 to C15 that are forwarded in
     * the booking request.
     */
    private HashMap<String, String> dataHasMap;

    /**
     * Null until a driver is picked; onClick refuses to submit while it is null, and both later
     * requests read the driver's details from it.
     */
    private Driver driver;
    /**
     * Maximum number of decimals the weight field keeps; the weight watcher cuts any further
     * digits.
     */
    private int digits = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocation_entry_detail);
        ButterKnife.bind(this);
        // The caller must pass the entry under the "data" extra, because the value map and
        // initView read it straight away.
        planList = getIntent().getParcelableExtra("data");
        dataHasMap = planList.getValueHasMap();
        // initView runs before initClick, so the text it writes into the item field for a zero
        // package weight does not reach the watchers.
        initView();
        initClick();

    }

    private void initView() {
        textVieiwOrderNo.setText("通知单号：" + dataHasMap.get("OrderBillNo"));
        // Clears earlier rows so that running initView again does not stack duplicate rows.
        llAddView.removeAllViews();

        // Inflates one row per key in the key list, labelled with the key's title and showing its
        // value from the map; a missing value shows as empty text.
        for (int i = 0; i < planList.getKeyList().size(); i++) {
            View v = LayoutInflater.from(context).inflate(R.layout.view_plan_list, null);
            TextView tvKey = v.findViewById(R.id.tv_left_text);

            String value = "";
            if (planList.getValueHasMap().get(planList.getKeyList().get(i).getField_name()) == null) {
                value = "";
            } else {
                // Only the iNums field goes through getSysl, so the remaining quantity shows in
                // large units, e.g. 125000 shows as 12.50万.
                if (TextUtils.equals(planList.getKeyList().get(i).getField_name(),"iNums")){
                    value = getSysl(planList.getValueHasMap().get(planList.getKeyList().get(i).getField_name()));
                }else {
                    value = planList.getValueHasMap().get(planList.getKeyList().get(i).getField_name());
                }
            }
            tvKey.setText(planList.getKeyList().get(i).getField_title() + ": " + value);
            llAddView.addView(v);
        }
        // A package weight equal to the text "0" disables the item field and puts an explanatory
        // text in it; VerifyingVehiclesSuccess checks for that exact text and then sends 0 items.
        if (TextUtils.equals(dataHasMap.get("iSingWeight"),"0")){
            editTextSaleItems.setText("0(单包重为0不能输入)");
            editTextSaleItems.setEnabled(false);
            editTextSaleItems.setClickable(false);
        }

        // Spinner choices come from the DataManager name lists; when the request is built,
        // position 0 counts as no choice.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, DataManager.getInstance().getNameDBYS());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        ArrayAdapter<String> adapterYSDW = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, DataManager.getInstance().getNameCYS());
        adapterYSDW.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerYsdw.setAdapter(adapterYSDW);
    }
    /**
     * 将数量改成大单位
     */
    private String getSysl(String detailedNum) {
        String sysl = "";
        if (!TextUtils.isEmpty(detailedNum)){
            // From 100000000 up, the value is divided by 100000000, cut down (not rounded) to two
            // decimals and given the 亿 suffix, e.g. 234567890 gives 2.34亿.
            if (Double.parseDouble(detailedNum) >= 100000000){
                DecimalFormat df = new DecimalFormat("#.00");
                df.setRoundingMode(RoundingMode.DOWN); //设置取整方式向下取整
                sysl =  df.format(Double.parseDouble(detailedNum)/100000000)+"亿";
            }else if (Double.parseDouble(detailedNum) >= 10000){
                DecimalFormat df = new DecimalFormat("#.00");
                df.setRoundingMode(RoundingMode.DOWN); //设置取整方式向下取整
                sysl =  df.format(Double.parseDouble(detailedNum)/10000)+"万";
            }else {
                // Below 10000 the value is rounded half up to two decimals and printed in double
                // form, so 3.14159 gives 3.14 and 5 gives 5.0.
                double num = Double.parseDouble(detailedNum);
               sysl = new BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+"";
            }
        }else {
            // Empty or null input shows as 0.
            sysl = "0";
        }

        return sysl;
    }

    private void initClick() {
        editTextSaleNW.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Cuts the text to at most digits decimals and moves the cursor to the end; with
                // digits at 2, typing 12.345 leaves 12.34.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + digits + 1);
                        editTextSaleNW.setText(s);
                        editTextSaleNW.setSelection(s.length());
                    }
                }
                // A lone dot becomes 0. with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editTextSaleNW.setText(s);
                    editTextSaleNW.setSelection(2);
                }

                // A leading zero followed by anything but a dot is cut back to 0, so 05 or 00
                // becomes 0.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editTextSaleNW.setText(s.subSequence(0, 1));
                        editTextSaleNW.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Clearing the weight sets the item count to 0; the item watcher ignores that
                // change because the item field is not focused.
                if (TextUtils.isEmpty(editable)){
                    editTextSaleItems.setText("0");
                return;}
                // Only typing in the weight field itself converts. When the item watcher writes
                // here, this field is not focused, which stops the two watchers from updating each
                // other in a loop.
                if (editTextSaleNW.isFocused()) {

                    // The half-typed value 0. is left alone until more digits arrive.
                    if (TextUtils.equals(editTextSaleNW.getText().toString(),"0.")){
                        return;
                    }
                    double num = Double.parseDouble(editable.toString());
                    // Items are the weight divided by iSingWeight and rounded to the nearest whole
                    // number, e.g. weight 10 with a package weight of 3 gives 3; a package weight
                    // of 0 or less leaves the item field unchanged.
                    double singlePackageWeight = Double.parseDouble(dataHasMap.get("iSingWeight"));
                    if (singlePackageWeight>0){
                        long items = Math.round(num / singlePackageWeight);
                        editTextSaleItems.setText(String.format("%s", items));
                    }


                }
            }
        });

        editTextSaleItems.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty item count sets the weight to 0.
                if (TextUtils.isEmpty(editable)){
                    editTextSaleNW.setText("0");
                    return;}
                if (editTextSaleItems.isFocused()) {
                    double items = Double.parseDouble(editable.toString());
                    double singlePackageWeight = Double.parseDouble(dataHasMap.get("iSingWeight"));
                    // Weight is items times iSingWeight in double form, and it then passes through
                    // the weight watcher's decimal cut, e.g. 3 items of 0.1 give
                    // 0.30000000000000004, which the field shows as 0.30.
                    double num = items*singlePackageWeight;
                    editTextSaleNW.setText(String.format("%s", num));

                }
            }
        });
    }

    @OnClick({R.id.textViewDeiver, R.id.buttonOK})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textViewDeiver:
                // Opens the driver search with flag 4; the chosen driver comes back through
                // onActivityResult under DRIVER_INFO.
                Intent intent = new Intent(context,DriverSearchActivity.class);
                intent.putExtra("flag",4);
                startActivityForResult(intent,DRIVER_INFO);
                break;
            case R.id.buttonOK:
                // The checks run in this order: weight entered, weight not above iNums when iNums
                // is non-empty, driver chosen. The first check that fails shows a message and
                // stops.
                String weightStr = editTextSaleNW.getText().toString();
                if(weightStr.isEmpty())
                {
                    T.show("请输入重量");
                    return;
                }
                double weight=Double.parseDouble(weightStr);
                if(!dataHasMap.get("iNums").isEmpty()&&weight> Double.parseDouble(dataHasMap.get("iNums"))){
                    T.show("重量不能大于剩余数量");
                    return;
                }
                if (driver == null) {
                    T.show("请选择司机");
                    return;
                }
                // The button stays disabled while the chain runs and is enabled again only when a
                // response fails.
                buttonOK.setClickable(false);
                buttonOK.setEnabled(false);
                loadingDialog = DialogUtil.createLoadingDialog(context);
                // First request: the driver's cTruckName and cCreNo, the plan's cInvCode and
                // BillType 4, posted under 10310000010.
                HashMap<String, Object> map = new HashMap<>();
                map.put("cTruckName", driver.getcTruckName());
                map.put("cCreNo", driver.getcCreNo());
                map.put("cInvCode", dataHasMap.get("cInvCode"));
                map.put("BillType", 4);
                //特定企业使用C15作为账号进行查询
                String acountid = ServerIP.acountid;
                if(TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0190516")|| TextUtils.equals(QyManager.getInstance().getEnterprise_id(),"ced93462-0faf-494a-a354-fd6eb0191115")||
                        TextUtils.equals(QyManager.getInstance().getEnterprise_id(),"ced93462-0faf-494a-a354-fd6eb0191116")|| TextUtils.equals(QyManager.getInstance().getEnterprise_id(),"ced93462-0faf-494a-a354-fd6eb0191117")||
                        TextUtils.equals(QyManager.getInstance().getEnterprise_id(),"ced93462-0faf-494a-a354-fd6eb0191118")){
                    acountid = dataHasMap.get("C15");
                }
                HttpUtil.post(context, ServerIP.BizIP, acountid, "10310000010", map, new JsonProcessor() {
                    @Override
                    public void process(JsonEntity jsonEntity) {
                        // A response that arrives while the activity is finishing is dropped.
                        if (isFinishing()) return;
                        if (!jsonEntity.isSuccess()) {
                            buttonOK.setClickable(true);
                            buttonOK.setEnabled(true);
                            loadingDialog.dismiss();
                            T.show(jsonEntity.getMessage());
                            return;
                        }
                        // Only a successful check moves on to the booking request.
                        VerifyingVehiclesSuccess();
                    }
                });
                break;
        }
    }

    private void VerifyingVehiclesSuccess() {
        // Booking request: the plan's bill numbers and C01 to C15, the entered weight, item count
        // and remark, the driver's details and the spinner choices, posted under 10310000033.
        HashMap<String, Object> map = new HashMap<>();
        map.put("WLDH", dataHasMap.get("WLDH"));
        map.put("BillNo", dataHasMap.get("BillNo"));
        map.put("DetailBillNo", dataHasMap.get("DetailBillNo"));
        map.put("Operator", UserManager.getInstance().getUser().getUserName());
        // The weight is sent as the raw field text, not as a parsed number.
        map.put("iPreNums", editTextSaleNW.getText().toString());
        //判断包重是否为0，为0的上传件数默认为0；件数为空时也上传0
        map.put("iPreItems", !TextUtils.equals("0(单包重为0不能输入)",editTextSaleItems.getText().toString())&&!TextUtils.isEmpty(editTextSaleItems.getText())?Integer.parseInt(editTextSaleItems.getText().toString()):0);
        map.put("cTruckName", driver.getcTruckName());
        map.put("cDriPhone", driver.getcDriPhone());
        map.put("cDriverName", driver.getcDriverName());
        map.put("cTruckMode", driver.getCllx());
        map.put("cCreNo", driver.getcCreNo());
        map.put("cPreOrderType", 12);
        map.put("cMobileType", "Android");
        // These send names looked up by the driver's getClzs and getXhfs values, while
        // subDriverInfo sends codes from the type lists for the same values.
        map.put("cTruckType", DataManager.getInstance().getNameCLZS().get(driver.getClzs()));
        map.put("dumpType", DataManager.getInstance().getNameXHFS().get(driver.getXhfs()));

        map.put("iRatifyCapacity", driver.getiRatifyCapacity());
        map.put("yszh", driver.getYszh());
        map.put("cyzgzh", driver.getCyzh());
        map.put("xszh", driver.getXszh());
        map.put("cRemark", editTextRemark.getText().toString());
        map.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());
        map.put("C01", dataHasMap.get("C01"));
        map.put("C02", dataHasMap.get("C02"));
        map.put("C03", dataHasMap.get("C03"));
        map.put("C04", dataHasMap.get("C04"));
        map.put("C05", dataHasMap.get("C05"));
        map.put("C06", dataHasMap.get("C06"));
        map.put("C07", dataHasMap.get("C07"));
        map.put("C08", dataHasMap.get("C08"));
        map.put("C09", dataHasMap.get("C09"));
        map.put("C10", dataHasMap.get("C10"));
        map.put("C11", dataHasMap.get("C11"));
        map.put("C12", dataHasMap.get("C12"));
        map.put("C13", dataHasMap.get("C13"));
        map.put("C14", dataHasMap.get("C14"));
        map.put("C15", dataHasMap.get("C15"));
        // Position 0 sends an empty string. Any other position reads the same index in the type
        // list, so each name list must line up with its type list.
        map.put("YSMS", spinner.getSelectedItemPosition() > 0 ? DataManager.getInstance().getTypeDBYS().get(spinner.getSelectedItemPosition()).getValue() : "");
        map.put("YSDW", spinnerYsdw.getSelectedItemPosition()>0?DataManager.getInstance().getTypeCYS().get(spinnerYsdw.getSelectedItemPosition()).getValue():"");
        map.put("cTransCode", QyManager.getInstance().getcTransCode());
        //根据企业判断走的接口及字段
        String acountid = ServerIP.acountid;
        if(TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0190516")|| TextUtils.equals(QyManager.getInstance().getEnterprise_id(),"ced93462-0faf-494a-a354-fd6eb0191115")||
                TextUtils.equals(QyManager.getInstance().getEnterprise_id(),"ced93462-0faf-494a-a354-fd6eb0191116")|| TextUtils.equals(QyManager.getInstance().getEnterprise_id(),"ced93462-0faf-494a-a354-fd6eb0191117")||
                TextUtils.equals(QyManager.getInstance().getEnterprise_id(),"ced93462-0faf-494a-a354-fd6eb0191118")){
            acountid = dataHasMap.get("C15");
        }
        HttpUtil.post(context, ServerIP.BizIP, acountid, "10310000033", map, new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                if (isFinishing()) return;
                if (!jsonEntity.isSuccess()) {
                    buttonOK.setClickable(true);
                    buttonOK.setEnabled(true);
                    loadingDialog.dismiss();
                    T.show(jsonEntity.getMessage());
                    return;
                }
                // The message from the successful response is passed on to subDriverInfo.
                subDriverInfo(jsonEntity.getMessage());
            }
        });

    }

    private void subDriverInfo(String message) {

        // Last request: the driver and vehicle details together with the enterprise id and user
        // name, posted to ServerIP.LoginIP under 10310000017.
        HashMap<String, Object> params =new HashMap<>();
        params.put("plate_number",driver.getcTruckName());
        params.put("driver",driver.getcDriverName());
        params.put("phone",driver.getcDriPhone());
        params.put("idnumber",driver.getcCreNo());
        params.put("capacity",driver.getiRatifyCapacity());
        params.put("id",QyManager.getInstance().getEnterprise_id());
        params.put("username", UserManager.getInstance().getUser().getUserName());
        params.put("axleType",DataManager.getInstance().getTypeCLZS().get(driver.getClzs()).getCode());
        params.put("vehicleBrand",driver.getCllx());
        params.put("yszh",driver.getYszh());
        params.put("cyzgzh",driver.getCyzh());
        params.put("xszh", driver.getXszh());
        params.put("dumpType", DataManager.getInstance().getTypeXHFS().get(driver.getXhfs()).getCode());
        HttpUtil.post(this, ServerIP.LoginIP, "10310000017", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                if(isFinishing())
                    return;
                // Any response, without a check of isSuccess, closes the dialog, shows 成功 and
                // finishes the screen with RESULT_OK.
                loadingDialog.dismiss();
                T.show("成功");
                setResult(RESULT_OK);
                AllocationEntryDetailActivity.this.finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the driver search replaces the driver and sets the label
        // to the plate and the driver name.
        if (requestCode == DRIVER_INFO && resultCode == RESULT_OK) {
            driver = (Driver) data.getSerializableExtra("data");
            textViewDeiver.setText(driver.getcTruckName() + " " + driver.getcDriverName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the stored driverInfo entry when the screen is destroyed.
        SpUtil.remove(this,"driverInfo");
    }
}
