/*
 * Shows one delivery plan and lets the user turn it into a carry entry by entering a weight,
 * picking a driver and choosing the transport options. onCreate reads the PlanList extra. initView
 * lists its fields and fills three spinners. initClick links the weight and package-count fields
 * through the plan's single-package weight. A driver comes back from DriverSearchActivity in
 * onActivityResult. Confirming runs a chain of posts (a check, an optional vehicle verification,
 * the entry itself, then the driver record), each started from the previous one's success
 * callback, and the result is RESULT_OK.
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

/**
 * State shared across the chained callbacks lives in fields: the chosen driver, the plan's value
 * map and the loading dialog, which a later callback dismisses.
 */
public class CarryEntryDetailActivity extends ToolBarActivity {

    /**
     * Request code for the driver picker; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    private static final int DRIVER_INFO = 0x0001;

    @BindView(R.id.textViewOrderNo)
    TextView textViewOrderNo;
    @BindView(R.id.textViewWeight)
    TextView textViewWeight;
    @BindView(R.id.textViewDeiver)
    TextView textViewDeiver;
    @BindView(R.id.editTextSaleNW)
    EditText editTextSaleNW;
    @BindView(R.id.editTextSaleItems)
    EditText editTextSaleItems;
    @BindView(R.id.buttonOK)
    Button buttonOK;

    @BindView(R.id.editTextRemark)
    EditText editTextRemark;

    @BindView(R.id.textVIewNum)
    TextView textVIewNum;
    @BindView(R.id.imageView48)
    ImageView imageView48;

    /**
     * Set once in onCreate. Its key list decides which rows initView shows, and its value map
     * supplies most of the submitted fields.
     */
    private PlanList planList;

    @BindView(R.id.ll_add_view)
    LinearLayout llAddView;
    /**
     * Created when OK is pressed, and kept showing through the whole request chain. It is
     * dismissed only on a failure branch or in the final callback.
     */
    private AlertDialog loadingDialog;
    /**
     * Null until a driver is picked. onClick refuses to submit while it is null, and every later
     * request reads the truck, phone, ID and licence data from it.
     */
    private Driver driver;
    @BindView(R.id.spinner_gk)
    Spinner spinnerGk;
    @BindView(R.id.et_ch)
    EditText etCh;
    @BindView(R.id.et_record_single_num)
    EditText etRecordSingleNum;
    @BindView(R.id.spinner_ysdw)
    Spinner spinnerYsdw;
    @BindView(R.id.spinner)
    Spinner spinner;

