/*
 * Drives an order form for one commodity whose net weight, piece count and total price are kept in
 * step while the user picks an unloading entry from the price list received from the previous
 * screen. The commodity and price list come from the launching intent, getMoney loads the balance
 * into moneys and the balance label, and the address spinner's listener reloads that balance for
 * the chosen entry's Cfree1 value. For one fixed enterprise id, two extra fields use type-ahead
 * popups fed by server lookups, and only a value picked from a popup counts as filled in. confirm
 * checks the inputs, compares the total with the shown balance and posts the order; on success
 * subDriverInfo posts the driver details and then closes the screen whatever that second response
 * says.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.gangwantechlibrary.component.util.DialogUtil;
import com.albenix.gangwantechlibrary.component.util.GsonUtil;
import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.DataManager;
import com.albenix.maiterui.logistics.component.manager.QyManager;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.manager.UserManager;
import com.albenix.maiterui.logistics.component.model.Commodity;
import com.albenix.maiterui.logistics.component.model.Data;
import com.albenix.maiterui.logistics.component.model.Data1;
import com.albenix.maiterui.logistics.component.model.Driver;
import com.albenix.maiterui.logistics.component.model.Money;
import com.albenix.maiterui.logistics.component.model.RegionalPrice;
import com.albenix.maiterui.logistics.component.util.DoubleUtil;
import com.albenix.maiterui.logistics.component.util.SpUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen state lives in the fields below, and the text watchers, spinner listener and network
 * callbacks all read and write it on the UI thread.
 */
