/*
 * Shows one plan record passed in through the intent and submits a pre-order for it through a
 * chain of HTTP posts. onCreate reads the PlanList, then initView fills the header, one row per
 * key, the default date and time and the four spinners. initClick wires text watchers that keep
 * net weight, gross, tare and item count consistent with each other. A click on OK checks the
 * input, then posts 10310000010, optionally 10210000056, then 10310000013 in
 * VerifyingVehiclesSuccess and 10310000017 in subDriverInfo, each step started only from the
 * previous step's success callback. The driver used throughout comes from onActivityResult, so it
 * must be picked before submitting.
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
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;

import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.gangwantechlibrary.component.util.DialogUtil;
import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.gangwantechlibrary.component.util.T;
import com.albenix.gangwantechlibrary.component.util.TimeUtil;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.DataManager;
import com.albenix.maiterui.logistics.component.manager.QyManager;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.manager.UserManager;
import com.albenix.maiterui.logistics.component.model.Driver;
import com.albenix.maiterui.logistics.component.model.PlanList;
import com.albenix.maiterui.logistics.component.util.SpUtil;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Uses the inherited context field for inflating, adapters, dialogs and HTTP calls.
 */
public class ShWxdActivity extends ToolBarActivity {

    @BindView(R.id.textViewOrderNo)
    TextView textViewOrderNo;
    @BindView(R.id.textViewDate)
    TextView textViewDate;
    @BindView(R.id.textViewDeiver)
    TextView textViewDeiver;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.spinner_ysdw)
    Spinner spinnerYsdw;
    @BindView(R.id.spinner_gk)
    Spinner spinnerGk;
    @BindView(R.id.spinner_fhdd)
    Spinner spinnerFhdd;
    @BindView(R.id.textViewTime)
    TextView textViewTime;
    @BindView(R.id.imageView48)
    ImageView imageView48;
    @BindView(R.id.textViewWeight)
    TextView textViewWeight;
    @BindView(R.id.editTextSaleNW)
    EditText editTextSaleNW;
    @BindView(R.id.tv_yfpz)
    TextView tvYfpz;
    @BindView(R.id.et_yfpz)
    EditText etYfpz;
    @BindView(R.id.tv_yfmz)
    TextView tvYfmz;
    @BindView(R.id.et_yfmz)
    EditText etYfmz;
    @BindView(R.id.et_PoundsNumber)
    EditText etPoundsNumber;
    @BindView(R.id.et_ch)
    EditText etCh;
    @BindView(R.id.editTextSaleItems)
    EditText editTextSaleItems;
    @BindView(R.id.textVIewNum)
    TextView textVIewNum;
    @BindView(R.id.editTextRemark)
    EditText editTextRemark;
    @BindView(R.id.buttonOK)
    Button buttonOK;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Field-name-to-value map of the plan, read for keys such as OrderBillNo, iSingWeight, iNums,
     * cInvCode, cTransCode and C01 to C15.
     */
    private HashMap<String, String> dataHasMap;
    /**
     * Comes from the intent extra "data"; its key list drives the dynamic rows and its value map
     * backs dataHasMap.
     */
    private PlanList planList;
    /**
     * Request code passed to startActivityForResult for the driver search and matched in
     * onActivityResult.
     */
    private static final int DRIVER_INFO = 1;
    /**
     * Stays null until a driver comes back from the driver search; the OK handler refuses to
     * submit while it is null.
     */
    private Driver driver;
    private Unbinder bind;
    /**
     * Created when OK passes validation and dismissed by the callback that ends the request chain,
     * unless the activity is already finishing.
     */
    private AlertDialog loadingDialog;
    /**
     * Container that gets one inflated view_plan_list row per key of the plan.
     */
    @BindView(R.id.ll_add_view)
    LinearLayout llAddView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and binding must happen before initView
        // touches any view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sh_wxd);
        bind = ButterKnife.bind(this);
        // The intent must carry a PlanList under "data", because its value map is read at once.
        planList = getIntent().getParcelableExtra("data");
        dataHasMap = planList.getValueHasMap();
        initView();
        initClick();

    }

    private void initView() {
        textViewOrderNo.setText("通知单号：" + dataHasMap.get("OrderBillNo"));
        // Clears old rows first so that building the list again does not add duplicates.
        llAddView.removeAllViews();
        for (int i = 0; i < planList.getKeyList().size(); i++){
            // Each row is inflated without a parent and then added to llAddView.
            View view = LayoutInflater.from(context).inflate(R.layout.view_plan_list,null);
            TextView tv_left_text = view.findViewById(R.id.tv_left_text);
            // A key with no value shows an empty string instead of "null"; for example a title
            // "Weight" with no value gives the row text "Weight: ".
            String value = planList.getValueHasMap().get(planList.getKeyList().get(i).getField_name()) == null ? "" :
                    planList.getValueHasMap().get(planList.getKeyList().get(i).getField_name());
            tv_left_text.setText(planList.getKeyList().get(i).getField_title()+": "+value);
            llAddView.addView(view);
        }
        // Only the exact text "0" locks the item field with placeholder text;
        // VerifyingVehiclesSuccess maps that placeholder back to 0 items. A value such as "0.00"
        // leaves the field editable, and the net-weight watcher then skips the item count because
        // the unit weight is not positive.
        if (TextUtils.equals(dataHasMap.get("iSingWeight"), "0")) {
            editTextSaleItems.setText("0(单包重为0不能输入)");
            editTextSaleItems.setEnabled(false);
            editTextSaleItems.setClickable(false);
        }
        // Date and time default to the moment the screen opens; the date uses the yyyy-MM-dd
        // pattern that is later sent as part of dSaleWeigh02.
        long date = System.currentTimeMillis();
        textViewDate.setText(TimeUtil.long2DateTime(date, "yyyy-MM-dd"));
        textViewTime.setText(TimeUtil.long2Time(date));
        initAdapter();
    }

    private void initAdapter() {
        // Each spinner shows a name list from DataManager. At submit time the selected position is
        // used as an index into the matching type list, and position 0 means no choice. The name
        // lists and type lists must therefore line up index by index.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, DataManager.getInstance().getNameSHYS());
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        ArrayAdapter arrayAdapterYSDW = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, DataManager.getInstance().getNameCYS());
        arrayAdapterYSDW.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerYsdw.setAdapter(arrayAdapterYSDW);
        ArrayAdapter arrayAdapterGK = new ArrayAdapter(this, android.R.layout.simple_spinner_item, DataManager.getInstance().getNameGK());
        arrayAdapterGK.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGk.setAdapter(arrayAdapterGK);
        ArrayAdapter arrayAdapterFHDD = new ArrayAdapter(this, android.R.layout.simple_spinner_item, DataManager.getInstance().getNameFHDD());
        arrayAdapterFHDD.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFhdd.setAdapter(arrayAdapterFHDD);
    }

    /**
     * Largest number of decimal places the three weight watchers keep.
     */
    private int digits = 2;

    private void initClick() {

        // Net-weight watcher: onTextChanged cleans up the typed number, and afterTextChanged
        // clears gross and tare and derives the item count.
        editTextSaleNW.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts extra decimals; for "12.345", indexOf(".") is 2 and 6-1-2=3 > 2, so the
                // text becomes subSequence(0, 5) = "12.34". The setText fires the watcher again,
                // and that second pass changes nothing.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + digits + 1);
                        editTextSaleNW.setText(s);
                        editTextSaleNW.setSelection(s.length());
                    }
                }
                // A lone "." turns into "0.", and the caret goes to position 2, after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editTextSaleNW.setText(s);
                    editTextSaleNW.setSelection(2);
                }

                // A leading zero may only be followed by a dot; typing "07" cuts the text back to
                // "0". The return skips no further checks, because this is the last one.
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
            public void afterTextChanged(Editable s) {
                // When the user types the net weight directly, gross and tare no longer agree with
                // it, so both are cleared. Their watchers then do nothing, because one of them is
                // empty.
                if (editTextSaleNW.isFocused()) {
                    etYfmz.setText("");
                    etYfpz.setText("");
                }
                // An empty net weight sets the item count to "0". The item watcher ignores that
                // change unless the item field has focus.
                if (TextUtils.isEmpty(s)) {
                    editTextSaleItems.setText("0");
                    return;
                }

                // The item count is recalculated unless the item field itself is being edited,
                // because in that case the item watcher is writing this net weight and
                // recalculating would feed back into it.
                if (etYfmz.isFocused() || etYfpz.isFocused() || !editTextSaleItems.isFocused()) {
                    if (TextUtils.equals(editTextSaleNW.getText().toString(), "0.")) {
                        return;
                    }
                    double weight = Double.parseDouble(s.toString());

                    double singleWeight = Double.parseDouble(dataHasMap.get("iSingWeight"));
                    if (singleWeight > 0) {
                        // Items are the weight divided by the unit weight, rounded to the nearest
                        // whole number; 10.5 / 2 = 5.25 gives 5.
                        long items = Math.round(weight / singleWeight);
                        editTextSaleItems.setText(String.format("%s", items));
                    }
                }
            }
        });

        // Gross-weight watcher: the same input cleanup as the net-weight field, then the net
        // weight is derived from gross and tare.
        etYfmz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + digits + 1);
                        etYfmz.setText(s);
                        etYfmz.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etYfmz.setText(s);
                    etYfmz.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etYfmz.setText(s.subSequence(0, 1));
                        etYfmz.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only when gross and tare are both filled, and writes the net weight only
                // when gross is at least tare. For example gross 30.5 and tare 12.25 gives
                // "18.25". That write fires the net-weight watcher, which leaves gross and tare in
                // place because the net field has no focus, and recalculates the items.
                if (!TextUtils.isEmpty(etYfpz.getText().toString()) && !TextUtils.isEmpty(etYfmz.getText().toString())) {
                    double val = Double.parseDouble(etYfmz.getText().toString()) - Double.parseDouble(etYfpz.getText().toString());
                    if (val >= 0)
                        editTextSaleNW.setText(subtract(etYfmz.getText().toString(),etYfpz.getText().toString())+ "");
                }
            }
        });
        // Tare watcher, the mirror of the gross watcher, so that editing either side updates the
        // net weight.
        etYfpz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + digits + 1);
                        etYfpz.setText(s);
                        etYfpz.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etYfpz.setText(s);
                    etYfpz.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etYfpz.setText(s.subSequence(0, 1));
                        etYfpz.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A negative difference is ignored, so the net weight keeps its last value while
                // the tare is still larger than the gross.
                if (!TextUtils.isEmpty(etYfpz.getText().toString()) && !TextUtils.isEmpty(etYfmz.getText().toString())) {
                    double val = Double.parseDouble(etYfmz.getText().toString()) - Double.parseDouble(etYfpz.getText().toString());
                    if (val >= 0)
                        editTextSaleNW.setText(subtract(etYfmz.getText().toString(),etYfpz.getText().toString())+ "");
                }

            }
        });


        // Item-count watcher: it turns a typed count back into a net weight.
        editTextSaleItems.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the item field resets the net weight to "0".
                if (TextUtils.isEmpty(s)) {
                    editTextSaleNW.setText("0");
                    return;
                }
                // Only typing in this field drives the net weight. Item changes written by the
                // net-weight watcher come in while the field has no focus, so they stop here and
                // do not loop. For example a unit weight of 2.5 and a count of 4 gives the net
                // weight "10.0". Gross and tare are not cleared in this case.
                if (editTextSaleItems.isFocused()) {
                    double count = Double.parseDouble(s.toString());
                    double weight = Double.parseDouble(dataHasMap.get("iSingWeight")) * count;
                    editTextSaleNW.setText(String.format("%s", weight));
                }
            }
        });
    }
    /**
     * 提供（相对）精确的减法运算。
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double subtract(String v1, String v2) {
        // Builds BigDecimal from the decimal strings, so the difference is exact before it is
        // turned into a double. "0.3" minus "0.1" gives 0.2, where plain double subtraction gives
        // 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);

        return b1.subtract(b2).doubleValue();
    }


    /**
     * One handler for the date, driver, time and OK views, told apart by view id.
     */
    @OnClick({R.id.textViewDate, R.id.textViewDeiver, R.id.textViewTime, R.id.buttonOK})
    public void onClick(final View view) {
        switch (view.getId()) {

            case R.id.textViewDate: {
                // The picker allows the current year and the next one and starts on today. One is
                // added to the month because Calendar months count from zero. The picked date is
                // written into the tapped view as year-month-day.
                final DatePicker picker = new DatePicker(this);
                Calendar calendar = Calendar.getInstance();
                picker.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);//年份范围
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                picker.show();
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        ((TextView) view).setText(String.format("%s-%s-%s", year, month, day));
                        if (view.getId() == R.id.textViewSend) {
                            calendar.add(Calendar.DATE, 2);
                            textViewDate.setText(String.format("%s-%s-%s", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
                        }
                    }
                });
                break;
            }

            case R.id.textViewTime:
                // The picked time is written as "hour:minute". The submission adds ":00" to it.
                TimePicker picker = new TimePicker(this);
                picker.setTopLineVisible(false);
                picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        textViewTime.setText(String.format("%s:%s", hour, minute));
                    }
                });
                picker.show();
                break;

            case R.id.textViewDeiver: {
                // Opens the driver search with flag 0; the chosen Driver comes back through
                // onActivityResult under DRIVER_INFO.
                Intent intent = new Intent(context, DriverSearchActivity.class);
                intent.putExtra("flag", 0);
                startActivityForResult(intent, DRIVER_INFO);
                break;
            }
            case R.id.buttonOK: {
                // An empty net weight skips this check. Otherwise the weight may not exceed iNums
                // when iNums is non-empty; for example iNums "100" with weight 120 shows a toast
                // and stops. The map must contain iNums, since isEmpty is called on it directly.
                String weight = editTextSaleNW.getText().toString();
                if (!TextUtils.isEmpty(weight)) {
                    //重量
                    double iWeight = Double.parseDouble(weight);
                    if (!dataHasMap.get("iNums").isEmpty()) {
                        //剩余数量
                        double num = Double.parseDouble(dataHasMap.get("iNums"));
                        if (iWeight > num) {
                            T.show("重量不能大于剩余数量");
                            return;
                        }
                    }
                }
                if (driver == null) {
                    T.show("请选择司机");
                    return;
                }
                // For this one enterprise id, submission also needs DataManager's PDFS type list
                // to be non-empty.
                if (TextUtils.equals(QyManager.getInstance().getEnterprise_id(),"ce85c879-934b-fafb-4d68-4a5d00180706") && DataManager.getInstance().getTypePDFS().size() == 0) {
                    T.show("请选择排队方式");
                    return;
                }
                // The button is disabled before any request so it cannot start a second chain;
                // each failure callback enables it again.
                buttonOK.setClickable(false);
                buttonOK.setEnabled(false);
                loadingDialog = DialogUtil.createLoadingDialog(context);
                // First request: a check with truck, ID number and inventory code, using BillType
                // 0.
                HashMap<String, Object> params = new HashMap<>();
                params.put("cTruckName",driver.getcTruckName());
                params.put("cCreNo",driver.getcCreNo());
                params.put("cInvCode",dataHasMap.get("cInvCode"));
                params.put("BillType",0);

                HttpUtil.post(context, ServerIP.BizIP, ServerIP.acountid, "10310000010", params, new JsonProcessor() {
                    @Override
                    public void process(JsonEntity entity) {
                        // Once the activity is finishing, the callback leaves the views and the
                        // dialog untouched.
                        if (isFinishing()) {
                            return;
                        }
                        if (!entity.isSuccess()) {
                            buttonOK.setClickable(true);
                            buttonOK.setEnabled(true);
                            loadingDialog.dismiss();
                            T.show(entity.getMessage());
                            return;
                        }
                        // The extra vehicle check runs only when the enterprise's Whpsh setting is
                        // "True" and the plan's C01 value equals "是". Every other case goes
                        // straight to VerifyingVehiclesSuccess.
                        if (TextUtils.equals(QyManager.getInstance().getWhpsh(), "True")){
                            if (TextUtils.equals(planList.getValueHasMap().get("C01"), "是")){
                                //验证车辆
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("clbh", driver.getcTruckName());
                                params.put("sfzh", driver.getcCreNo());
                                params.put("tele", driver.getcDriPhone());
                                params.put("entpid", QyManager.getInstance().getEnterprise_id());
                                HttpUtil.post(context, ServerIP.LoginIP, "10210000056", params, new JsonProcessor() {
                                    @Override
                                    public void process(JsonEntity entity) {
                                        // A failed vehicle check ends the chain here: the dialog
                                        // is closed, the button works again, and the server
                                        // message is shown.
                                        if (!entity.isSuccess()) {
                                            loadingDialog.dismiss();
                                            buttonOK.setClickable(true);
                                            buttonOK.setEnabled(true);
                                            T.show(entity.getMessage());
                                            return ;
                                        }
                                        VerifyingVehiclesSuccess();
                                    }
                                });
                            }else {
                                VerifyingVehiclesSuccess();
                            }
                        }else {
                            VerifyingVehiclesSuccess();
                        }
                    }
                });


                break;
            }
        }
    }

    /**
     * Builds the main submission from the plan map, the form fields, the chosen driver and the
     * spinner choices, and on success moves on to subDriverInfo.
     */
    private void VerifyingVehiclesSuccess() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("WLDH", dataHasMap.get("WLDH"));
        params.put("BillNo", dataHasMap.get("BillNo"));
        params.put("DetailBillNo", dataHasMap.get("DetailBillNo"));
        params.put("Operator", UserManager.getInstance().getUser().getUserName());
        String iPreNums = editTextSaleNW.getText().toString();
        // An empty net weight is sent as "0" rather than an empty string.
        params.put("iPreNums", TextUtils.isEmpty(iPreNums) ? "0" : iPreNums);
        // The locked placeholder text and an empty field map to 0 items. Any other text must be an
        // integer here.
        params.put("iPreItems", TextUtils.equals("0(单包重为0不能输入)", editTextSaleItems.getText().toString())
                || TextUtils.isEmpty(editTextSaleItems.getText()) ? 0 : Integer.parseInt(editTextSaleItems.getText().toString()));
        // Gross and tare are trimmed, and an empty value is sent as "0".
        String yfmz = etYfmz.getText().toString().trim();
        params.put("yfmz", TextUtils.isEmpty(yfmz) ? "0" : yfmz);
        String yfpz = etYfpz.getText().toString().trim();
        params.put("yfpz", TextUtils.isEmpty(yfpz) ? "0" : yfpz);
        // Joins the date text and the time text and adds seconds; a picked time of "08:30" becomes
        // "<date> 08:30:00".
        params.put("dSaleWeigh02", textViewDate.getText().toString() + " " + textViewTime.getText().toString() + ":00");
        params.put("cTruckName", driver.getcTruckName());
        params.put("cDriPhone", driver.getcDriPhone());
        params.put("cDriverName", driver.getcDriverName());
        params.put("cCreNo", driver.getcCreNo());
        params.put("cTruckMode", driver.getCllx());
        params.put("iRatifyCapacity", driver.getiRatifyCapacity());
        params.put("yszh", driver.getYszh());
        params.put("cyzgzh", driver.getCyzh());
        params.put("xszh", driver.getXszh());
        // Truck type and dump type are sent here as display names, looked up with the driver's
        // stored clzs and xhfs values. subDriverInfo sends codes from the matching type lists
        // instead.
        params.put("cTruckType", DataManager.getInstance().getNameCLZS().get(driver.getClzs()));
        params.put("dumpType", DataManager.getInstance().getNameXHFS().get(driver.getXhfs()));
        params.put("cPreOrderType", 12);
        params.put("cMobileType", "Android");
        params.put("DFBD", etPoundsNumber.getText().toString());
        // Port, shipping place and the first spinner's value come from the type list at the
        // selected position; position 0 sends an empty string.
        String port = spinnerGk.getSelectedItemPosition() > 0 ? DataManager.getInstance().getTypeGK().get(spinnerGk.getSelectedItemPosition()).getValue() : "";
        params.put("port", port);
        String fhdd = spinnerFhdd.getSelectedItemPosition() > 0 ? DataManager.getInstance().getTypeFHDD().get(spinnerFhdd.getSelectedItemPosition()).getValue() : "";
        params.put("fhdd", fhdd);
        params.put("ship", etCh.getText().toString().trim());
        params.put("cRemark", editTextRemark.getText().toString());
        String yssm = spinner.getSelectedItemPosition() > 0 ? DataManager.getInstance().getTypeSHYS().get(spinner.getSelectedItemPosition()).getValue() : "";
        params.put("YSMS", yssm);

        String cTransCode,cTransName;
        // A carrier chosen in its spinner overrides the plan's own cTransCode and cTransName.
        // Position 0 keeps the plan's values.
        if (spinnerYsdw.getSelectedItemPosition() > 0) {
            cTransCode = DataManager.getInstance().getTypeCYS().get(spinnerYsdw.getSelectedItemPosition()).getValue();
            cTransName = DataManager.getInstance().getNameCYS().get(spinnerYsdw.getSelectedItemPosition());
        }else {
            cTransCode = dataHasMap.get("cTransCode");
            cTransName = dataHasMap.get("cTransName");
        }
        params.put("cTransCode", cTransCode);
        params.put("cTransName", cTransName);
        params.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());

        // The custom fields C01 to C15 are passed through unchanged from the plan map, and any
        // missing key is sent as null.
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

        HttpUtil.post(context, ServerIP.BizIP, ServerIP.acountid, "10310000013", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity entity) {
                if (isFinishing()) {
                    return;
                }
                // A failure stops the chain with the same reset as the earlier steps. Success goes
                // on to register the driver.
                if (!entity.isSuccess()) {
                    buttonOK.setClickable(true);
                    buttonOK.setEnabled(true);
                    loadingDialog.dismiss();
                    T.show(entity.getMessage());
                    return;
                }
                subDriverInfo();
            }
        });
    }

    /**
     * Last step: posts the driver and vehicle record with axle-type and dump-type codes from
     * DataManager's type lists, indexed by the driver's clzs and xhfs values.
     */
    private void subDriverInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("plate_number", driver.getcTruckName());
        params.put("driver", driver.getcDriverName());
        params.put("phone", driver.getcDriPhone());
        params.put("idnumber", driver.getcCreNo());
        params.put("capacity", driver.getiRatifyCapacity());
        params.put("id", QyManager.getInstance().getEnterprise_id());
        params.put("username", UserManager.getInstance().getUser().getUserName());
        params.put("axleType", DataManager.getInstance().getTypeCLZS().get(driver.getClzs()).getCode());
        params.put("yszh", driver.getYszh());
        params.put("cyzgzh", driver.getCyzh());
        params.put("xszh", driver.getXszh());
        params.put("vehicleBrand", driver.getCllx());
        params.put("dumpType", DataManager.getInstance().getTypeXHFS().get(driver.getXhfs()).getCode());
        HttpUtil.post(this, ServerIP.LoginIP, "10310000017", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity entity) {
                // When the response arrives, the dialog closes, a toast is shown, and the screen
                // finishes with RESULT_OK for its caller.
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
        // Only an OK result for DRIVER_INFO replaces the driver and its label, shown as "truck
        // driverName". A cancelled search keeps any earlier choice.
        if (requestCode == DRIVER_INFO) {
            if (resultCode == RESULT_OK) {
                driver = (Driver) data.getSerializableExtra("data");
                textViewDeiver.setText(driver.getcTruckName() + " " + driver.getcDriverName());
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings and removes the "driverInfo" entry through SpUtil when
        // the screen is destroyed.
        super.onDestroy();
        bind.unbind();
        SpUtil.remove(this, "driverInfo");
    }
}