    /**
     * The plan's value map, cached in onCreate. Both watchers and the submission read keys such as
     * iSingWeight, iNums and C01 from it.
     */
    private HashMap<String, String> dataHasMap;
    /**
     * Maximum number of decimal places that the weight watcher keeps before it cuts the typed
     * text.
     */
    private int digits=2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carry_entry_detail);
        ButterKnife.bind(this);
        // The "data" extra must hold a PlanList, because the next line dereferences it at once.
        planList = getIntent().getParcelableExtra("data");
        dataHasMap=planList.getValueHasMap();
        // The watchers are attached after initView has set the initial texts, so those texts never
        // pass through them.
        initView();
        initClick();
    }

    private void initView() {
        textViewOrderNo.setText("通知单号：" + dataHasMap.get("OrderBillNo"));
        // Clears the container first, so that rebuilding adds one row per key rather than
        // appending duplicates.
        llAddView.removeAllViews();
        for (int i = 0; i < planList.getKeyList().size(); i++) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.view_plan_list, null);
            TextView textViewName = inflate.findViewById(R.id.tv_left_text);
            // A missing value shows as empty. Only the iNums field goes through getSysl for
            // compact formatting; every other value is shown as stored.
            String vStr = planList.getValueHasMap().get(planList.getKeyList().get(i).getField_name()) == null ? "" :
                    (TextUtils.equals(planList.getKeyList().get(i).getField_name(),"iNums")?getSysl(planList.getValueHasMap().get(planList.getKeyList().get(i).getField_name())): planList.getValueHasMap().get(planList.getKeyList().get(i).getField_name()));
            textViewName.setText(planList.getKeyList().get(i).getField_title() + ": " + vStr);
            llAddView.addView(inflate);
        }

        // Only the exact text "0" disables the count field. A value such as "0.0" leaves it
        // editable.
        if(TextUtils.equals(dataHasMap.get("iSingWeight"),"0")){
            editTextSaleItems.setText("0(单包重为0不能输入)");
            editTextSaleItems.setEnabled(false);
            editTextSaleItems.setClickable(false);
        }

        // The three spinners are read by position in VerifyingVehiclesSuccess. The same index is
        // looked up in DataManager's matching type list, and position 0 counts as no selection.
        ArrayAdapter adapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, DataManager.getInstance().getNameTHYS());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        ArrayAdapter adapterYSDW = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, DataManager.getInstance().getNameCYS());
        adapterYSDW.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerYsdw.setAdapter(adapterYSDW);

        ArrayAdapter adapterGK = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, DataManager.getInstance().getNameGK());
        adapterGK.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGk.setAdapter(adapterGK);
    }

    /**
     * 数量保留两位小数
     */
    private String getSysl(String s) {

        String num;
        // Null or empty input yields "0". A non-numeric value makes parseDouble throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(s)) {
            // Large values are scaled and truncated toward zero. For example, 123456789 becomes
            // 1.23456789, which formats as "1.23亿", and 12345 becomes "1.23万".
            if (Double.parseDouble(s) >= 100000000) {
                DecimalFormat df = new DecimalFormat("#.00");
                df.setRoundingMode(RoundingMode.DOWN);
                num=df.format(Double.parseDouble(s) / 100000000) + "亿";

            } else if (Double.parseDouble(s) >= 10000) {
                DecimalFormat df = new DecimalFormat("#.00");
                df.setRoundingMode(RoundingMode.DOWN);
                num=df.format(Double.parseDouble(s) / 10000) + "万";

            } else {
                double d=Double.parseDouble(s);
                // The rounding is applied to the exact binary value of the double, and doubleValue
                // drops trailing zeros. So 3.14159 gives "3.14", 2.5 gives "2.5" and 7 gives
                // "7.0".
                BigDecimal bd=new BigDecimal(d);
                bd=bd.setScale(2,BigDecimal.ROUND_HALF_UP);
                num=bd.doubleValue()+"";

            }
        } else {
            num = "0";
        }
        return num;
    }

    private void initClick() {
        // This watcher keeps the weight text well-formed, and while the field has focus it derives
        // the package count from the weight.
        editTextSaleNW.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts the decimals to the limit set by digits. For example, "12.345" has three
                // digits after the dot, so it becomes "12.34" and the cursor moves to the end.
                // setText runs this watcher again on the shortened text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + digits + 1);
                        editTextSaleNW.setText(s);
                        editTextSaleNW.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the two characters.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editTextSaleNW.setText(s);
                    editTextSaleNW.setSelection(2);
                }

                // A leading zero may only be followed by a dot. For example, "05" is cut back to
                // "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editTextSaleNW.setText(s.subSequence(0, 1));
                        editTextSaleNW.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the weight sets the count to "0". The count watcher ignores that change
                // because its field is not focused.
                if (TextUtils.isEmpty(editable)) {
                    editTextSaleItems.setText("0");
                    return;
                }
                // The count is recomputed only when the user is typing here. The count watcher's
                // setText on this field, made while the count field has focus, is skipped, which
                // stops the two watchers feeding each other.
                if (editTextSaleNW.isFocused()) {
                if(TextUtils.equals(editTextSaleNW.getText().toString(),"0.")){
                    return;
                }
                    // The count is the weight divided by the single weight, rounded to the nearest
                    // whole number. For example, 10 / 0.3 = 33.3 gives 33.
                    double weight=Double.parseDouble(editable.toString());
                    double single_weight=Double.parseDouble(dataHasMap.get("iSingWeight"));
                    // A zero or negative single weight leaves the count untouched, which also
                    // avoids dividing by zero.
                    if(single_weight>0){
                        long count= Math.round(weight/single_weight);
                        editTextSaleItems.setText(String.format("%s", count));
                    }

                }
            }
        });

        // This watcher is the mirror of the weight watcher: typing a count derives the weight.
        editTextSaleItems.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the count sets the weight to "0". The weight watcher does not recompute
                // from that because the weight field is not focused.
                if (TextUtils.isEmpty(editable)) {
                    editTextSaleNW.setText("0");
                    return;
                }
                // The weight is the count times the single weight, formatted through Double's
                // string form. For example, 20 packages of 2 give "40.0", which passes the weight
                // watcher's two-decimal check.
                if (editTextSaleItems.isFocused()) {
                    double count=Double.parseDouble(editable.toString());
                    double singval=Double.parseDouble(dataHasMap.get("iSingWeight"));
                    double sheng=count*singval;
                    editTextSaleNW.setText(String.format("%s", sheng));

                }

            }
        });
    }

    /**
     * OK validates the input and starts the submission chain. Tapping the driver text opens the
     * driver search.
     */
    @OnClick({R.id.buttonOK, R.id.textViewDeiver})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonOK:

                 String iPreNums=editTextSaleNW.getText().toString();

                // An empty weight is rejected. When the plan has a non-empty iNums, the weight may
                // not exceed it; for example, with iNums "30", entering 32 is refused.
                if(iPreNums.isEmpty()){
                    T.show("请输入重量");
                    return;
                }else{
                    double nums=Double.parseDouble(iPreNums);
                   if(!dataHasMap.get("iNums").isEmpty()){
                       if(nums>Double.parseDouble(dataHasMap.get("iNums"))){
                           T.show("重量不能大于剩余数量");
                           return;
                       }
                   }
                }
                if (driver == null) {
                    T.show("请选择司机");
                    return;
                }

                // Disabled so that a second tap cannot start a parallel chain. Each failure branch
                // below re-enables the button.
                buttonOK.setClickable(false);
                buttonOK.setEnabled(false);

                loadingDialog = DialogUtil.createLoadingDialog(context);
                HashMap<String, Object> map = new HashMap<>();
                map.put("cTruckName",driver.getcTruckName() );
                map.put("cCreNo", driver.getcCreNo());
                map.put("cInvCode", dataHasMap.get("cInvCode"));
                map.put("BillType", 1);
                // First check, made with the truck, the ID number, the inventory code and BillType
                // 1. Only a successful response moves on to verification.
                HttpUtil.post(context, ServerIP.BizIP, ServerIP.acountid,
                        "10310000010", map, new JsonProcessor() {
                            @Override
                            public void process(JsonEntity response) {
                                // A response that arrives after the activity has started finishing
                                // is dropped without touching the views.
                                if (isFinishing()) {
                                    return;
                                }
                                if (response.isSuccess()) {
                                    // Extra vehicle verification runs only when the enterprise
                                    // flag equals "True" and the plan's C01 equals "是". Every
                                    // other combination goes straight to VerifyingVehiclesSuccess.
                                    if(TextUtils.equals(QyManager.getInstance().getWhpfh(),"True")){
                                        if(TextUtils.equals(planList.getValueHasMap().get("C01"),"是")){
                                            // vehicle needs an extra verification first
                                            HashMap<String,Object> hashMap=new HashMap<>();
                                            hashMap.put("clbh",driver.getcTruckName());
                                            hashMap.put("sfzh",driver.getcCreNo());
                                            hashMap.put("tele",driver.getcDriPhone());
                                            hashMap.put("entpid", QyManager.getInstance().getEnterprise_id());
                                            HttpUtil.post(context, ServerIP.LoginIP,
                                                    "10210000056", hashMap, new JsonProcessor() {
                                                        @Override
                                                        public void process(JsonEntity response) {
                                                            if(response.isSuccess()){
                                                                VerifyingVehiclesSuccess();
                                                            }else {
                                                                buttonOK.setClickable(true);
                                                                buttonOK.setEnabled(true);
                                                                loadingDialog.dismiss();
                                                                T.show(response.getMessage());
                                                            }
                                                        }
                                                    });
                                        }else{
                                            VerifyingVehiclesSuccess();
                                        }
                                    }else{
                                        VerifyingVehiclesSuccess();
                                    }

                                } else {
                                    buttonOK.setClickable(true);
                                    buttonOK.setEnabled(true);
                                    loadingDialog.dismiss();
                                    T.show(response.getMessage());
                                }
                            }
                        });

                break;
            // flag 1 is passed to the search screen, and the chosen Driver comes back through
            // onActivityResult under DRIVER_INFO.
            case R.id.textViewDeiver:
                Intent intent = new Intent(context, DriverSearchActivity.class);
                intent.putExtra("flag", 1);
                startActivityForResult(intent, DRIVER_INFO);
                break;
        }
    }

    /**
     * Builds the carry entry from the plan map, the edited fields, the driver and the spinners,
     * and posts it as request 10310000023. On success it hands over to subDriverInfo, with the
     * button still disabled and the dialog still showing.
     */
    private void VerifyingVehiclesSuccess() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("WLDH", dataHasMap.get("WLDH"));
        paramsMap.put("BillNo", dataHasMap.get("BillNo"));
        paramsMap.put("DetailBillNo", dataHasMap.get("DetailBillNo"));
        paramsMap.put("Operator", UserManager.getInstance().getUser().getUserName());
        // The weight is sent as the raw text of the field, so it is not reformatted.
        paramsMap.put("iPreNums", editTextSaleNW.getText().toString());
        // The placeholder text set when the single-package weight is "0" is matched literally here
        // and sent as 0 items, as is an empty field. Any other text must parse as an int, so
        // changing that placeholder means changing it in both places.
        paramsMap.put("iPreItems", TextUtils.equals("0(单包重为0不能输入)",editTextSaleItems.getText().toString())||TextUtils.isEmpty(editTextSaleItems.getText())?0:Integer.parseInt(editTextSaleItems.getText().toString()));
        paramsMap.put("cTruckName",driver.getcTruckName() );
        paramsMap.put("cDriPhone", driver.getcDriPhone());
        paramsMap.put("cDriverName", driver.getcDriverName());
        paramsMap.put("cTruckMode",driver.getCllx());
        paramsMap.put("cCreNo",driver.getcCreNo());
        paramsMap.put("cPreOrderType", 12);
        paramsMap.put("cMobileType", "Android");
        // The label is looked up in getNameCLZS at the driver's clzs index, while subDriverInfo
        // reads the code from getTypeCLZS at the same index. The two lists must therefore stay
        // index-aligned.
        paramsMap.put("cTruckType",DataManager.getInstance().getNameCLZS().get(driver.getClzs()));
        paramsMap.put("BLDH", etRecordSingleNum.getText().toString().trim());
        paramsMap.put("iRatifyCapacity", driver.getiRatifyCapacity());
        paramsMap.put("yszh",driver.getYszh());
        paramsMap.put("cyzgzh",driver.getCyzh());
        paramsMap.put("xszh",driver.getXszh());

        // Port and the YSMS field below send "" when position 0 is selected. Otherwise they send
        // the value at the selected index of the matching DataManager type list.
        paramsMap.put("port", spinnerGk.getSelectedItemPosition()>0?DataManager.getInstance().getTypeGK().get(spinnerGk.getSelectedItemPosition()).getValue():"");
        paramsMap.put("ship", etCh.getText().toString().trim());

        paramsMap.put("cRemark", editTextRemark.getText().toString());

        paramsMap.put("YSMS", spinner.getSelectedItemPosition()>0?DataManager.getInstance().getTypeTHYS().get(spinner.getSelectedItemPosition()).getValue():"");

        // A carrier chosen in the spinner takes priority. With no selection, the plan's own
        // cTransCode and cTransName are passed through.
        String cTransCode, cTransName;
        if (spinnerYsdw.getSelectedItemPosition() > 0) {
            cTransCode = DataManager.getInstance().getTypeCYS().get(spinnerYsdw.getSelectedItemPosition()).getValue();
            cTransName = DataManager.getInstance().getNameCYS().get(spinnerYsdw.getSelectedItemPosition());
        } else {
            cTransCode = dataHasMap.get("cTransCode");
            cTransName = dataHasMap.get("cTransName");
        }
        paramsMap.put("cTransCode", cTransCode);
        paramsMap.put("cTransName", cTransName);
        paramsMap.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());
        // C01 to C15 are copied unchanged from the plan map; absent keys are put as null.
        paramsMap.put("C01",dataHasMap.get("C01"));
        paramsMap.put("C02", dataHasMap.get("C02"));
        paramsMap.put("C03", dataHasMap.get("C03"));
        paramsMap.put("C04", dataHasMap.get("C04"));
        paramsMap.put("C05", dataHasMap.get("C05"));
        paramsMap.put("C06", dataHasMap.get("C06"));
        paramsMap.put("C07", dataHasMap.get("C07"));
        paramsMap.put("C08", dataHasMap.get("C08"));
        paramsMap.put("C09", dataHasMap.get("C09"));
        paramsMap.put("C10",dataHasMap.get("C10"));
        paramsMap.put("C11", dataHasMap.get("C11"));
        paramsMap.put("C12", dataHasMap.get("C12"));
        paramsMap.put("C13",dataHasMap.get("C13"));
        paramsMap.put("C14", dataHasMap.get("C14"));
        paramsMap.put("C15", dataHasMap.get("C15"));
        // The same five enterprise IDs appear in onActivityResult, so a change to the list has to
        // be made in both places.
        String Accountid=ServerIP.acountid;
        // these enterprises use the order's own Accountid instead of the shared account
        if(TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0190516")||
                TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191115")||
                TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191116")||
                TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191117")||
                TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191118")){
            Accountid=dataHasMap.get("Accountid");
        }else{
            Accountid=ServerIP.acountid;
        }

        HttpUtil.post(context, ServerIP.BizIP, Accountid,
                "10310000023", paramsMap, new JsonProcessor() {
                    @Override
                    public void process(JsonEntity result) {
                        if (isFinishing()) {
                            return;
                        }

                        // On success the server's message is passed on. On failure the button and
                        // dialog are restored so the user can retry.
                        if (result.isSuccess()) {
                            subDriverInfo(result.getMessage());
                        } else {
                            buttonOK.setClickable(true);
                            buttonOK.setEnabled(true);
                            loadingDialog.dismiss();
                            T.show(result.getMessage());
                        }

                    }
                });

    }

    /**
     * Posts the driver and vehicle record under the current enterprise and user as request
     * 10310000017, then closes the screen with RESULT_OK.
     */
    private void subDriverInfo(String result) {
        HashMap<String, Object> drivermap = new HashMap<>();
        drivermap.put("plate_number", driver.getcTruckName());
        drivermap.put("driver", driver.getcDriverName());
        drivermap.put("phone", driver.getcDriPhone());
        drivermap.put("idnumber", driver.getcCreNo());
        drivermap.put("capacity", driver.getiRatifyCapacity());
        drivermap.put("id", QyManager.getInstance().getEnterprise_id());
        drivermap.put("username", UserManager.getInstance().getUser().getUserName());
        // The axle code comes from getTypeCLZS at the driver's clzs index, the same index that
        // gives the label sent as cTruckType.
        drivermap.put("axleType", DataManager.getInstance().getTypeCLZS().get(driver.getClzs()).getCode());
        drivermap.put("vehicleBrand", driver.getCllx());
        drivermap.put("yszh",driver.getYszh());
        drivermap.put("cyzgzh",driver.getCyzh());
        drivermap.put("xszh",driver.getXszh());
        drivermap.put("dumpType","");
        HttpUtil.post(this, ServerIP.LoginIP, "10310000017", drivermap,
                new JsonProcessor() {
                    @Override
                    public void process(JsonEntity response) {
                        if (isFinishing()) {
                            return;
                        }

                        // The response's isSuccess is not checked here, so any reply dismisses the
                        // dialog, reports success and finishes the screen.
                        loadingDialog.dismiss();
                        T.show("成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Driver arrives as a Serializable under "data". It replaces any earlier choice, and
        // the label is refreshed to show plate and name.
        if (requestCode == DRIVER_INFO && resultCode == RESULT_OK) {
            driver = (Driver) data.getSerializableExtra("data");
            textViewDeiver.setText(driver.getcTruckName() + " " + driver.getcDriverName());

            // for these enterprises six-axle trucks get a fixed weight
            if(TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0190516")||
                    TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191115")||
                    TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191116")||
                    TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191117")||
                    TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191118")){

                // The same getNameCLZS lookup as cTruckType, so the label text decides the
                // fixed-weight case.
                String clzsStr= DataManager.getInstance().getNameCLZS().get(driver.getClzs());
                // Matching is by exact label text. The weight is set focused, so its watcher
                // recomputes the items; then the field stops taking focus, so it cannot be
                // edited, and picking a different driver restores editing.
                if(TextUtils.equals(clzsStr,"六轴车(46)") || TextUtils.equals(clzsStr,"六轴车(49)")){
                    editTextSaleNW.requestFocus();
                    // With a single weight of 0.5, this 32 makes the weight watcher set the count
                    // to 64.
                    editTextSaleNW.setText("32");
                    editTextSaleNW.setFocusable(false);
                    editTextSaleNW.setFocusableInTouchMode(false);

                }else{
                    // For other axle types the field becomes editable again. For enterprises
                    // outside the list this whole block is skipped, so focusability is never
                    // changed.
                    editTextSaleNW.setFocusableInTouchMode(true);
                    editTextSaleNW.setFocusable(true);
                    editTextSaleNW.requestFocus();
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each time the activity is destroyed, the "driverInfo" entry is removed through SpUtil.
        SpUtil.remove(this, "driverInfo");
    }
}