public class ElectricityOrderDetailActivity extends ToolBarActivity {
    /**
     * ButterKnife fills these views in onCreate and clears them in onDestroy, so they are only
     * usable between those two calls.
     */
    @BindView(R.id.imageView48)
    ImageView imageView48;
    @BindView(R.id.textViewOrderNo)
    TextView textViewOrderNo;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textViewSend)
    TextView textViewSend;
    @BindView(R.id.textViewPrice)
    TextView textViewPrice;
    @BindView(R.id.textViewInvName)
    TextView textViewInvName;
    @BindView(R.id.textView126)
    TextView textView126;
    @BindView(R.id.textViewTotalPrice)
    TextView textViewTotalPrice;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.editTextSaleItems)
    EditText editTextSaleItems;
    @BindView(R.id.textVIewNum)
    TextView textVIewNum;
    @BindView(R.id.editTextSaleNW)
    EditText editTextSaleNW;
    @BindView(R.id.textViewWeight)
    TextView textViewWeight;
    @BindView(R.id.textViewSingleWeight)
    TextView textViewSingleWeight;
    @BindView(R.id.textViewDeiver)
    TextView textViewDeiver;
    @BindView(R.id.remarkEditTextView)
    EditText remarkEditTextView;
    @BindView(R.id.buttonOK)
    Button buttonOK;
    @BindView(R.id.textView43)
    TextView textView43;
    @BindView(R.id.textViewMoney)
    TextView textViewMoney;
    @BindView(R.id.spinnerAddress)
    Spinner spinnerAddress;
    @BindView(R.id.linearLayoutAddress)
    LinearLayout linearLayoutAddress;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.spinnerTranf)
    Spinner spinnerTranf;
    @BindView(R.id.etJsdw)
    EditText etJsdw;
    @BindView(R.id.etSjcy)
    EditText etSjcy;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvJsdw)
    TextView tvJsdw;
    @BindView(R.id.llSjcy)
    LinearLayout llSjcy;
    /**
     * Returned by ButterKnife.bind and kept only so onDestroy can release the bound views.
     */
    private Unbinder bind;
    private Commodity commodity;
    private Driver driver;
    /**
     * Starts empty, so the first getMoney call sends an empty fkfs; the address listener then sets
     * it to the selected price entry's Cfree1 value, and confirm sends whatever it holds at that
     * moment.
     */
    private String fkfs = "";
    /**
     * Index i here is also item i of the address spinner, so every lookup uses
     * getSelectedItemPosition directly as the list index.
     */
    private List<RegionalPrice> prices;
    /**
     * Stays null until the first successful getMoney response; calCountAndPrice does nothing while
     * it is null or empty.
     */
    private List<Money> moneys;
    /**
     * Used both as the extra passed to DriverSearchActivity and as the request code that
     * onActivityResult checks.
     */
    private static final int DRIVER_INFO = 1;
    private AlertDialog loadingDialog;
    /**
     * These two lists are the same instances the popup adapters hold, so they are cleared and
     * refilled in place rather than replaced.
     */
    private List<String> sjcyNameList = new ArrayList<>();
    private List<String> jsdwNameList = new ArrayList<>();

    private PopupWindow ppwSjcy;
    /**
     * The value of the item picked from the popup; editing the text by hand sets it back to null,
     * and confirm rejects null or empty.
     */
    private String sjcy;
    private ArrayAdapter<String> sjcyAdapter;
    /**
     * Set just before the picked text is written into the field, so the watcher can tell a pick
     * from typing and skip the new lookup.
     */
    private boolean isSelectSjcy;
    /**
     * Replaced by each lookup response; item i matches item i of sjcyNameList, because the names
     * are rebuilt from it.
     */
    private List<Data> sjcyDataList;
    private ArrayAdapter<String> jsdwAdapter;
    private boolean isSelectJsdw;
    private PopupWindow ppwJsdw;
    private String jsdw;
    private List<Data> jsdwDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity_order_detail);
        // Views must be bound before initView and initClick touch them.
        bind = ButterKnife.bind(this);
        initView();
        // Runs before the listeners exist, so this first balance request uses the empty starting
        // fkfs.
        getMoney(fkfs);
        initClick();
    }

    /**
     * Fills the fixed parts of the form from the intent extras "commodity" and "prices", and fills
     * the three spinners.
     */
    private void initView() {
        //获取上各界面传递的值
        commodity = getIntent().getParcelableExtra("commodity");
        // The address spinner items below come from this list, in the same order.
        prices = getIntent().getParcelableArrayListExtra("prices");
        //设置商品相关的信息
        textViewInvName.setText(commodity.getCInvName());
        textViewSingleWeight.setText(commodity.getiSingWeight() + "");
        //设置卸货地点
        List<String> address = new ArrayList<>();
        // Each spinner item is the toString of the matching price entry, which keeps spinner
        // position and list index aligned.
        for (int i = 0; i < prices.size(); i++) {
            address.add(prices.get(i).toString());
        }
        initAdapter(address, spinnerAddress);
        // The two optional spinners show DataManager name lists; confirm reads the matching type
        // lists at the same position.
        initAdapter(DataManager.getInstance().getNameDSYS(), spinner);
        initAdapter(DataManager.getInstance().getNameCYS(), spinnerTranf);
        // The extra row and the label below apply only to this one enterprise id; confirm repeats
        // the same check before requiring and sending sjcy and jsdw.
        if (TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0190829")) {
            llSjcy.setVisibility(View.VISIBLE);
            if (prices != null && !prices.isEmpty()) {
                // The label follows the first price entry's cCCCode; any code other than the two
                // handled keeps the layout's text.
                if (TextUtils.equals(prices.get(0).getcCCCode(), "1"))//1-送达客户
                {
                    tvJsdw.setText("送达客户");
                } else if (TextUtils.equals(prices.get(0).getcCCCode(), "0"))//0-业务员
                {
                    tvJsdw.setText("业务员");
                }
            } else {
                // With no price entries there is nothing to pick the label from, so the user is
                // sent a message through T.show instead.
                com.albenix.gangwantechlibrary.component.util.T.show("数据错误，请联系管理员！");
            }

        }
    }

    /**
     * Wraps the list in a standard spinner adapter; the adapter reads the given list, so the list
     * must not be changed while the spinner is in use.
     */
    private void initAdapter(List<String> stringList, Spinner spinner) {
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stringList);
        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(stringArrayAdapter);
    }


    /**
     * Wires the watchers that keep net weight, piece count and total in step, the address
     * listener, and the two type-ahead fields.
     */
    private void initClick() {
        //设置各种输入框的事件
        //设置小件数的输入事件
        editTextSaleItems.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A cleared piece count resets net weight and total to "0"; writing "0" fires the
                // weight watcher, which does nothing because this field, not the weight field, has
                // focus.
                if (TextUtils.isEmpty(editable)) {
                    editTextSaleNW.setText("0");
                    textViewTotalPrice.setText("0");
                    return;
                }
                // The focus check stops a loop: when calCountAndPrice writes a count while the
                // weight field has focus, this watcher skips the calculation.
                if (editTextSaleItems.isFocused()) {
                    // Example: 3 pieces at a single weight of 2.5 give 7.5 net weight; with the
                    // selected entry's iInvSCost at 100 the total is 750, and both are formatted
                    // by DoubleUtil.twoDecimalPlaces.
                    double number = Double.parseDouble(editable.toString());
                    //根据小件数计算净重
                    double weight = number * commodity.getiSingWeight();
                    editTextSaleNW.setText(DoubleUtil.twoDecimalPlaces(weight));
                    //计算总价
                    double total = weight * prices.get(spinnerAddress.getSelectedItemPosition()).getiInvSCost();
                    textViewTotalPrice.setText(DoubleUtil.twoDecimalPlaces(total));
                }
            }
        });


        // Mirror of the piece-count watcher: weight typed by the user drives the count and total
        // through calCountAndPrice.
        editTextSaleNW.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A cleared weight resets the count and total to "0", and the count watcher skips
                // because the count field lacks focus.
                if (TextUtils.isEmpty(editable)) {
                    editTextSaleItems.setText("0");
                    textViewTotalPrice.setText("0");
                    return;
                }
                // Only typing into this field recalculates; weights written by the count watcher
                // arrive while this field has no focus.
                if (editTextSaleNW.isFocused()) {
                    calCountAndPrice();
                }
            }
        });

        //设置收货地址的点击事件
        spinnerAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                //计算价格
                textViewPrice.setText("￥" + prices.get(spinnerAddress.getSelectedItemPosition()).getiInvSCost());
                // fkfs follows the selected entry so that the balance request and the order both
                // use it.
                fkfs = prices.get(spinnerAddress.getSelectedItemPosition()).getCfree1();
                // The balance request is asynchronous, so it cannot affect the calculation run on
                // the next line.
                getMoney(fkfs);
                // Runs with the moneys list left by an earlier response; before any response has
                // arrived it returns at once.
                calCountAndPrice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //输入承运单位时联想查询
        etSjcy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Typing starts a new lookup, while clearing the field or writing a picked item only
            // hides the popup.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() < 1 || isSelectSjcy) {
                    if (ppwSjcy != null) {
                        ppwSjcy.dismiss();
                    }
                } else {
                    // Any typed change drops the earlier pick, so the field counts as filled only
                    // after the user picks again from the popup.
                    sjcy = null;
                    sjcyInfo();
                }
                // The flag covers just the one text change caused by a pick and is cleared right
                // after it.
                isSelectSjcy = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same flow as the field above, using isSelectJsdw, jsdw and ppwJsdw.
        etJsdw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() < 1 || isSelectJsdw) {
                    if (ppwJsdw != null) {
                        ppwJsdw.dismiss();
                    }
                } else {
                    jsdw = null;
                    jsdwInfo();
                }
                isSelectJsdw = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Asks the server for items matching the typed text, with codeType "cydw", and shows them in a
     * dropdown under etSjcy.
     */
    private void sjcyInfo() {
        final Map<String, String> map = new HashMap<>();
        map.put("Group01", etSjcy.getText().toString());
        map.put("codeType", "cydw");
        HttpUtil.post(context,
                ServerIP.BizIP,
                ServerIP.acountid,
                "10310000007",
                map,
                new JsonProcessor() {
                    @Override
                    public void process(JsonEntity jsonEntity) {
                        // A response that arrives after the screen starts closing is dropped
                        // before any view is touched.
                        if (isFinishing()) {
                            return;
                        }
                        progressDialogDismiss();
                        // A failed lookup hides any open list rather than leave old items on show.
                        if (!jsonEntity.isSuccess()) {
                            if (ppwSjcy != null) {
                                ppwSjcy.dismiss();
                            }
                            return;
                        }
                        // The parsed list replaces the old one, and the name list is rebuilt from
                        // it in the same order so a clicked index maps to the right value.
                        sjcyDataList = GsonUtil.fromJson(jsonEntity.getData(), new TypeToken<List<Data>>() {
                        }.getType());
                        // Filling the list in place lets the adapter already set on the popup see
                        // the new names once it is notified.
                        sjcyNameList.clear();
                        for (int i = 0; i < sjcyDataList.size(); i++) {
                            sjcyNameList.add(sjcyDataList.get(i).getText());
                        }
                        // The popup is built on the first successful response and reused after
                        // that; later responses only refresh and show it again.
                        if (ppwSjcy != null) {
                            sjcyAdapter.notifyDataSetChanged();
                            ppwSjcy.update();
                            // The negative offsets of dimen_8dp and dimen_6dp move the dropdown
                            // left and up from the bottom-left corner of the field.
                            ppwSjcy.showAsDropDown(etSjcy, -getResources().getDimensionPixelSize(R.dimen.dimen_8dp), -getResources().getDimensionPixelSize(R.dimen.dimen_6dp), Gravity.BOTTOM);
                        } else {
                            View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_vehicle, null);
                            ListView listView = contentView.findViewById(R.id.listView);
                            sjcyAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, sjcyNameList);
                            listView.setAdapter(sjcyAdapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // The value is read from the current data list and the flag is
                                    // set before setText, because setText fires the watcher at
                                    // once and the flag keeps it from clearing sjcy.
                                    ppwSjcy.dismiss();
                                    isSelectSjcy = true;
                                    sjcy = sjcyDataList.get(i).getValue();
                                    etSjcy.setText(sjcyNameList.get(i));
                                }
                            });
                            ppwSjcy = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ppwSjcy.setOutsideTouchable(true);
                            // A popup that cannot take focus leaves typing going to etSjcy while
                            // the list is open.
                            ppwSjcy.setFocusable(false);
                            ppwSjcy.setTouchable(true);
                            ppwSjcy.showAsDropDown(etSjcy, -getResources().getDimensionPixelSize(R.dimen.dimen_8dp), -getResources().getDimensionPixelSize(R.dimen.dimen_6dp), Gravity.BOTTOM);
                        }
                    }
                });
    }

    /**
     * Same lookup as sjcyInfo, with codeType "jsdw", feeding jsdwNameList, jsdwDataList and the
     * popup under etJsdw.
     */
    private void jsdwInfo() {
        final Map<String, String> map = new HashMap<>();
        map.put("Group01", etJsdw.getText().toString());
        map.put("codeType", "jsdw");
        HttpUtil.post(context,
                ServerIP.BizIP,
                ServerIP.acountid,
                "10310000007",
                map,
                new JsonProcessor() {
                    @Override
                    public void process(JsonEntity jsonEntity) {
                        if (isFinishing()) {
                            return;
                        }
                        progressDialogDismiss();
                        if (!jsonEntity.isSuccess()) {
                            if (ppwJsdw != null) {
                                ppwJsdw.dismiss();
                            }
                            return;
                        }
                        // As in sjcyInfo, names are rebuilt in data order so the click handler's
                        // index lookup stays valid.
                        jsdwDataList = GsonUtil.fromJson(jsonEntity.getData(), new TypeToken<List<Data>>() {
                        }.getType());
                        jsdwNameList.clear();
                        for (int i = 0; i < jsdwDataList.size(); i++) {
                            jsdwNameList.add(jsdwDataList.get(i).getText());
                        }
                        // The popup is created once and reused, as in sjcyInfo.
                        if (ppwJsdw != null) {
                            jsdwAdapter.notifyDataSetChanged();
                            ppwJsdw.update();
                            ppwJsdw.showAsDropDown(etJsdw, -getResources().getDimensionPixelSize(R.dimen.dimen_8dp), -getResources().getDimensionPixelSize(R.dimen.dimen_6dp), Gravity.BOTTOM);
                        } else {
                            View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_vehicle, null);
                            ListView listView = contentView.findViewById(R.id.listView);
                            jsdwAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, jsdwNameList);
                            listView.setAdapter(jsdwAdapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    ppwJsdw.dismiss();
                                    isSelectJsdw = true;
                                    jsdw = jsdwDataList.get(i).getValue();
                                    etJsdw.setText(jsdwNameList.get(i));
                                }
                            });
                            ppwJsdw = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ppwJsdw.setOutsideTouchable(true);
                            ppwJsdw.setFocusable(false);
                            ppwJsdw.setTouchable(true);
                            ppwJsdw.showAsDropDown(etJsdw, -getResources().getDimensionPixelSize(R.dimen.dimen_8dp), -getResources().getDimensionPixelSize(R.dimen.dimen_6dp), Gravity.BOTTOM);
                        }
                    }
                });
    }

    /**
     * Derives the piece count and total from the net weight and the selected entry's iInvSCost,
     * and is called from the weight watcher and the address listener.
     */
    private void calCountAndPrice() {
        // Nothing is recalculated until a balance response has filled moneys with at least one
        // entry.
        if (moneys == null || moneys.isEmpty())
            return;
        //净重未输入
        double netWeight;
        // An empty weight field counts as 0, which gives a total of 0.
        if (TextUtils.isEmpty(editTextSaleNW.getText().toString())) {
            netWeight = 0;
        } else {
            netWeight = Double.parseDouble(editTextSaleNW.getText().toString());
        }
        //计算总价
        double price = netWeight * prices.get(spinnerAddress.getSelectedItemPosition()).getiInvSCost();

        //小件数
        if (commodity.getiSingWeight() >= 0 && commodity.getiSingWeight() <= 0.00002) {
            // A single weight from 0 up to 0.00002 is treated as no per-piece weight: the division
            // is skipped, the count is set to 0 and only the total is written.
            editTextSaleItems.setText(String.format("%d", 0));
            textViewTotalPrice.setText(DoubleUtil.twoDecimalPlaces(price));
        } else {
            // Example: 7.4 net weight at 2.5 per piece is 2.96, which rounds to 3 pieces; at an
            // iInvSCost of 100 the total is 740. A negative single weight also takes this branch.
            int sum = (int) Math.round((netWeight / (commodity.getiSingWeight())));
            // Writing the count fires the count watcher, which only recalculates if the count
            // field has focus at that moment.
            editTextSaleItems.setText(DoubleUtil.twoDecimalPlaces(sum));
            textViewTotalPrice.setText(DoubleUtil.twoDecimalPlaces(price));
        }
    }


    /**
     * 获取余额
     */
    private void getMoney(String fkfs) {
        // Asks for the balance that goes with the given fkfs and the user's corp code.
        Map<String, String> map = new HashMap<>();
        map.put("fkfs", fkfs);
        map.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());
        // The reply arrives later in process, so callers must not expect moneys to change before
        // this method returns.
        HttpUtil.post(context, ServerIP.BizIP,
                ServerIP.acountid,
                "10310000005", map,
                new JsonProcessor() {
                    @Override
                    public void process(JsonEntity jsonEntity) {
                        if (isFinishing()) {
                            return;
                        }
                        progressDialogDismiss();
                        if (!jsonEntity.isSuccess()) {
                            // A failed request shows the server message in a dialog and leaves
                            // moneys and the balance label unchanged.
                            new AlertDialog.Builder(context).setMessage(jsonEntity.getMessage()).setPositiveButton("确定", null).show();
                            return;
                        }
                        moneys = GsonUtil.fromJson(jsonEntity.getData(), new TypeToken<List<Money>>() {
                        }.getType());
                        // Only the first entry's remaining credit is shown, 0 when there is none.
                        // confirm parses this text back, after stripping "元", as the limit for the
                        // total price.
                        textViewMoney.setText((moneys.isEmpty() ? 0 : moneys.get(0).getRemaincreline()) + "元");
                        // The piece-count field is only ever enabled here, never disabled, so its
                        // starting state comes from the layout.
                        if (commodity.getSingleWeight() > 0) {
                            editTextSaleItems.setEnabled(true);
                        }
                    }
                });

    }

    /**
     * ButterKnife sends clicks on the driver label and the OK button to this one handler.
     */
    @OnClick({R.id.textViewDeiver, R.id.buttonOK})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonOK:
                confirm();
                break;
            case R.id.textViewDeiver:
                // The chosen driver comes back in onActivityResult under the same DRIVER_INFO
                // code.
                Intent intent = new Intent(this, DriverSearchActivity.class);
                intent.putExtra("flag", DRIVER_INFO);
                startActivityForResult(intent, DRIVER_INFO);
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: weight, piece count, the two
     * picked values for the one enterprise, balance, then driver.
     */
    public void confirm() {
        //数据验证
        //净重数据
        String weight = editTextSaleNW.getText().toString();
        if (weight.isEmpty()) {
            com.albenix.gangwantechlibrary.component.util.T.show(textViewWeight.getText().toString() + "不能为空");
            return;
        }
        // Any text that parses to zero, such as "0" or "0.0", is rejected as well as an empty
        // field.
        if (Double.parseDouble(weight) == 0) {
            com.albenix.gangwantechlibrary.component.util.T.show(textViewWeight.getText().toString() + "不能为0");
            return;
        }
        //小件数的数据验证
        String counts = editTextSaleItems.getText().toString();
        if (counts.isEmpty()) {
            com.albenix.gangwantechlibrary.component.util.T.show(textVIewNum.getText().toString() + "不能为空");
            return;
        }
        // Only picks made from the popups set sjcy and jsdw, so text typed without a pick fails
        // here.
        if (TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0190829")) {
            if (sjcy == null || TextUtils.isEmpty(sjcy)) {
                com.albenix.gangwantechlibrary.component.util.T.show("卸货地点不能为空");
                return;
            }
            if (this.jsdw == null || TextUtils.isEmpty(this.jsdw)) {
                com.albenix.gangwantechlibrary.component.util.T.show(tvJsdw.getText().toString() + "不能为空");
                return;
            }
        }
        //该总价和账户余额进行验证
        float totalPrice = Float.parseFloat(textViewTotalPrice.getText().toString().trim());
        String moneyStr = textViewMoney.getText().toString().trim();
        // The total label is compared with the balance label after "元" is removed; with a total of
        // 740, a balance of "800元" passes and "700元" is rejected.
        if (totalPrice > Float.parseFloat(moneyStr.replace("元", ""))) {
            com.albenix.gangwantechlibrary.component.util.T.show("剩余资金不足!");
            return;
        }


        //司机信息是否为空
        if (driver == null) {
            // The driver is set only through onActivityResult, so without a pick the order is not
            // sent.
            com.albenix.gangwantechlibrary.component.util.T.show("请选择司机");
            return;
        } else {
            // The button stays disabled until the order request fails; on success the screen
            // closes without turning it back on.
            buttonOK.setClickable(false);
            buttonOK.setEnabled(false);
            loadingDialog = DialogUtil.createLoadingDialog(context);
        }
        //请求网络提交数据
        Map<String, Object> map = new HashMap<>();
        // Order fields, mostly raw text from the form and the picked driver; the price and address
        // come from the selected price entry.
        map.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());
        map.put("cInvCode", commodity.getCInvCode());
        map.put("iPreNums", editTextSaleNW.getText().toString());//净重
        // The count is sent as an int, while the net weight above is sent as the field's text.
        map.put("iPreItems", Integer.parseInt(editTextSaleItems.getText().toString()));//小件数
        map.put("cTruckName", driver.getcTruckName());//车牌号
        map.put("cTruckMode", driver.getCllx());//车辆类型
        map.put("cDriverName", driver.getcDriverName());//司机姓名
        map.put("cDriPhone", driver.getcDriPhone());//司机电话
        map.put("cCreNo", driver.getcCreNo());//身份证号
        map.put("iRatifyCapacity", driver.getiRatifyCapacity());//最大载重
        map.put("yszh", driver.getYszh());//运输证号
        map.put("cyzgzh", driver.getCyzh());//从业证号
        map.put("xszh", driver.getXszh());//行驶证号
        // Holds the selected entry's Cfree1 value once the address listener has run, the same
        // value sent as cCusAddress below.
        map.put("fkfs", fkfs);

        // The two picked values are sent only for the same enterprise id that made them required.
        if (TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0190829")) {
            map.put("sjcydw", sjcy);
            map.put("sjjsdw", jsdw);
        }

        map.put("cCusAddress", prices.get(spinnerAddress.getSelectedItemPosition()).getCfree1());
        map.put("iPrice", prices.get(spinnerAddress.getSelectedItemPosition()).getiInvSCost() + "");
        map.put("Operator", UserManager.getInstance().getUser().getUserName());
        map.put("cTruckType", DataManager.getInstance().getNameCLZS().get(driver.getClzs()));
        map.put("cPreOrderType", 11);
        map.put("cRemark", remarkEditTextView.getText().toString());//备注
        // Position 0 of either optional spinner sends an empty string; any other position takes
        // the value at that index in the matching DataManager type list.
        String sTypeDSYS = spinner.getSelectedItemPosition() > 0 ? DataManager.getInstance().getTypeDSYS().get(spinner.getSelectedItemPosition()).getValue() : "";
        map.put("YSMS", sTypeDSYS);//运输描述
        String cTransCode = spinnerTranf.getSelectedItemPosition() > 0 ? DataManager.getInstance().getTypeCYS().get(spinnerTranf.getSelectedItemPosition()).getValue() : "";
        map.put("cTransCode", cTransCode);//承运商
        // Posts the order; the driver details are sent only after this succeeds.
        HttpUtil.post(context, ServerIP.BizIP,
                ServerIP.acountid,
                "10310000104", map, new JsonProcessor() {
                    @Override
                    public void process(JsonEntity jsonEntity) {
                        if (isFinishing()) {
                            return;
                        }
                        // On failure the button and loading dialog are restored so the user can
                        // try again.
                        if (!jsonEntity.isSuccess()) {
                            buttonOK.setClickable(true);
                            buttonOK.setEnabled(true);
                            loadingDialog.dismiss();
                            com.albenix.gangwantechlibrary.component.util.T.show(jsonEntity.getMessage());
                        } else {
                            // On success the response message is handed on and the driver details
                            // follow.
                            subDriverInfo(jsonEntity.getMessage());
                        }
                    }
                });

    }

    /**
     * Sends the picked driver's details, with the enterprise id and user name, as a second request
     * after the order is accepted.
     */
    private void subDriverInfo(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("plate_number", driver.getcTruckName());
        map.put("driver", driver.getcDriverName());
        map.put("phone", driver.getcDriPhone());
        map.put("idnumber", driver.getcCreNo());
        map.put("capacity", driver.getiRatifyCapacity());
        // The enterprise id is sent as "id".
        map.put("id", QyManager.getInstance().getEnterprise_id());
        map.put("username", UserManager.getInstance().getUser().getUserName());
        // The axle type is the code of the CLZS type entry at the driver's clzs index.
        map.put("axleType", DataManager.getInstance().getTypeCLZS().get(driver.getClzs()).getCode());
        map.put("yszh", driver.getYszh());
        map.put("cyzgzh", driver.getCyzh());
        map.put("vehicleBrand", driver.getCllx());
        map.put("xszh", driver.getXszh());
        map.put("dumpType", "");


        // This request goes to LoginIP and uses the overload without ServerIP.acountid.
        HttpUtil.post(this,
                ServerIP.LoginIP,
                "10310000017",
                map,
                new JsonProcessor() {

                    @Override
                    public void process(JsonEntity jsonEntity) {
                        if (isFinishing()) {
                            return;
                        }
                        //订单已经上传成功,司机信息传递失败也需要关闭界面
                        loadingDialog.dismiss();
                        // The outcome of this request is not checked; the dialog closes, "成功" is
                        // sent to T.show and the screen finishes either way.
                        com.albenix.gangwantechlibrary.component.util.T.show("成功");
                        finish();
                    }
                });
    }

    /**
     * Takes in the driver chosen in DriverSearchActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or any other request code keeps the driver picked before.
        if (requestCode == DRIVER_INFO && resultCode == Activity.RESULT_OK) {
            // The driver arrives as a Serializable extra under "data" and is shown as plate and
            // name.
            driver = (Driver) data.getSerializableExtra("data");
            textViewDeiver.setText(driver.getcTruckName() + " " + driver.getcDriverName());
        }
    }

    /**
     * Unbinds the views and removes the "driverInfo" entry through SpUtil when the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        SpUtil.remove(this, "driverInfo");
    }
}
