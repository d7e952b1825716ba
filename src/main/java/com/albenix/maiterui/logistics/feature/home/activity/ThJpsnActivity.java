/*
 * Turns a plan record passed in the Intent into a delivery booking. It lists the plan's fields,
 * lets the user enter a weight and a remark and pick a driver, then submits. The driver is picked
 * in DriverSearchActivity and comes back through onActivityResult into the driver field, which the
 * OK handler requires. Submission is a chain of asynchronous posts, each started from the previous
 * one's success callback: a vehicle check, an optional second check, the booking itself and a
 * driver-info upload. The OK button stays disabled and a loading dialog shows until a failure
 * re-enables the button or the last reply closes the screen with RESULT_OK.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class ThJpsnActivity extends ToolBarActivity {
    @BindView(R.id.textViewOrderNo)
    TextView textViewOrderNo;
    @BindView(R.id.ll_add_view)
    LinearLayout llAddView;
    @BindView(R.id.editTextSaleNW)
    EditText editTextSaleNW;
    @BindView(R.id.textViewDeiver)
    TextView textViewDeiver;
    @BindView(R.id.editTextRemark)
    EditText editTextRemark;
    @BindView(R.id.buttonOK)
    Button buttonOK;

    /**
     * Field values of the plan, read once in onCreate. The OK handler and the booking request read
     * keys such as OrderBillNo, iNums, BillNo and C01 to C15 from it.
     */
    private HashMap<String, String> dataHasMap;
    private PlanList planList;

    /**
     * The chosen driver, null until onActivityResult receives one. It is checked before any
     * request is sent and is read by every later request.
     */
    private Driver driver;
    /**
     * Request code that matches the driver picker's reply in onActivityResult.
     */
    private static final int DRIVER_INFO = 0x01;

    private AlertDialog loadingDialog;
    /**
     * Maximum number of digits kept after the decimal point in the weight field.
     */
    private int digits = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_th_jpsn);
        ButterKnife.bind(this);
        // The plan must be passed as a Parcelable under "data"; planList and its map are used
        // without null checks from here on.
        planList = getIntent().getParcelableExtra("data");
        dataHasMap = planList.getValueHasMap();
        initView();
        initClick();
    }

    private void initView() {
        textViewOrderNo.setText("通知单号：" + dataHasMap.get("OrderBillNo"));
        // Rows are cleared first so the list shows exactly one row per key, even if this method
        // runs again.
        llAddView.removeAllViews();
        for (int i = 0; i < planList.getKeyList().size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_plan_list, null);
            TextView tv_left_text = view.findViewById(R.id.tv_left_text);
            // A key with no value shows as an empty string, so the row reads "Title: " rather than
            // "Title: null".
            String value = planList.getValueHasMap().get(planList.getKeyList().get(i).getField_name()) == null ? "" : planList.getValueHasMap().get(planList.getKeyList().get(i).getField_name());
            tv_left_text.setText(planList.getKeyList().get(i).getField_title() + ": " + value);
            llAddView.addView(view);
        }
    }

    private void initClick() {

        editTextSaleNW.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //保留两位小数
                if (s.toString().contains(".")) {
                    // Counts the digits after the point. For "12.345" the length is 6 and the
                    // point sits at index 2, so 6 - 1 - 2 = 3, which exceeds 2. The text is then
                    // cut at index 2 + 2 + 1 = 5 to "12.34" and the cursor moves to the end.
                    // setText re-enters this listener with the shorter text, which then passes the
                    // check.
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                        editTextSaleNW.setText(s);
                        editTextSaleNW.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0." and the cursor goes after the point, at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editTextSaleNW.setText(s);
                    editTextSaleNW.setSelection(2);
                }

                //保证第一位为0时候只能输入小数点开头或只输入0
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    // A leading zero followed by anything other than a point, such as "05", is
                    // reset to "0". Text such as "0.5" is left alone.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editTextSaleNW.setText(s.subSequence(0, 1));
                        editTextSaleNW.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.buttonOK, R.id.textViewDeiver})
    public void onClick(View view) {
        // A single handler serves both clickable views, which are told apart by id.
        switch (view.getId()) {
            case R.id.textViewDeiver:
                Intent intent = new Intent(context, DriverSearchActivity.class);
                intent.putExtra("flag", 1);
                // Opens the driver picker under DRIVER_INFO; the chosen driver arrives later in
                // onActivityResult.
                startActivityForResult(intent, DRIVER_INFO);
                break;
            case R.id.buttonOK:
                String iPreNums = editTextSaleNW.getText().toString();
                // An empty weight stops here with a toast, before any parsing.
                if (iPreNums.isEmpty()) {
                    T.show("请输入重量");
                    return;
                }

                double preNum = Double.parseDouble(iPreNums);

                //判断输入的重量是否大于剩余数量
                if (!dataHasMap.get("iNums").isEmpty()) {
                    if (preNum > Double.parseDouble(dataHasMap.get("iNums"))) {
                        T.show("重量不能大于剩余数量");
                        return;
                    }
                }

                // The driver check comes after the weight checks, so the user sees weight problems
                // first.
                if (driver == null) {
                    T.show("请选择司机");
                    return;
                }

                // The button is disabled before the first post, so repeated taps cannot start a
                // second submission. Every failure branch below turns it back on and dismisses the
                // dialog.
                buttonOK.setClickable(false);
                buttonOK.setEnabled(false);
                loadingDialog = DialogUtil.createLoadingDialog(context);

                // The first request sends the chosen truck and id number together with the plan's
                // inventory code.
                final HashMap<String, Object> car_data = new HashMap<>();
                car_data.put("cTruckName", driver.getcTruckName());
                car_data.put("cCreNo", driver.getcCreNo());
                car_data.put("cInvCode", dataHasMap.get("cInvCode"));
                car_data.put("BillType", 1);
                HttpUtil.post(context, ServerIP.BizIP, ServerIP.acountid, "10310000010", car_data, new JsonProcessor() {
                    @Override
                    public void process(JsonEntity jsonEntity) {
                        //该Activity已经finish的时候不处理请求
                        if (isFinishing()) {
                            return;
                        }
                        if (jsonEntity.isSuccess()) {
                            // The second check runs only when the enterprise setting reads exactly
                            // "True" and the plan's C01 field equals the given text. Otherwise the
                            // booking goes out directly.
                            if (TextUtils.equals(QyManager.getInstance().getWhpfh(), "True")) {
                                if (TextUtils.equals(planList.getValueHasMap().get("C01"), "是")) {
                                    HashMap<String, Object> dataMap = new HashMap<>();
                                    dataMap.put("clbh", driver.getcTruckName());
                                    dataMap.put("sfzh", driver.getcCreNo());
                                    dataMap.put("tele", driver.getcDriPhone());
                                    dataMap.put("entpid", QyManager.getInstance().getEnterprise_id());
                                    HttpUtil.post(context, ServerIP.LoginIP, "10210000056", dataMap, new JsonProcessor() {
                                        @Override
                                        public void process(JsonEntity jsonEntity) {
                                            if (jsonEntity.isSuccess()) {
                                                VerifyingVehiclesSuccess();
                                            } else {
                                                buttonOK.setClickable(true);
                                                buttonOK.setEnabled(true);
                                                loadingDialog.dismiss();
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
        }
    }

    /**
     * Builds the booking from the plan map, the weight and remark as typed, the chosen driver and
     * the current user and enterprise, then posts it. On success the server's message is passed on
     * to the driver upload.
     */
    private void VerifyingVehiclesSuccess() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("WLDH", dataHasMap.get("WLDH"));
        data.put("BillNo", dataHasMap.get("BillNo"));
        data.put("DetailBillNo", dataHasMap.get("DetailBillNo"));
        data.put("Operator", UserManager.getInstance().getUser().getUserName());
        data.put("iPreNums", editTextSaleNW.getText().toString());
        // The item count is sent as 0; only the weight comes from user input.
        data.put("iPreItems", 0);
        data.put("cTruckName", driver.getcTruckName());
        data.put("cDriPhone", driver.getcDriPhone());
        data.put("cDriverName", driver.getcDriverName());
        data.put("cTruckMode", driver.getCllx());
        data.put("cCreNo", driver.getcCreNo());
        data.put("cPreOrderType", 12);
        data.put("cMobileType", "Android");
        // Truck type is the display name looked up by the driver's clzs code. subDriverInfo looks
        // up the same code for its axleType.
        data.put("cTruckType", DataManager.getInstance().getNameCLZS().get(driver.getClzs()));
        data.put("BLDH", "");
        data.put("iRatifyCapacity", driver.getiRatifyCapacity());
        data.put("yszh", driver.getYszh());
        data.put("cyzgzh", driver.getCyzh());
        data.put("xszh", driver.getXszh());
        data.put("port", "");
        data.put("ship", "");
        data.put("cRemark", editTextRemark.getText().toString());
        data.put("YSMS", "");
        data.put("cTransCode", QyManager.getInstance().getcTransCode());
        data.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());

        //自定义字段
        data.put("C01", dataHasMap.get("C01"));
        // The custom fields C01 to C15 are copied as they are; a key missing from the plan map is
        // sent as null.
        data.put("C02", dataHasMap.get("C02"));
        data.put("C03", dataHasMap.get("C03"));
        data.put("C04", dataHasMap.get("C04"));
        data.put("C05", dataHasMap.get("C05"));
        data.put("C06", dataHasMap.get("C06"));
        data.put("C07", dataHasMap.get("C07"));
        data.put("C08", dataHasMap.get("C08"));
        data.put("C09", dataHasMap.get("C09"));
        data.put("C10", dataHasMap.get("C10"));
        data.put("C11", dataHasMap.get("C11"));
        data.put("C12", dataHasMap.get("C12"));
        data.put("C13", dataHasMap.get("C13"));
        data.put("C14", dataHasMap.get("C14"));
        data.put("C15", dataHasMap.get("C15"));

        HttpUtil.post(context, ServerIP.BizIP, ServerIP.acountid, "10310000023", data, new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                //该Activity已经finish的时候不处理请求
                if (isFinishing()) {
                    return;
                }
                if (jsonEntity.isSuccess()) {
                    subDriverInfo(jsonEntity.getMessage());
                } else {
                    buttonOK.setClickable(true);
                    buttonOK.setEnabled(true);
                    loadingDialog.dismiss();
                    T.show(jsonEntity.getMessage());
                }
            }
        });
    }

    //提交司机信息
    private void subDriverInfo(String oderNo) {
        // Uploads the driver and vehicle details to the login server as the last step of the
        // chain.
        HashMap<String, Object> data = new HashMap<>();
        data.put("plate_number", driver.getcTruckName());
        data.put("driver", driver.getcDriverName());
        data.put("phone", driver.getcDriPhone());
        data.put("idnumber", driver.getcCreNo());
        data.put("capacity", driver.getiRatifyCapacity());
        data.put("id", QyManager.getInstance().getEnterprise_id());
        data.put("username", UserManager.getInstance().getUser().getUserName());
        // getTypeCLZS must hold an entry for the driver's clzs code, because getCode() is called
        // on the result.
        data.put("axleType", DataManager.getInstance().getTypeCLZS().get(driver.getClzs()).getCode());
        data.put("vehicleBrand", driver.getCllx());
        data.put("yszh", driver.getYszh());
        data.put("cyzgzh", driver.getCyzh());
        data.put("xszh", driver.getXszh());
        data.put("dumpType", "");
        HttpUtil.post(this, ServerIP.LoginIP, "10310000017", data, new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                //该Activity已经finish的时候不处理请求
                if (isFinishing()) {
                    return;
                }
                // This reply ends the flow whether or not jsonEntity reports success: the dialog
                // closes, RESULT_OK goes back to the caller and the screen finishes.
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
        // Only a RESULT_OK reply to DRIVER_INFO replaces the driver, so a cancelled pick keeps any
        // earlier choice.
        if (requestCode == DRIVER_INFO) {
            if (resultCode == RESULT_OK) {
                driver = (Driver) data.getSerializableExtra("data");
                // The label shows the truck name and the driver name, separated by a space.
                textViewDeiver.setText(driver.getcTruckName() + " " + driver.getcDriverName());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the "driverInfo" entry stored through SpUtil whenever this screen is destroyed.
        SpUtil.remove(this, "driverInfo");
    }
}
