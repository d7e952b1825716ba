/*
 * Shows one delivery plan passed in through the intent and lets the user enter gross, tare and net
 * weight, item count, driver, date, time and dropdown choices, then submits a pre-order. onCreate
 * reads the plan, initView builds the field rows and spinners, and initClick attaches text
 * watchers that keep net weight, gross minus tare and item count in step. The submit button
 * validates the input and runs a chain of posts: a vehicle check, an optional second check, the
 * order itself in VerifyingVehiclesSuccess, and finally the driver record in subDriverInfo, which
 * closes the screen with RESULT_OK. The driver picked on the search screen, the loading dialog and
 * the plan's value map are state shared by these steps.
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
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Holds the plan being entered, the chosen driver and the loading dialog as state shared between
 * the click handler, the text watchers and the nested network callbacks; driver stays null until a
 * result comes back from the driver search screen, and submission refuses to start before then.
 */
public class DeliveryEntryDetailActivity extends ToolBarActivity {
    /**
     * Request code for the driver search screen; onActivityResult acts only on this code.
     */
    private static final int DRIVER_INFO = 1;
    private Unbinder bind;
    @BindView(R.id.textViewDate)
    TextView textViewDate;
    @BindView(R.id.textViewTime)
    TextView textViewTime;
    @BindView(R.id.textViewDeiver)
    TextView textViewDeiver;
    @BindView(R.id.editTextSaleNW)
    EditText editTextSaleNW;
    @BindView(R.id.textViewWeight)
    TextView textViewWeight;
    @BindView(R.id.buttonOK)
    Button buttonOK;
    @BindView(R.id.editTextRemark)
    EditText editTextRemark;
    @BindView(R.id.textViewOrderNo)
    TextView textViewOrderNo;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Parcelable plan from the intent extra "data"; its key list supplies the field titles and
     * names shown in the rows, and its value map supplies the values.
     */
    private PlanList planList;
    /**
     * Set only in onActivityResult; every submit step dereferences it, which is why onClick checks
     * it for null first.
     */
    private Driver driver;
    @BindView(R.id.imageView48)
    ImageView imageView48;
    @BindView(R.id.spinner_ysdw)
    Spinner spinnerYsdw;
    @BindView(R.id.spinner_pdfs)
    Spinner spinnerPdfs;
    @BindView(R.id.spinner_gk)
    Spinner spinnerGk;
    @BindView(R.id.et_yfmz)
    EditText etYfmz;
    @BindView(R.id.tv_yfmz)
    TextView tvYfmz;
    @BindView(R.id.et_yfpz)
    EditText etYfpz;
    @BindView(R.id.tv_yfpz)
    TextView tvYfpz;
    @BindView(R.id.ll_add_view)
    LinearLayout llAddView;
    @BindView(R.id.ll_pdfs)
    LinearLayout llPdfs;
    @BindView(R.id.editTextSaleItems)
    EditText editTextSaleItems;
    /**
     * The plan's value map, read for the order number, single-package weight (iSingWeight),
     * remaining quantity (iNums) and every identifier sent at submit; weights are stored as
     * strings and parsed on each use.
     */
    private HashMap<String, String> dataHasMap;
    @BindView(R.id.et_ch)
    EditText etCh;
    @BindView(R.id.ll_fhdd)
    LinearLayout llFhdd;
    @BindView(R.id.et_fhdd)
    EditText etFhdd;
    @BindView(R.id.textVIewNum)
    TextView textVIewNum;
    @BindView(R.id.et_PoundsNumber)
    EditText etPoundsNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_entry_detail);
        bind = ButterKnife.bind(this);
        // A missing "data" extra leaves planList null, and the next line then throws a
        // NullPointerException.
        planList = getIntent().getParcelableExtra("data");
        dataHasMap = planList.getValueHasMap();
        // initView runs before initClick, so the texts it sets (such as the items placeholder) are
        // written while no watchers are attached and do not trigger any recalculation.
        initView();
        initClick();
    }

    private void initView() {
        // For this one enterprise id the queue-mode row is used; if DataManager has no queue-mode
        // names yet, getXz reloads them and fills the spinners later, otherwise the spinners are
        // filled now. Every other enterprise gets its spinners filled at once and has the
        // queue-mode row hidden.
        if (TextUtils.equals(QyManager.getInstance().getEnterprise_id(),"ce85c879-934b-fafb-4d68-4a5d00180706")
        ){
            if (DataManager.getInstance().getNamePDFS().isEmpty()==true){
                getXz();
            }else {
                initAdapter();
            }
        }else {
            initAdapter();
            llPdfs.setVisibility(View.GONE);
        }
        // The dispatch-place row is visible only for this enterprise id; its text is still sent as
        // bfpcd_c11 for all enterprises, empty when hidden.
        if (TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0190104")) {
            llFhdd.setVisibility(View.VISIBLE);
        } else {
            llFhdd.setVisibility(View.GONE);
        }

        textViewOrderNo.setText("通知单号：" + dataHasMap.get("OrderBillNo"));
        // Clearing first keeps the rows from being duplicated if initView runs again.
        llAddView.removeAllViews();
        // One inflated row per key, labelled "title: value"; a null value shows as empty, and the
        // iNums field is passed through getSysl so large remaining quantities are shortened.
        for (int i = 0; i < planList.getKeyList().size(); i++) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.view_plan_list, null);
            TextView textView = inflate.findViewById(R.id.tv_left_text);
            String value = planList.getValueHasMap().get(planList.getKeyList().get(i).getField_name()) == null ? ""
                    : TextUtils.equals(planList.getKeyList().get(i).getField_name(), "iNums") ? getSysl(planList.getValueHasMap().get(planList.getKeyList().get(i).getField_name()))
                    : planList.getValueHasMap().get(planList.getKeyList().get(i).getField_name());
            textView.setText(planList.getKeyList().get(i).getField_title() + ": " + value);
            llAddView.addView(inflate);
        }
        // When the single-package weight is exactly "0", items cannot be derived, so the field
        // gets placeholder text and is disabled; onClick and VerifyingVehiclesSuccess compare
        // against this exact text and send 0 items, so the three literals must stay identical.
        if (TextUtils.equals(dataHasMap.get("iSingWeight"), "0")) {
            editTextSaleItems.setText("0(单包重为0不能输入)");
            editTextSaleItems.setEnabled(false);
            editTextSaleItems.setClickable(false);
        }
        // Date and time default to now; the pickers can change them, and at submit they are joined
        // with ":00" appended to form dSaleWeigh02.
        long time = System.currentTimeMillis();
        textViewDate.setText(TimeUtil.long2DateTime(time, "yyyy-MM-dd"));
        textViewTime.setText(TimeUtil.long2Time(time));
    }

    /**
     * Formats a remaining quantity for display. Empty input gives "0". At or above 100000000 the
     * value is divided by that and truncated (RoundingMode.DOWN) to two decimals before the suffix
     * is added; at or above 10000 the same is done with 10000, so "123456" becomes 12.3456 and
     * then "12.34" plus the suffix. Smaller values are rounded half-up to two places and printed
     * through double's toString, so "1234.5678" gives "1234.57" and "5" gives "5.0". Non-numeric
     * input throws NumberFormatException from parseDouble.
     */
    private String getSysl(String sysl) {
        String value;
        if (!TextUtils.isEmpty(sysl)) {
            if (Double.parseDouble(sysl) >= 100000000) {
                DecimalFormat df = new DecimalFormat("#.00");
                df.setRoundingMode(RoundingMode.DOWN);
                value = df.format(Double.parseDouble(sysl) / 100000000) + "亿";
            } else if (Double.parseDouble(sysl) >= 10000) {
                DecimalFormat df = new DecimalFormat("#.00");
                df.setRoundingMode(RoundingMode.DOWN);
                value = df.format(Double.parseDouble(sysl) / 10000) + "万";
            } else {
                double d = Double.parseDouble(sysl);
                BigDecimal b = new BigDecimal(d);
                d = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                value = d + "";
            }
        } else {
            value = "0";
        }
        return value;
    }

    /**
     * Backs each of the four spinners with a name list from DataManager. VerifyingVehiclesSuccess
     * later maps a selected position back into the matching type list by the same index, so each
     * name list and its type list must stay aligned.
     */
    private void initAdapter() {
        ArrayAdapter<String> list = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, DataManager.getInstance().getNameSHYS());
        list.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(list);

        list = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, DataManager.getInstance().getNameCYS());
        list.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerYsdw.setAdapter(list);

        list = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, DataManager.getInstance().getNameGK());
        list.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGk.setAdapter(list);

        list = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, DataManager.getInstance().getNamePDFS());
        list.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPdfs.setAdapter(list);
    }

    /**
     * Starts DataManager loading, then waits a fixed five seconds on a background thread before
     * building the adapters on the UI thread, so the spinners show whatever the lists hold at that
     * moment.
     */
    private void getXz() {
        DataManager.getInstance().init(this);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // 等待数据加载后再刷新下拉列表
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //在主线程中执行
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The views are unbound once the screen is destroyed.
                        if (isDestroyed()) return;
                         initAdapter();
                    }
                });

            }
        }.start();
    }

    /**
     * Attaches four watchers. The net, gross and tare fields each limit input to `digits`
     * decimals, turn a lone "." into "0." and drop anything typed after a leading zero other than
     * a dot. Gross and tare edits write net = gross − tare, net edits recompute items from the
     * single-package weight, and item edits recompute net. Because setText inside a watcher fires
     * the other watchers, focus checks decide which field drives the others.
     */
    private void initClick() {
        editTextSaleNW.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    // Example: "1.23456" has its dot at index 1 and 7 − 1 − 1 = 5 decimals, more
                    // than 3, so it is cut to "1.234"; setText fires this watcher again, and the
                    // shorter text then passes.
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > digits) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + digits + 1);
                        editTextSaleNW.setText(charSequence);
                        editTextSaleNW.setSelection(charSequence.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the dot.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    editTextSaleNW.setText(charSequence);
                    editTextSaleNW.setSelection(2);
                }

                // A leading zero may be followed only by a dot: "07" is reset to "0", while "0.7"
                // is kept.
                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        editTextSaleNW.setText(charSequence.subSequence(0, 1));
                        editTextSaleNW.setSelection(1);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs only while the user is typing in the net field: if net, gross or tare is
                // empty, or if gross − tare no longer equals the typed net, gross and tare are
                // cleared so that the three values shown never disagree.
                if (editTextSaleNW.isFocused()) {
                    if (TextUtils.isEmpty(editTextSaleNW.getText().toString()) || TextUtils.isEmpty(etYfmz.getText().toString()) || TextUtils.isEmpty(etYfpz.getText().toString())) {
                        etYfmz.setText("");
                        etYfpz.setText("");
                    } else {
                        if (subtract(etYfmz.getText().toString(), etYfpz.getText().toString()) != Double.parseDouble(editTextSaleNW.getText().toString())
                        ) {
                            etYfmz.setText("");
                            etYfpz.setText("");
                        }
                    }
                }

                // An empty net forces items to "0", and "0." is left alone until more digits
                // arrive. Items are recomputed when gross or tare has focus, or whenever the items
                // field itself does not have focus, so a count the user is typing is not
                // overwritten. Example: net 10.4 with single weight 0.5 gives 20.8, which
                // Math.round turns into 21. A single weight of zero or less leaves items
                // unchanged.
                if (TextUtils.isEmpty(editable)) {
                    editTextSaleItems.setText("0");
                    return;
                } else {
                    if (TextUtils.equals(editTextSaleNW.getText().toString(), "0.")) {
                        return;
                    } else {
                        if (etYfmz.isFocused() || etYfpz.isFocused() || !editTextSaleItems.isFocused()) {
                            double weight = Double.parseDouble(editable.toString());
                            if (Double.parseDouble(dataHasMap.get("iSingWeight")) > 0) {
                                double items = weight / Double.parseDouble(dataHasMap.get("iSingWeight"));
                                long round = Math.round(items);
                                editTextSaleItems.setText(String.format("%s", round));
                            } else {
                                return;
                            }
                        }
                    }

                }
            }

        });

        // The gross-weight field applies the same decimal, lone-dot and leading-zero rules as the
        // net field.
        etYfmz.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > digits) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + digits + 1);
                        etYfmz.setText(charSequence);
                        etYfmz.setSelection(charSequence.length());
                    }
                }
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    etYfmz.setText(charSequence);
                    etYfmz.setSelection(2);
                }

                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        etYfmz.setText(charSequence.subSequence(0, 1));
                        etYfmz.setSelection(1);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Acts only when gross and tare are both filled and gross is not below tare;
                // otherwise net keeps its previous value. Writing net fires the net watcher, which
                // recomputes items because gross has focus.
                if (TextUtils.isEmpty(etYfpz.getText().toString()) || TextUtils.isEmpty(etYfmz.getText().toString())) {

                } else {
                    if (Double.parseDouble(etYfmz.getText().toString()) - Double.parseDouble(etYfpz.getText().toString()) >= 0) {
                        editTextSaleNW.setText(subtract(etYfmz.getText().toString(), etYfpz.getText().toString()) + "");
                    }
                }
            }

        });
        // The tare field mirrors the gross field: the same input rules, and the same recomputation
        // of net when both values are present.
        etYfpz.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > digits) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + digits + 1);
                        etYfpz.setText(charSequence);
                        etYfpz.setSelection(charSequence.length());
                    }
                }
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    etYfpz.setText(charSequence);
                    etYfpz.setSelection(2);
                }

                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        etYfpz.setText(charSequence.subSequence(0, 1));
                        etYfpz.setSelection(1);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (TextUtils.isEmpty(etYfpz.getText().toString()) || TextUtils.isEmpty(etYfmz.getText().toString())) {

                } else {
                    if (Double.parseDouble(etYfmz.getText().toString()) - Double.parseDouble(etYfpz.getText().toString()) >= 0) {
                        editTextSaleNW.setText(subtract(etYfmz.getText().toString(), etYfpz.getText().toString()) + "");
                    }

                }
            }

        });
        // Item edits drive the net weight only while the items field has focus. Example: single
        // weight 0.5 and 21 items give net "10.5". Because items has focus and net does not, the
        // net watcher that this fires neither clears gross and tare nor rewrites items. An emptied
        // items field sets net to "0".
        editTextSaleItems.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    editTextSaleNW.setText("0");
                    return;
                } else {
                    if (editTextSaleItems.isFocused()) {
                        double items = Double.parseDouble(editable.toString());
                        double value = Double.parseDouble(dataHasMap.get("iSingWeight")) * items;
                        editTextSaleNW.setText(String.format("%s", value + ""));
                    }
                }
            }

        });
    }

    /**
     * 浮点数相减
     */
    public static double subtract(String d1, String d2) {
        // BigDecimal built from the strings avoids binary rounding: "0.3" − "0.1" returns 0.2,
        // where double subtraction gives 0.19999999999999998. Non-numeric text throws
        // NumberFormatException.
        BigDecimal bd1 = new BigDecimal(d1);
        BigDecimal bd2 = new BigDecimal(d2);
        return bd1.subtract(bd2).doubleValue();
    }


    /**
     * Maximum decimal places allowed in the net, gross and tare fields; the watchers read it each
     * time they fire.
     */
    private int digits = 3;

    /**
     * One handler for four views: submit, the date picker, the time picker and the driver search
     * screen.
     */
    @OnClick({R.id.textViewDeiver, R.id.textViewTime, R.id.textViewDate, R.id.buttonOK})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonOK:
                // Gross and tare are required only for this enterprise id; for every other
                // enterprise they may be left blank and are then sent as "0".
                if (TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191009")) {
                    if (TextUtils.isEmpty(etYfmz.getText().toString())) {
                        T.show("请输入原发毛重");
                        return;
                    }
                    if (TextUtils.isEmpty(etYfpz.getText().toString())) {
                        T.show("请输入原发皮重");
                        return;
                    }
                }

                String weight = editTextSaleNW.getText().toString();
                // Net weight must be present and non-zero and must not exceed the remaining
                // quantity when one is given; for example, with iNums "30" a net of 31 is
                // rejected.
                if (!TextUtils.isEmpty(weight)) {
                    double w = Double.parseDouble(weight);
                    if (w == 0) {
                        T.show("原发净重不能为0");
                        return;
                    }
                    if (!dataHasMap.get("iNums").isEmpty() && (w > Double.parseDouble(dataHasMap.get("iNums")))) {
                        T.show("重量不能大于剩余数量");
                        return;
                    }
                } else {
                    T.show("请输入原发净重");
                    return;
                }
                // Only an empty items field stops submission; the placeholder text or any other
                // value passes.
                if (TextUtils.equals(editTextSaleItems.getText().toString(), "0(单包重为0不能输入)") || !TextUtils.isEmpty(editTextSaleItems.getText().toString())) {
                } else {
                    T.show("请输入件数");
                    return;
                }

                if (driver == null) {
                    T.show("请选择司机");
                    return;
                }
                // For the queue-mode enterprise, submission also needs a loaded queue-mode type
                // list.
                if (TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ce85c879-934b-fafb-4d68-4a5d00180706")) {
                    if (DataManager.getInstance().getTypePDFS().size() == 0) {
                        T.show("请选择排队方式");
                        return;
                    }
                }
                // The button is disabled before posting so repeated taps cannot send duplicate
                // orders; every failure callback re-enables it and dismisses the dialog.
                buttonOK.setClickable(false);
                buttonOK.setEnabled(false);
                loadingDialog = DialogUtil.createLoadingDialog(context);
                HashMap<String, Object> params = new HashMap<>();
                params.put("cTruckName", driver.getcTruckName());
                params.put("cCreNo", driver.getcCreNo());
                params.put("cInvCode", dataHasMap.get("cInvCode"));
                params.put("BillType", 0);
                // First post: a vehicle check on truck name, id number and inventory code with
                // BillType 0, under the default account id.
                HttpUtil.post(context, ServerIP.BizIP, ServerIP.acountid, "10310000010", params, new JsonProcessor() {
                    @Override
                    public void process(JsonEntity jsonEntity) {
                        // A response that arrives after the screen has started finishing is
                        // dropped, so no view or dialog of a closing screen is touched.
                        if (isFinishing()) {
                            return;
                        }
                        if (jsonEntity.isSuccess()) {
                            // When the enterprise flag getWhpsh is "True" and the plan's C01
                            // matches the literal checked here, a second check posts plate, id
                            // number, phone and enterprise id, and only its success continues to
                            // the order. All other cases go straight to the order.
                            if (TextUtils.equals(QyManager.getInstance().getWhpsh(),"True")) {
                                if (TextUtils.equals(planList.getValueHasMap().get("C01"), "是")) {
                                    HashMap<String, Object> param = new HashMap<>();
                                    param.put("clbh", driver.getcTruckName());
                                    param.put("sfzh", driver.getcCreNo());
                                    param.put("tele", driver.getcDriPhone());
                                    param.put("entpid", QyManager.getInstance().getEnterprise_id());
                                    HttpUtil.post(context, ServerIP.LoginIP, "10210000056", param, new JsonProcessor() {
                                        @Override
                                        public void process(JsonEntity jsonEntity) {
                                            if (jsonEntity.isSuccess()) {
                                                VerifyingVehiclesSuccess();
                                            } else {
                                                loadingDialog.dismiss();
                                                buttonOK.setClickable(true);
                                                buttonOK.setEnabled(true);
                                                T.show(jsonEntity.getMessage());
                                            }
                                        }
                                    });
                                } else {
                                    VerifyingVehiclesSuccess();
                                }
                            } else {
                                    VerifyingVehiclesSuccess();
                            }
                        } else {
                            buttonOK.setClickable(true);
                            buttonOK.setEnabled(true);
                            loadingDialog.dismiss();
                            T.show(jsonEntity.getMessage());
                        }
                    }
                });

                break;
            case R.id.textViewDate:
                // The picker allows the current and the next year and preselects today; one is
                // added to the month because Calendar months start at zero. The picked date is
                // written as year-month-day into the view that was clicked.
                final DatePicker datePicker = new DatePicker(this);
                final Calendar calendar = Calendar.getInstance();
                datePicker.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);
                datePicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                datePicker.show();
                datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        ((TextView) view).setText(String.format("%s-%s-%s", year, month, day));
                        if (view.getId() == R.id.textViewSend) {
                            calendar.add(Calendar.DAY_OF_MONTH, +2);
                            textViewDate.setText(String.format("%s-%s-%s", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
                        }
                    }
                });
                break;
            case R.id.textViewTime:
                // The picked time is shown as "hour:minute"; seconds are added only at submit.
                TimePicker timePicker = new TimePicker(this);
                timePicker.setTopLineVisible(false);
                timePicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        textViewTime.setText(String.format("%s:%s", hour, minute));
                    }
                });
                timePicker.show();
                break;
            case R.id.textViewDeiver:
                // Opens driver search with flag 0 and waits for a result; the chosen Driver
                // arrives in onActivityResult.
                Intent gointent = new Intent(context, DriverSearchActivity.class);
                gointent.putExtra("flag", 0);
                startActivityForResult(gointent, DRIVER_INFO);
                break;
            default:
                break;
        }
    }

    /**
     * Builds and posts the order. Identifiers come from the plan map, the operator from the
     * logged-in user, the weights from the fields, and the vehicle and licence data from the
     * chosen driver. Items are parsed as an int unless the field holds the zero-weight
     * placeholder, which sends 0; blank gross or tare is sent as "0".
     */
    private void VerifyingVehiclesSuccess() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("WLDH", dataHasMap.get("WLDH"));
        params.put("BillNo", dataHasMap.get("BillNo"));
        params.put("DetailBillNo", dataHasMap.get("DetailBillNo"));
        params.put("Operator", UserManager.getInstance().getUser().getUserName());
        params.put("iPreNums", editTextSaleNW.getText().toString());
        params.put("iPreItems", TextUtils.equals("0(单包重为0不能输入)", editTextSaleItems.getText().toString()) ? 0 : Integer.parseInt(editTextSaleItems.getText().toString()));
        String yfmz = etYfmz.getText().toString().trim();
        params.put("yfmz", TextUtils.isEmpty(yfmz) ? "0" : yfmz);
        String yfpz = etYfpz.getText().toString().trim();
        params.put("yfpz", TextUtils.isEmpty(yfpz) ? "0" : yfpz);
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
        // Truck type and dump type are sent as display names, looked up in DataManager by the
        // driver's clzs and xhfs values.
        params.put("cTruckType", DataManager.getInstance().getNameCLZS().get(driver.getClzs()));
        params.put("dumpType", DataManager.getInstance().getNameXHFS().get(driver.getXhfs()));

        params.put("cPreOrderType", 12);
        params.put("cMobileType", "Android");
        params.put("DFBD", etPoundsNumber.getText().toString());
        params.put("bfpcd_c11", etFhdd.getText().toString());
        // For the port and the YSMS spinner, position 0 means no choice and sends an empty string;
        // any other position sends the value of the type entry at the same index. The queue mode
        // is taken from its selected position, including 0, whenever its type list is not empty.
        params.put("port", spinnerGk.getSelectedItemPosition() > 0 ? DataManager.getInstance().getTypeGK().get(spinnerGk.getSelectedItemPosition()).getValue() : "");
        params.put("ship", etCh.getText().toString().trim());

        params.put("cRemark", editTextRemark.getText().toString());
        params.put("YSMS", spinner.getSelectedItemPosition() > 0 ? DataManager.getInstance().getTypeSHYS().get(spinner.getSelectedItemPosition()).getValue() : "");
        params.put("pdfs", DataManager.getInstance().getTypePDFS().size() > 0 ?
                DataManager.getInstance().getTypePDFS().get(spinnerPdfs.getSelectedItemPosition()).getValue() : "");
        String cTransCode, cTransName;
        // A carrier chosen in the spinner overrides the plan's own carrier; with no choice, the
        // plan's cTransCode and cTransName are sent.
        if (spinnerYsdw.getSelectedItemPosition() > 0) {
            cTransCode = DataManager.getInstance().getTypeCYS().get(spinnerYsdw.getSelectedItemPosition()).getValue();
            cTransName = DataManager.getInstance().getNameCYS().get(spinnerYsdw.getSelectedItemPosition());
        } else {
            cTransCode = dataHasMap.get("cTransCode");
            cTransName = dataHasMap.get("cTransName");
        }
        params.put("cTransCode", cTransCode);
        params.put("cTransName", cTransName);
        params.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());
        // The plan's extra fields C01 through C15 are passed through unchanged.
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
        // Only this enterprise id also sends the driver's vehicle size and classification fields.
        if (TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191019")) {
            params.put("BFCLZD_CJ", driver.getCtcd());
            params.put("BFCLZD_CD", driver.getCxcd());
            params.put("BFCLZD_KD", driver.getCxkd());
            params.put("BFCLZD_GK", driver.getDpgd());
            params.put("BFCLZD_LJWZ", driver.getLjwz());
            params.put("BFCLZD_CLFL", driver.getClfl());
        }
        // 账套
        String acc;
        // These five enterprise ids post under the plan's own Accountid; all others use the
        // default account id.
        if (TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0190516")
                || TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191115")
                || TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191116")
                || TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191117")
                || TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191118")) {
            acc = dataHasMap.get("Accountid");
        } else {
            acc = ServerIP.acountid;
        }
        // Order post: success moves on to the driver record, and failure restores the button,
        // closes the dialog and shows the server message.
        HttpUtil.post(context, ServerIP.BizIP, acc, "10310000013", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                if (isFinishing()) {
                    return;
                }
                if (jsonEntity.isSuccess()) {
                    subDriverInfo();
                } else {
                    buttonOK.setClickable(true);
                    buttonOK.setEnabled(true);
                    loadingDialog.dismiss();
                    T.show(jsonEntity.getMessage());
                }
            }
        });
    }

    /**
     * 提交司机数据，不关心服务器结果
     */
    private void subDriverInfo() {
        // Sends the driver and vehicle record under the enterprise id and user name. Axle type and
        // dump type are sent as codes from DataManager's type lists, unlike the display names used
        // in the order. The callback closes the dialog, returns RESULT_OK and finishes for any
        // response, so once the order post has succeeded the caller always sees success.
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

    /**
     * Created in onClick before the first post; dismissed in every failure callback and in
     * subDriverInfo's final callback.
     */
    private AlertDialog loadingDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from driver search replaces the driver; a cancel keeps the earlier
        // choice. The label shows plate and driver name.
        if (requestCode == DRIVER_INFO) {
            if (resultCode == Activity.RESULT_OK) {
                driver = (Driver) data.getSerializableExtra("data");
                textViewDeiver.setText(driver.getcTruckName() + " " + driver.getcDriverName());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding releases the ButterKnife views; the driverInfo entry kept through SpUtil is
        // then removed.
        bind.unbind();
        SpUtil.remove(this, "driverInfo");
    }
}
