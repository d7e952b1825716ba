/*
 * Shows one delivery-plan row passed in under the Intent extra "data" and lets the user enter a
 * weight and an item count, which are kept in step through the plan's "iSingWeight" value. The
 * user also picks a driver from DriverSearchActivity and sets four spinners, then submits through
 * a chain of HTTP posts. "10310000010" runs first, then "10210000056" only in one configured case,
 * then VerifyingVehiclesSuccess posts "10310000023", and subDriverInfo posts "10310000017" before
 * the screen finishes with RESULT_OK. The OK button stays disabled while the chain runs and is
 * re-enabled by each failure reply that is checked. The driver field is set only in
 * onActivityResult, and a submit is refused while it is null.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import android.app.Activity;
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

import java.util.HashMap;

public class ThWxdActivity extends ToolBarActivity {
    @BindView(R.id.textViewOrderNo)
    TextView textViewOrderNo;
    @BindView(R.id.ll_add_view)
    LinearLayout llAddView;
    @BindView(R.id.buttonOK)
    Button buttonOK;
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
    /**
     * Holds the plan's field list (titles and names) and its value map; dataHasMap is that value
     * map and is read by every submit step.
     */
    private PlanList planList;
    private HashMap<String, String> dataHasMap;
    /**
     * Request code sent with the driver search and matched in onActivityResult.
     */
    private static final int DRIVER_INFO = 1;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.spinner_fhdd)
    Spinner spinnerFhdd;
    @BindView(R.id.et_record_single_num)
    EditText etRecordSingleNum;
    @BindView(R.id.spinner_gk)
    Spinner spinnerGk;
    @BindView(R.id.et_ch)
    EditText etCh;
    @BindView(R.id.editTextRemark)
    EditText editTextRemark;
    @BindView(R.id.spinner_ysdw)
    Spinner spinnerYsdw;
    /**
     * Created when OK is pressed and dismissed either on a failed reply or after the last post.
     */
    private AlertDialog loadingDialog;

    /**
     * Stays null until a driver comes back from DriverSearchActivity.
     */
    private Driver driver;
    /**
     * Most decimal places the weight field keeps.
     */
    private int digits = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_th_wxd);
        ButterKnife.bind(this);
        // The activity must be started with a PlanList under "data", because the next line
        // dereferences it.
        planList = getIntent().getParcelableExtra("data");
        dataHasMap = planList.getValueHasMap();
        InitView();
        initClick();


    }

    private void InitView() {
        textViewOrderNo.setText("通知单号：" + dataHasMap.get("OrderBillNo"));
        llAddView.removeAllViews();
        // Adds one row per field as "title: value", showing an empty value when the map has no
        // entry for that field name.
        for (int i = 0; i < planList.getKeyList().size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_plan_list, null);
            TextView leftText = view.findViewById(R.id.tv_left_text);
            String content = planList.getValueHasMap().get(planList.getKeyList().get(i).getField_name()) == null ? "" : planList.getValueHasMap().get(planList.getKeyList().get(i).getField_name());
            leftText.setText(planList.getKeyList().get(i).getField_title() + ": " + content);
            llAddView.addView(view);
        }
        // 单包重为0时不能输入件数
        if (TextUtils.equals(dataHasMap.get("iSingWeight"), "0")) {
            // VerifyingVehiclesSuccess compares against this exact text and sends 0 for it.
            // Because the field is disabled it cannot take focus, so its watcher never parses this
            // text.
            editTextSaleItems.setText("0(单包重为0不能输入)");
            editTextSaleItems.setEnabled(false);
            editTextSaleItems.setClickable(false);
        }
        // Position 0 of each spinner is read as "nothing chosen" in VerifyingVehiclesSuccess, and
        // each name list must line up index by index with its matching type list there.
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, DataManager.getInstance().getNameTHYS());
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        ArrayAdapter arrayAdapterYSDW = new ArrayAdapter(context, android.R.layout.simple_spinner_item, DataManager.getInstance().getNameCYS());
        arrayAdapterYSDW.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerYsdw.setAdapter(arrayAdapterYSDW);
        ArrayAdapter arrayAdapterGK = new ArrayAdapter(this, android.R.layout.simple_spinner_item, DataManager.getInstance().getNameGK());
        arrayAdapterGK.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGk.setAdapter(arrayAdapterGK);
        ArrayAdapter arrayAdapterFHDD = new ArrayAdapter(this, android.R.layout.simple_spinner_item, DataManager.getInstance().getNameFHDD());
        arrayAdapterFHDD.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFhdd.setAdapter(arrayAdapterFHDD);


    }

    private void initClick() {
        editTextSaleNW.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts the decimals to digits places. For example, with "12.345" the dot is at 2
                // and 6-1-2=3>2, so the text becomes subSequence(0,5), which is "12.34". setText
                // runs this watcher again on the shorter text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + digits + 1);
                        editTextSaleNW.setText(s);
                        editTextSaleNW.setSelection(s.length());
                    }
                }

                // substring(0) is the whole trimmed text, so this fires only when the text is
                // exactly ".", turning it into "0." with the cursor after both characters.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editTextSaleNW.setText(s);
                    editTextSaleNW.setSelection(2);
                }

                // A leading zero not followed by a dot is cut back to "0". For example, "05"
                // becomes "0", and the return skips nothing further in this call.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the weight resets the item count to "0", even when the item field is
                // disabled.
                if (TextUtils.isEmpty(s)) {
                    editTextSaleItems.setText("0");
                } else {
                    // Recomputing only while this field has focus keeps the two watchers from
                    // driving each other. When the item watcher writes the weight, this field is
                    // unfocused and is left alone.
                    if (editTextSaleNW.isFocused()) {
                        if (TextUtils.equals(editTextSaleNW.getText().toString(), "0.")) {
                            return;
                        }
                        double weight = Double.parseDouble(s.toString());
                        // items is the rounded quotient. For example, weight 10.5 with single
                        // weight 2 gives 5.25, rounded to 5. With a single weight of 0 the item
                        // field is left untouched.
                        double singleWeight = Double.parseDouble(dataHasMap.get("iSingWeight"));
                        if (singleWeight > 0) {
                            long items = Math.round(weight / singleWeight);
                            editTextSaleItems.setText(String.format("%s", items));
                        }
                    }
                }

            }
        });
        editTextSaleItems.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty item count writes "0" into the weight. Otherwise, while this field is
                // focused, weight = iSingWeight × items. For example, 2.5 × 4 gives the double
                // 10.0, shown as "10.0".
                if (TextUtils.isEmpty(s)) {
                    editTextSaleNW.setText("0");
                } else {
                    if (editTextSaleItems.isFocused()) {
                        double items = Double.parseDouble(s.toString());
                        double weight = Double.parseDouble(dataHasMap.get("iSingWeight")) * items;
                        editTextSaleNW.setText(String.format("%s", weight));
                    }
                }


            }
        });
    }

    @OnClick({R.id.textViewDeiver, R.id.buttonOK})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the driver search with flag 1, and the chosen driver comes back through
            // onActivityResult.
            case R.id.textViewDeiver: {
                Intent intent = new Intent(context, DriverSearchActivity.class);
                intent.putExtra("flag", 1);
                startActivityForResult(intent, DRIVER_INFO);
                break;
            }
            case R.id.buttonOK: {
                // Checks run in order: the weight must be present, then it must not exceed "iNums"
                // when that value is non-empty, then a driver must be chosen. For example, with
                // iNums "30", a weight of 31 is rejected.
                String weightStr = editTextSaleNW.getText().toString();
                if (weightStr.isEmpty()) {
                    T.show("请输入重量");
                    return;
                }

                double weight = Double.parseDouble(weightStr);
                if (!dataHasMap.get("iNums").isEmpty()) {
                    double max = Double.parseDouble(dataHasMap.get("iNums"));

                    if (weight > max) {
                        T.show("重量不能大于剩余数量");
                        return;
                    }
                }
                if (driver == null) {
                    T.show("请选择司机");
                    return;
                }


                // Disabled so the chain is not started twice, and re-enabled only in the failure
                // branches below.
                buttonOK.setClickable(false);
                buttonOK.setEnabled(false);
                loadingDialog = DialogUtil.createLoadingDialog(context);
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("cTruckName", driver.getcTruckName());
                stringObjectHashMap.put("cCreNo", driver.getcCreNo());
                stringObjectHashMap.put("cInvCode", dataHasMap.get("cInvCode"));
                stringObjectHashMap.put("BillType", 1);
                // The first post sends the truck, ID number, cInvCode and BillType 1. A reply that
                // arrives after the activity has started finishing is dropped.
                HttpUtil.post(context, ServerIP.BizIP, ServerIP.acountid, "10310000010", stringObjectHashMap, new JsonProcessor() {
                    @Override
                    public void process(JsonEntity jsonEntity) {
                        if (isFinishing()) {
                            return;
                        }
                        if (!jsonEntity.isSuccess()) {
                            buttonOK.setClickable(true);
                            buttonOK.setEnabled(true);
                            loadingDialog.dismiss();
                            T.show(jsonEntity.getMessage());
                            return;
                        }
                        // The extra "10210000056" post runs only when QyManager reports "True" and
                        // the plan's C01 is "是". In every other case the chain goes straight to
                        // the main submission.
                        if (TextUtils.equals(QyManager.getInstance().getWhpfh(), "True")) {
                            if (TextUtils.equals(planList.getValueHasMap().get("C01"), "是")) {

                                // This map shadows the outer one, carrying plate, ID number, phone
                                // and enterprise id to the login server.
                                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                                stringObjectHashMap.put("clbh", driver.getcTruckName());
                                stringObjectHashMap.put("sfzh", driver.getcCreNo());
                                stringObjectHashMap.put("tele", driver.getcDriPhone());
                                stringObjectHashMap.put("entpid", QyManager.getInstance().getEnterprise_id());
                                HttpUtil.post(context, ServerIP.LoginIP, "10210000056", stringObjectHashMap,new JsonProcessor() {
                                    @Override
                                    public void process(JsonEntity jsonEntity) {
                                        if (!jsonEntity.isSuccess()) {
                                            buttonOK.setClickable(true);
                                            buttonOK.setEnabled(true);
                                            loadingDialog.dismiss();
                                            T.show(jsonEntity.getMessage());
                                            return;
                                        }

                                        VerifyingVehiclesSuccess();
                                    }
                                });

                            } else {
                                VerifyingVehiclesSuccess();

                            }
                        } else {
                            VerifyingVehiclesSuccess();

                        }

                    }
                });


                break;
            }

        }
    }

    /**
     * Builds the main order submission from the plan values, the chosen driver, the form fields
     * and the spinner choices, then hands off to subDriverInfo on success.
     */
    private void VerifyingVehiclesSuccess() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("WLDH", dataHasMap.get("WLDH"));
        params.put("BillNo", dataHasMap.get("BillNo"));
        params.put("DetailBillNo", dataHasMap.get("DetailBillNo"));
        params.put("Operator", UserManager.getInstance().getUser().getUserName());
        // The weight is sent as the raw field text, not as a parsed number.
        params.put("iPreNums", editTextSaleNW.getText().toString());
        // The disabled placeholder text and an empty field are sent as 0. Any other text must parse as an int.
        params.put("iPreItems", TextUtils.equals("0(单包重为0不能输入)", editTextSaleItems.getText().toString()) || TextUtils.isEmpty(editTextSaleItems.getText()) ? 0 : Integer.parseInt(editTextSaleItems.getText().toString()));
        params.put("cTruckName", driver.getcTruckName());
        params.put("cDriPhone", driver.getcDriPhone());
        params.put("cDriverName", driver.getcDriverName());
        params.put("cTruckMode", driver.getCllx());
        params.put("cCreNo", driver.getcCreNo());
        params.put("cPreOrderType", 12);
        params.put("cMobileType", "Android");
        // Looks up the driver's clzs value in DataManager's CLZS name collection.
        params.put("cTruckType", DataManager.getInstance().getNameCLZS().get(driver.getClzs()));
        params.put("BLDH", etRecordSingleNum.getText().toString().trim());
        params.put("iRatifyCapacity", driver.getiRatifyCapacity());
        params.put("yszh", driver.getYszh());
        params.put("cyzgzh", driver.getCyzh());
        params.put("xszh", driver.getXszh());
        // Each spinner at position 0 sends an empty string. Otherwise it sends the value at the
        // same index in the matching type list.
        params.put("port", spinnerGk.getSelectedItemPosition() > 0 ? DataManager.getInstance().getTypeGK().get(spinnerGk.getSelectedItemPosition()).getValue() : "");
        params.put("ship", etCh.getText().toString().trim());
        params.put("cRemark", editTextRemark.getText().toString());
        params.put("YSMS", spinner.getSelectedItemPosition() > 0 ? DataManager.getInstance().getTypeTHYS().get(spinner.getSelectedItemPosition()).getValue() : "");
        params.put("fhdd", spinnerFhdd.getSelectedItemPosition() > 0 ? DataManager.getInstance().getTypeFHDD().get(spinnerFhdd.getSelectedItemPosition()).getValue() : "");
        // The transport unit falls back to the plan's own cTransCode and cTransName when the
        // spinner is left at position 0.
        params.put("cTransCode", spinnerYsdw.getSelectedItemPosition() > 0 ? DataManager.getInstance().getTypeCYS().get(spinnerYsdw.getSelectedItemPosition()).getValue() : dataHasMap.get("cTransCode"));
        params.put("cTransName", spinnerYsdw.getSelectedItemPosition() > 0 ? DataManager.getInstance().getNameCYS().get(spinnerYsdw.getSelectedItemPosition()) : dataHasMap.get("cTransName"));
        params.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());
        params.put("cDate", dataHasMap.get("cDate"));


        // C01 to C15 are passed through from the plan unchanged.
        params.put("C01", dataHasMap.get("C01"));
        params.put("C02", dataHasMap.get("C02"));
        params.put("C03", dataHasMap.get("C03"));
        params.put("C04", dataHasMap.get("C04"));
        params.put("C05", dataHasMap.get("C05"));
        params.put("C06", dataHasMap.get("C06"));
        params.put("C07", dataHasMap.get("C07"));
        params.put("C08", dataHasMap.get("C08"));
        params.put("C09", dataHasMap.get("C09"));
        params.put("C10", dataHasMap.get("C10"));
        params.put("C11", dataHasMap.get("C11"));
        params.put("C12", dataHasMap.get("C12"));
        params.put("C13", dataHasMap.get("C13"));
        params.put("C14", dataHasMap.get("C14"));
        params.put("C15", dataHasMap.get("C15"));
        HttpUtil.post(context, ServerIP.BizIP, ServerIP.acountid, "10310000023", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                if (isFinishing()) {
                    return;
                }
                if (!jsonEntity.isSuccess()) {
                    buttonOK.setClickable(true);
                    buttonOK.setEnabled(true);
                    loadingDialog.dismiss();
                    T.show(jsonEntity.getMessage());
                    return;
                }

                // Only a successful reply moves on to the final post.
                subDriverInfo(jsonEntity.getMessage());
            }
        });
    }

    /**
     * Posts the driver and vehicle details to the login server, with axleType taken from the CLZS
     * type entry for the driver's clzs. Any reply, whatever its success flag, ends the screen with
     * a success toast and RESULT_OK.
     */
    private void subDriverInfo(String message) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("plate_number", driver.getcTruckName());
        params.put("driver", driver.getcDriverName());
        params.put("phone", driver.getcDriPhone());
        params.put("idnumber", driver.getcCreNo());
        params.put("capacity", driver.getiRatifyCapacity());
        params.put("id", QyManager.getInstance().getEnterprise_id());
        params.put("username", UserManager.getInstance().getUser().getUserName());
        params.put("axleType", DataManager.getInstance().getTypeCLZS().get(driver.getClzs()).getCode());
        params.put("vehicleBrand", driver.getCllx());
        params.put("yszh", driver.getYszh());
        params.put("cyzgzh", driver.getCyzh());
        params.put("xszh", driver.getXszh());
        params.put("dumpType", "");
        HttpUtil.post(this, ServerIP.LoginIP, "10310000017", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                if (isFinishing()) {
                    return;
                }
                loadingDialog.dismiss();
                T.show("成功");
                setResult(Activity.RESULT_OK);
                finish();
            }

        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the driver-search request with RESULT_OK, expects a Driver under "data",
        // and labels the picker with "plate name".
        if (requestCode == DRIVER_INFO && resultCode == Activity.RESULT_OK) {
            driver = (Driver) data.getSerializableExtra("data");
            textViewDeiver.setText(driver.getcTruckName() + " " + driver.getcDriverName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the "driverInfo" entry through SpUtil whenever this screen is destroyed.
        SpUtil.remove(this, "driverInfo");
    }
}
