/*
 * Shows one plan record passed in by the launching screen and collects a shipping weight or item
 * count, a driver, and optional port, ship, record number and remark. It then submits them through
 * a chain of server calls. The weight and count fields are kept in step through the record's
 * per-item weight, and each watcher acts only while its own field has focus. Submitting checks the
 * input, disables the button and posts a first request, then an optional vehicle check, then the
 * full form, then the driver details, and finally finishes with RESULT_OK.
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

import java.util.HashMap;

public class ThLaActivity extends ToolBarActivity {
    @BindView(R.id.textViewOrderNo)
    TextView textViewOrderNo;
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
    @BindView(R.id.et_record_single_num)
    EditText etRecordSingleNum;
    @BindView(R.id.spinner_gk)
    Spinner spinnerGk;
    @BindView(R.id.et_ch)
    EditText etCh;
    @BindView(R.id.editTextRemark)
    EditText editTextRemark;
    @BindView(R.id.et_ysgs)
    EditText etYsgs;
    @BindView(R.id.buttonOK)
    Button buttonOK;

    /**
     * Record received from the intent. Its value map is cached in dataHasMap and read by every
     * step from display to submit.
     */
    private PlanList planList;
    private HashMap<String, String> dataHasMap;
    /**
     * Maximum number of decimal places allowed in the weight field.
     */
    private int digits = 2;
    /**
     * Created on submit, and dismissed on every failure path and on final completion.
     */
    private AlertDialog loadingDialog;

    /**
     * Request code for the driver search screen, matched in onActivityResult.
     */
    private static final int DRIVER_INFO = 1;
    /**
     * Stays null until a driver is returned from the search screen. Submit refuses to start
     * without one, and every later request reads it.
     */
    private Driver driver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_th_la);
        ButterKnife.bind(this);
        // The launching intent must carry a PlanList under "data"; without it the next line fails
        // with a NullPointerException.
        planList = getIntent().getParcelableExtra("data");
        dataHasMap = planList.getValueHasMap();

        // Watchers are attached after initView, so the locked-count text set there does not
        // trigger them.
        initView();
        initClick();
    }

    private void initView() {
        textViewOrderNo.setText("通知单号：" + dataHasMap.get("OrderBillNo"));


        // Clears earlier rows so the list holds exactly one row per key.
        llAddView.removeAllViews();
        // Each key in getKeyList becomes one "title: value" row. A key with no value in the map
        // shows an empty value rather than "null".
        for (int i = 0; i < planList.getKeyList().size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_plan_list, null);
            TextView textView = view.findViewById(R.id.tv_left_text);
            String strCont = planList.getValueHasMap().get((planList.getKeyList().get(i).getField_name())) == null ? ""
                    : planList.getValueHasMap().get((planList.getKeyList().get(i).getField_name()));
            textView.setText(planList.getKeyList().get(i).getField_title() + ": " + strCont);
            llAddView.addView(view);
        }

        // A per-item weight of exactly "0" means no count can be derived, so the count field is
        // filled with a marker text and locked. VerifyingVehiclesSuccess later sends that marker
        // as 0.
        if (TextUtils.equals(dataHasMap.get("iSingWeight"), "0")) {
            editTextSaleItems.setText("0(单包重为0不能输入)");
            editTextSaleItems.setEnabled(false);
            editTextSaleItems.setClickable(false);
        }


        // Position 0 of each spinner is treated as "nothing chosen" at submit time, and positions
        // above 0 index into the matching type list. The name and type lists must therefore stay
        // in the same order.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, DataManager.getInstance().getNameTHYS());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        ArrayAdapter<String> adapterGK = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, DataManager.getInstance().getNameGK());
        adapterGK.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGk.setAdapter(adapterGK);

    }

    private void initClick() {

        // Weight watcher: onTextChanged normalises the typed text, and afterTextChanged derives
        // the item count.
        editTextSaleNW.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //验证输入金额的正确性
                if (s.toString().contains(".")) {
                    // Cuts anything past two decimals. Example: "12.345" has the point at index 2
                    // and length 6, so 6-1-2=3 > 2 and the text becomes "12.34". Setting the text
                    // re-enters this watcher with the shortened value, which then passes.
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + digits + 1);

                        editTextSaleNW.setText(s);
                        editTextSaleNW.setSelection(s.length());
                    }
                }
                //判断第一个字符如果是点，自动补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editTextSaleNW.setText(s);
                    editTextSaleNW.setSelection(2);
                }

                //如果第一个是0，第二个不是点，只保留0
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {

                        editTextSaleNW.setText(s.subSequence(0, 1));
                        editTextSaleNW.setSelection(1);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the weight resets the count to "0". This check comes before the focus
                // check, so it also applies when the text is cleared programmatically.
                if (TextUtils.isEmpty(s)) {
                    editTextSaleItems.setText("0");
                    return;
                }
                // Only user edits in this field drive the count. When the count watcher writes
                // here, this field is unfocused and the write stops, which keeps the two watchers
                // from feeding each other.
                if (!editTextSaleNW.isFocused()) {
                    return;
                }
                // "0." is a number still being typed, so no count is derived from it yet.
                if (TextUtils.equals(editTextSaleNW.getText().toString(), "0.")) {
                    return;
                }
                double nw = Double.parseDouble(s.toString());
                double singleWeight = Double.parseDouble(dataHasMap.get("iSingWeight"));
                // Example: weight 10 with per-item weight 2.5 gives Math.round(4.0) = 4 items, and
                // weight 11 gives round(4.4) = 4. A per-item weight of 0 skips the update and
                // leaves the locked marker in place.
                if (singleWeight > 0) {
                    long countItem = Math.round(nw / singleWeight);
                    editTextSaleItems.setText(String.format("%s", countItem));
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
                // Emptying the count resets the weight to "0", again before the focus check.
                if (TextUtils.isEmpty(s)) {
                    editTextSaleNW.setText("0");
                    return;
                }
                if (!editTextSaleItems.isFocused()) {
                    return;
                }
                // The count is multiplied back into a weight without rounding: 3 items at 2.5
                // gives "7.5". Because setText runs the weight watcher's onTextChanged, a long
                // product such as 0.9990000000000001 is trimmed there to "0.99".
                double item = Double.parseDouble(s.toString());
                double singleWeight = Double.parseDouble(dataHasMap.get("iSingWeight"));
                double nw = item * singleWeight;
                editTextSaleNW.setText(String.format("%s", nw));
            }
        });
    }

    @OnClick({R.id.textViewDeiver, R.id.buttonOK})
    public void onClick(View view) {
        // Driver search is opened with flag 1, and its result arrives in onActivityResult.
        switch (view.getId()) {
            case R.id.textViewDeiver:
                Intent mIntent = new Intent(context, DriverSearchActivity.class);
                mIntent.putExtra("flag", 1);
                startActivityForResult(mIntent, DRIVER_INFO);
                break;
            case R.id.buttonOK:
                String strWeight = editTextSaleNW.getText().toString();
                // Checks run in this order: weight present, weight not above iNums (skipped when
                // iNums is empty), then driver chosen. The first failure shows a message and
                // nothing is sent.
                if (strWeight.isEmpty()) {
                    T.show("请输入重量");
                    return;
                }
                double weight = Double.parseDouble(strWeight);
                if (!dataHasMap.get("iNums").isEmpty() &&
                        weight > (Double.parseDouble(dataHasMap.get("iNums")))) {
                    T.show("重量不能大于剩余数量");
                    return;
                }
                if (driver == null) {
                    T.show("请选择司机");
                    return;
                }
                // Disabled before any request so a second tap cannot start another submit chain.
                // Every failure branch below turns it back on.
                buttonOK.setClickable(false);
                buttonOK.setEnabled(false);
                loadingDialog = DialogUtil.createLoadingDialog(context);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("cTruckName", driver.getcTruckName());
                map.put("cCreNo", driver.getcCreNo());
                map.put("cInvCode", dataHasMap.get("cInvCode"));
                map.put("BillType", 1);
                // The first request sends truck, ID number and inventory code, and its success is
                // required before anything else is posted.
                HttpUtil.post(context, ServerIP.BizIP, ServerIP.acountid, "10310000010", map, new JsonProcessor() {
                    @Override
                    public void process(JsonEntity jsonEntity) {
                        // The screen may have closed while waiting, so the callback touches no
                        // views in that case.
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
                        // The vehicle check runs only when QyManager's getWhpfh value is "True"
                        // and the record's C01 value is "是". In every other case the form is
                        // posted directly.
                        if (TextUtils.equals(QyManager.getInstance().getWhpfh(), "True")) {
                            if (TextUtils.equals(planList.getValueHasMap().get("C01"), "是")) {
                                //车辆验证
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("clbh", driver.getcTruckName());
                                map.put("sfzh", driver.getcCreNo());
                                map.put("tele", driver.getcDriPhone());
                                map.put("entpid", QyManager.getInstance().getEnterprise_id());
                                HttpUtil.post(context, ServerIP.LoginIP, "10210000056", map, new JsonProcessor() {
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


    /**
     * Posts the full form: plan identifiers, entered weight and count, driver fields, both spinner
     * choices, carrier and company codes, and C01 to C15. On success the server message is passed
     * on to subDriverInfo.
     */
    private void VerifyingVehiclesSuccess() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("WLDH", dataHasMap.get("WLDH"));
        map.put("BillNo", dataHasMap.get("BillNo"));
        map.put("DetailBillNo", dataHasMap.get("DetailBillNo"));//详细单号
        map.put("Operator", UserManager.getInstance().getUser().getUserName());

        // Sent as the typed text, unlike the count below, which is sent as an int.
        map.put("iPreNums", editTextSaleNW.getText().toString());// 发货重量
        // The locked marker text and an empty count send 0. Any other count text must parse as an int.
        map.put("iPreItems", !TextUtils.equals("0(单包重为0不能输入)", editTextSaleItems.getText().toString()) && !TextUtils.isEmpty(editTextSaleItems.getText()) ? Integer.parseInt(editTextSaleItems.getText().toString()) : 0);
        map.put("cTruckName", driver.getcTruckName());
        map.put("cDriPhone", driver.getcDriPhone());
        map.put("cDriverName", driver.getcDriverName());
        map.put("cTruckMode", driver.getCllx());
        map.put("cCreNo", driver.getcCreNo());
        map.put("cPreOrderType", 12);//单据类型
        map.put("cMobileType", "Android");
        // The driver's getClzs value is turned into a display name through DataManager's CLZS name
        // list.
        map.put("cTruckType", DataManager.getInstance().getNameCLZS().get(driver.getClzs()));
        map.put("BLDH", etRecordSingleNum.getText().toString().trim());//备案单号
        map.put("iRatifyCapacity", driver.getiRatifyCapacity());
        map.put("yszh", driver.getYszh());
        map.put("cyzgzh", driver.getCyzh());
        map.put("xszh", driver.getXszh());
        // Position 0 sends an empty string; other positions take the value of the matching entry
        // in the port type list.
        String gkBH = spinnerGk.getSelectedItemPosition() > 0 ? DataManager.getInstance().getTypeGK().get(spinnerGk.getSelectedItemPosition()).getValue() : "";
        map.put("port", gkBH);//港口
        map.put("ship", etCh.getText().toString().trim());//船号
        map.put("cRemark", editTextRemark.getText().toString());

        String strYS = spinner.getSelectedItemPosition() > 0 ? DataManager.getInstance().getTypeTHYS().get(spinner.getSelectedItemPosition()).getValue() : "";
        map.put("YSMS", strYS);
        map.put("cTransCode", QyManager.getInstance().getcTransCode());//承运商代码
        map.put("cTransName", QyManager.getInstance().getName());//承运商名称
        map.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());//企业代码
        // C01 comes from the user's entry, while C02 to C15 are copied unchanged from the plan
        // record.
        map.put("C01", etYsgs.getText().toString());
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

        HttpUtil.post(context, ServerIP.BizIP, ServerIP.acountid, "10310000023", map, new JsonProcessor() {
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
                subDriverInfo(jsonEntity.getMessage());
            }
        });
    }

    /**
     * Last step: posts the driver and vehicle details with the enterprise id and user name. The
     * callback does not read the response. Unless the screen is already closing, it dismisses the
     * dialog, shows a success toast and finishes with RESULT_OK.
     */
    private void subDriverInfo(final String strSuccessDHTZ) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("plate_number", driver.getcTruckName());
        map.put("driver", driver.getcDriverName());
        map.put("phone", driver.getcDriPhone());
        map.put("idnumber", driver.getcCreNo());
        map.put("capacity", driver.getiRatifyCapacity());
        map.put("id", QyManager.getInstance().getEnterprise_id());
        map.put("username", UserManager.getInstance().getUser().getUserName());
        // Unlike cTruckType, this sends the code of the CLZS type entry picked by
        // driver.getClzs().
        map.put("axleType", DataManager.getInstance().getTypeCLZS().get(driver.getClzs()).getCode());
        map.put("vehicleBrand", driver.getCllx());
        map.put("yszh", driver.getYszh());
        map.put("cyzgzh", driver.getCyzh());
        map.put("xszh", driver.getXszh());
        map.put("dumpType", "");
        HttpUtil.post(this, ServerIP.LoginIP, "10310000017", map, new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                if (isFinishing()) {
                    return;
                }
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
        // Other request codes and cancelled searches leave the current driver unchanged.
        if (requestCode == DRIVER_INFO && resultCode == RESULT_OK) {
            // The search screen returns a serialized Driver under "data", and the label shows
            // plate and driver name.
            driver = (Driver) data.getSerializableExtra("data");
            textViewDeiver.setText(driver.getcTruckName() + " " + driver.getcDriverName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the stored "driverInfo" entry through SpUtil when this screen is destroyed.
        SpUtil.remove(this, "driverInfo");
    }
}
