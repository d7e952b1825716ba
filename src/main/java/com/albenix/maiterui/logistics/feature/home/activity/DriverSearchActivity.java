/*
 * Lets the user fill in a truck-and-driver form, look up existing trucks by plate, and hand the
 * result back to the calling activity as a Driver. Typing five or more plate characters queries
 * the server and lists matching plates in a card. Picking one starts separate requests that fill
 * truck details, driver details and, for one enterprise id, extra dimension fields. The form is
 * saved to preferences in onPause and restored in onResume, and isSx stops the restored plate text
 * from starting a lookup. The confirm button checks the fields in order and finishes with
 * RESULT_OK and the Driver under "data".
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.gangwantechlibrary.component.util.GsonUtil;
import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.gangwantechlibrary.component.util.RegxUtils;
import com.albenix.gangwantechlibrary.component.util.T;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.DataManager;
import com.albenix.maiterui.logistics.component.manager.QyManager;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.model.Driver;
import com.albenix.maiterui.logistics.component.model.DriverInfo;
import com.albenix.maiterui.logistics.component.util.IDCardUtil;
import com.albenix.maiterui.logistics.component.util.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Views are bound by ButterKnife in onCreate and unbound in onDetachedFromWindow. Every server
 * callback below checks isFinishing() before it touches them.
 */
public class DriverSearchActivity extends ToolBarActivity {
    @BindView(R.id.editTextTruckNo)
    EditText editTextTruckNo;
    @BindView(R.id.editTextDriverName)
    EditText editTextDriverName;
    @BindView(R.id.editTextCapacity)
    EditText editTextCapacity;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.editTextCreNo)
    EditText editTextCreNo;
    /**
     * Positions in this spinner line up with DataManager's CLZS name and type lists, so position i
     * maps to getTypeCLZS().get(i) when codes are matched or saved.
     */
    @BindView(R.id.spinnerBillType)
    Spinner spinnerBillType;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Positions line up with DataManager's XHFS name and type lists; the row holding this spinner
     * is hidden when flag is 1.
     */
    @BindView(R.id.spinner_xhfs)
    Spinner spinnerXhfs;
    @BindView(R.id.et_cllx)
    EditText etCllx;
    @BindView(R.id.et_yszh)
    EditText etYszh;
    @BindView(R.id.et_cyzh)
    EditText etCyzh;
    @BindView(R.id.et_xszh)
    EditText etXszh;
    /**
     * Holds the plate suggestion list. It is shown only when a plate query returns rows, and is
     * hidden by short plate text, a touch on another field or a picked suggestion.
     */
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ll_xhfs)
    LinearLayout llXhfs;
    /**
     * Backed by clfl, which has two entries only for one enterprise id and is empty for every
     * other, leaving this spinner without items.
     */
    @BindView(R.id.spinnerClfl)
    Spinner spinnerClfl;
    @BindView(R.id.et_ctcd)
    EditText etCtcd;
    @BindView(R.id.et_cxcd)
    EditText etCxcd;
    @BindView(R.id.et_cxkd)
    EditText etCxkd;
    @BindView(R.id.et_dpgd)
    EditText etDpgd;
    @BindView(R.id.et_ljwz)
    EditText etLjwz;
    /**
     * Row of extra vehicle fields, made visible in onCreate only for the same enterprise id that
     * fills clfl.
     */
    @BindView(R.id.llXx)
    LinearLayout llXx;
    private int digits2 = 2;
    private int digits3 = 3;
    private Unbinder bind;
    /**
     * Snapshot of the form, written in onPause and read back in onResume; spinner positions are
     * kept as decimal strings.
     */
    private HashMap<String, String> hashMap;
    /**
     * Read from the intent extra "flag", -1 when absent; only the value 1 changes the layout, by
     * hiding the XHFS row.
     */
    private int flag;
    /**
     * Set false before the plate text is changed from code so that change starts no lookup; the
     * plate watcher sets it back to true after every change.
     */
    private boolean isSx;
    private ArrayAdapter<String> adapter;
    /**
     * Backing list of the suggestion adapter; row i shows the plate of dClList entry i.
     */
    private List<String> cphmList = new ArrayList<>();
    /**
     * Result of the latest plate query, indexed by suggestion row when an item is clicked.
     */
    private List<DriverInfo> dClList;
    private List<String> clfl=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_search);
        bind = ButterKnife.bind(this);
        // Without the extra the value is -1, which leaves the XHFS row visible.
        flag = getIntent().getIntExtra("flag", -1);
        if (flag == 1) {
            llXhfs.setVisibility(View.GONE);
        }
        // Only this enterprise id shows the extra fields and gets the two classification entries;
        // confirm and cxInfo rely on the same check before they index clfl.
        if(TextUtils.equals(QyManager.getInstance().getEnterprise_id(),"ced93462-0faf-494a-a354-fd6eb0191019")){
            llXx.setVisibility(View.VISIBLE);
            clfl.add("标准车辆");
            clfl.add("非标车辆");
        }
        initView();
        initClick();
        // Names and types are removed together so their indexes stay aligned. Because the
        // singleton lists are changed in place, a later creation finds no empty head and removes
        // nothing.
        if (!DataManager.getInstance().getNameCLZS().isEmpty() && TextUtils.isEmpty(DataManager.getInstance().getNameCLZS().get(0))) {//移除空选择项
            DataManager.getInstance().getNameCLZS().remove(0);
            DataManager.getInstance().getTypeCLZS().remove(0);
        }
        if (!DataManager.getInstance().getNameXHFS().isEmpty() && TextUtils.isEmpty(DataManager.getInstance().getNameXHFS().get(0))) {//移除空选择项
            DataManager.getInstance().getNameXHFS().remove(0);
            DataManager.getInstance().getTypeXHFS().remove(0);
        }
        // Adapters are attached after the trimming, so spinner positions match the trimmed type
        // lists that get15 indexes.
        initAdapter(DataManager.getInstance().getNameCLZS(), spinnerBillType);
        initAdapter(DataManager.getInstance().getNameXHFS(), spinnerXhfs);
        initAdapter(clfl, spinnerClfl);

    }


    private void initView() {
        // The adapter is built over cphmList, so rows added to that list appear after
        // notifyDataSetChanged.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, cphmList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing isSx keeps the plate text that get15 later writes from starting another
                // suggestion query.
                isSx = false;
                cardView.setVisibility(View.GONE);
                // Three independent requests run in parallel: get15 and cxInfo take the plate
                // number, while driverInfo takes the truck id of the same entry.
                get15(dClList.get(position).getPlate_number());
                driverInfo(dClList.get(position).getTruck_id());
                if(TextUtils.equals(QyManager.getInstance().getEnterprise_id(),"ced93462-0faf-494a-a354-fd6eb0191019")){
                    cxInfo(dClList.get(position).getPlate_number());
                }
            }
        });
        // Touching any of these views hides the suggestion card, so it closes when the user moves
        // to another field.
        goneCardView(scrollView);
        goneCardView(editTextDriverName);
        goneCardView(spinnerBillType);
        goneCardView(spinnerXhfs);
        goneCardView(editTextCapacity);
        goneCardView(etCllx);
        goneCardView(editTextPhone);
        goneCardView(editTextCreNo);
        goneCardView(etYszh);
        goneCardView(etCyzh);
        goneCardView(etCtcd);
        goneCardView(etCxcd);
        goneCardView(etCxkd);
        goneCardView(etDpgd);
        goneCardView(etLjwz);
        goneCardView(spinnerClfl);
    }

    /**
     * 15门车辆信息
     *
     * @param licensePlate
     */
    private void get15(String licensePlate) {
        // Requests details for one exact plate and fills the form from the first record. Example:
        // an axle_type equal to the code at getTypeCLZS().get(2) selects position 2 of
        // spinnerBillType, which also runs that spinner's selection listener.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "company");
        params.put("id", QyManager.getInstance().getEnterprise_id());
        params.put("plate_number", licensePlate);
        HttpUtil.post(this, ServerIP.LoginIP, "10010001", "10310000015", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity data) {
                // When the activity is finishing the response is dropped; a failed response only
                // shows its message and leaves the form as it is.
                if (isFinishing()) return;
                if (!data.isSuccess()) {
                    T.show(data.getMessage());
                    return;
                }
                List<DriverInfo> dCLlist = GsonUtil.fromJson(data.getData(), new TypeToken<List<DriverInfo>>() {
                }.getType());

                // Only the first record is used; a null or empty list leaves every field
                // unchanged.
                if (dCLlist != null && dCLlist.size() > 0) {
                    DriverInfo driverInfo = dCLlist.get(0);
                    editTextTruckNo.setText(driverInfo.getPlate_number());
                    if (!TextUtils.isEmpty(driverInfo.getAxle_type())) {
                        // The loop indexes the type list by spinner position, which relies on
                        // names and types having been trimmed together; if several codes match,
                        // the last one wins.
                        for (int i = 0; i < spinnerBillType.getAdapter().getCount(); i++) {
                            if (TextUtils.equals(DataManager.getInstance().getTypeCLZS().get(i).getCode(), driverInfo.getAxle_type())) {
                                spinnerBillType.setSelection(i, true);
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(driverInfo.getB_dump())) {
                        for (int i = 0; i < spinnerXhfs.getAdapter().getCount(); i++) {
                            if (TextUtils.equals(DataManager.getInstance().getTypeXHFS().get(i).getCode(), driverInfo.getB_dump())) {
                                spinnerXhfs.setSelection(i, true);
                            }
                        }
                    }
                    etCllx.setText(driverInfo.getVehicle_brand());
                    editTextCapacity.setText(driverInfo.getRatify_capacity());
                    etYszh.setText(driverInfo.getYszh());
                }
            }
        });
    }

    /**
     * Returning false lets the touch go on to the view's own handling, such as focusing or
     * scrolling; hiding the card is only a side effect.
     */
    private void goneCardView(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                cardView.setVisibility(View.GONE);
                return false;
            }
        });
    }

    private void initClick() {
        // Accepts only digits and X or x, while reporting a number input type so a numeric
        // keyboard is offered; confirm uppercases the value before checking it.
        editTextCreNo.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0',
                        'X', 'x'};
                return numberChars;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER;
            }
        });
        editTextCapacity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int count) {
                // Keeps at most digits3 decimal places. Example: in "12.3456" the dot is at index
                // 2 and four decimals follow, more than 3, so the text becomes subSequence(0, 6),
                // "12.345", with the cursor at the end.
                if (arg0.toString().contains(".")) {
                    if (arg0.length() - 1 - arg0.toString().indexOf(".") > digits3) {
                        arg0 = arg0.toString().subSequence(0,
                                arg0.toString().indexOf(".") + digits3 + 1);
                        // setText runs this watcher again, but the shortened text passes every
                        // check, so the second pass changes nothing.
                        editTextCapacity.setText(arg0);
                        editTextCapacity.setSelection(arg0.length());
                    }
                }
                // A lone dot is turned into "0." with the cursor after the dot.
                if (arg0.toString().trim().substring(0).equals(".")) {
                    arg0 = "0" + arg0;
                    editTextCapacity.setText(arg0);
                    editTextCapacity.setSelection(2);
                }

                // A leading zero may only be followed by a dot. Example: in "05" the character at
                // index 1 is "5", so the field is cut back to "0".
                if (arg0.toString().startsWith("0")
                        && arg0.toString().trim().length() > 1) {
                    if (!arg0.toString().substring(1, 2).equals(".")) {
                        editTextCapacity.setText(arg0.subSequence(0, 1));
                        editTextCapacity.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editTextTruckNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int i, int i1, int i2) {
                Log.e("debuglog", "i:" + i + "  i1:" + i1 + "  i2:" + i2);
                // Text under 5 characters hides the suggestions without querying. Longer text
                // queries on every change once isSx is true. isSx starts false, so the first
                // change after creation does not query. onResume clears it before it restores the
                // text, so that change does not query either.
                if (arg0.toString().length() < 5) {
                    cardView.setVisibility(View.GONE);
                } else {
                    if (isSx) {
                        cphmRequest(arg0.toString());
                    }
                }
                isSx = true;

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        spinnerBillType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Runs for user picks and also for setSelection calls made in get15 and onResume,
                // so restored or fetched selections can lock the capacity field too.
                String name = DataManager.getInstance().getNameCLZS().get(position);
                // For these enterprise ids, either six-axle name fixes capacity at 49 and makes
                // the field unfocusable; any other choice makes it editable again and focuses it.
                if (TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0190516") ||
                        TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191115") ||
                        TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191116") ||
                        TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191117") ||
                        TextUtils.equals(QyManager.getInstance().getEnterprise_id(), "ced93462-0faf-494a-a354-fd6eb0191118")) {
                    if (TextUtils.equals(name, "六轴车(46)") || TextUtils.equals(name, "六轴车(49)")) {
                        editTextCapacity.setText("49");
                        editTextCapacity.setFocusable(false);
                        editTextCapacity.setFocusableInTouchMode(false);
                    } else {
                        editTextCapacity.setFocusableInTouchMode(true);
                        editTextCapacity.setFocusable(true);
                        editTextCapacity.requestFocus();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * 车辆查询接口
     *
     * @param plateNumber
     */
    private void cphmRequest(String plateNumber) {
        // Queries plates that match partial text and rebuilds the suggestion card from the result.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "company");
        params.put("id", QyManager.getInstance().getEnterprise_id());
        params.put("plate_number", plateNumber);

        HttpUtil.post(this, ServerIP.LoginIP, "10010001", "10310000012", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity data) {
                if (isFinishing()) return;
                if (!data.isSuccess()) {
                    T.show(data.getMessage());
                    return;
                }
                dClList = GsonUtil.fromJson(data.getData(), new TypeToken<List<DriverInfo>>() {
                }.getType());
                // Clearing the adapter first makes each result replace the previous rows instead
                // of being appended; a null or empty result only hides the card.
                adapter.clear();
                if (dClList == null || dClList.isEmpty()) {
                    cardView.setVisibility(View.GONE);
                } else {
                    // Rows keep dClList order, which the item click handler depends on when it
                    // indexes dClList by position.
                    for (int i = 0; i < dClList.size(); i++) {
                        cphmList.add(dClList.get(i).getPlate_number());
                    }
                    cardView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * 电子面单车辆自定义字段接口
     * @param truckName
     */
    private void cxInfo(String truckName){
        // Fetches custom vehicle fields for a plate from the BizIP server. It is called only for
        // the enterprise id that fills clfl, so clfl.get(1) exists below.
        HashMap<String, String> params = new HashMap<>();
        params.put("cTruckName", truckName);

        HttpUtil.post(this, ServerIP.BizIP, ServerIP.acountid, "10310000015", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity data) {
                if (isFinishing()) return;
                if (!data.isSuccess()) {
                    T.show(data.getMessage());
                    return;
                }
                List<DriverInfo> dCLlist = GsonUtil.fromJson(data.getData(), new TypeToken<List<DriverInfo>>() {
                }.getType());
                if (dCLlist != null && dCLlist.size() !=0) {
                    DriverInfo driverInfo = dCLlist.get(0);
                    etCtcd.setText(driverInfo.getBFCLZD_CJ());
                    etCxcd.setText(driverInfo.getBFCLZD_CD());
                    etCxkd.setText(driverInfo.getBFCLZD_KD());
                    etDpgd.setText(driverInfo.getBFCLZD_GK());
                    etLjwz.setText(driverInfo.getBFCLZD_LJWZ());
                    String bfclzd_clfl = driverInfo.getBFCLZD_CLFL();
                    // Selects the second classification only when the returned value equals it;
                    // any other value keeps the spinner's current selection.
                    if(TextUtils.equals(bfclzd_clfl,clfl.get(1))){
                        spinnerClfl.setSelection(1);
                    }
                }
            }
        });

    }

    /**
     * 查司机信息
     */
    private void driverInfo(String id) {
        // The truck id of the chosen suggestion is sent under the plate_number key, together with
        // an empty driver filter.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "company");
        params.put("id", QyManager.getInstance().getEnterprise_id());
        params.put("plate_number", id);
        params.put("driver", "");

        HttpUtil.post(this, ServerIP.LoginIP, "10010001", "10310000016", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity data) {
                if (isFinishing()) return;
                if (!data.isSuccess()) {
                    T.show(data.getMessage());
                    return;
                }
                final List<DriverInfo> dSjList = GsonUtil.fromJson(data.getData(), new TypeToken<List<DriverInfo>>() {
                }.getType());
                // No driver only shows a toast. One driver fills the four driver fields at once,
                // and several open a chooser.
                if (dSjList == null || dSjList.isEmpty()) {
                    T.show("该车辆暂无驾驶员");
                } else {
                    if (dSjList.size() == 1) {
                        DriverInfo driverInfo = dSjList.get(0);
                        editTextDriverName.setText(driverInfo.getName());
                        etCyzh.setText(driverInfo.getCyzgzh());
                        editTextPhone.setText(driverInfo.getCode());
                        editTextCreNo.setText(driverInfo.getIdNumber());
                    } else {
                        // Dialog item i is dSjList entry i, so the click index picks the driver
                        // record directly.
                        String[] sjday = new String[dSjList.size()];
                        for (int i = 0; i < dSjList.size(); i++) {
                            sjday[i] = dSjList.get(i).getName();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(DriverSearchActivity.this);
                        builder.setTitle("选择驾驶员");
                        builder.setCancelable(true);
                        // -1 starts with no item checked. A tap dismisses the dialog and fills the
                        // same four fields as the single-driver case; cancelling leaves them
                        // unchanged.
                        builder.setSingleChoiceItems(sjday, -1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                DriverInfo driverInfo = dSjList.get(which);
                                editTextDriverName.setText(driverInfo.getName());
                                etCyzh.setText(driverInfo.getCyzgzh());
                                editTextPhone.setText(driverInfo.getCode());
                                editTextCreNo.setText(driverInfo.getIdNumber());
                            }
                        });
                        builder.create().show();
                    }


                }

            }
        });
    }

    private void initAdapter(List<String> list, Spinner spinner) {
        // A null list leaves the spinner without an adapter.
        if (list != null) {
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context,
                    android.R.layout.simple_spinner_item, list);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(spinnerAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the snapshot taken in onPause. Spinner positions come back as strings and are
        // parsed, and an empty value skips the selection. Example: busTypeName "3" selects CLZS
        // position 3.
        Gson gson = new Gson();
        String json = (String) SpUtil.get(this, "driverInfo", "");
        if (!TextUtils.isEmpty(json)) {
            // Every value was written as a string, so each get below yields a string, or null for
            // a missing key.
            hashMap = gson.fromJson(json, HashMap.class);
            if (hashMap != null && (!hashMap.isEmpty())) {
                editTextCreNo.setText(hashMap.get("creNo"));
                editTextDriverName.setText(hashMap.get("name"));
                editTextPhone.setText(hashMap.get("phone"));
                isSx = false;
                editTextTruckNo.setText(hashMap.get("truckNo"));
                editTextCapacity.setText(hashMap.get("iRatifyCapacity"));
                if (!TextUtils.isEmpty(hashMap.get("busTypeName"))) {
                    spinnerBillType.setSelection(Integer.parseInt(hashMap.get("busTypeName")), true);
                }
                if (!TextUtils.isEmpty(hashMap.get("xhfs"))) {
                    spinnerXhfs.setSelection(Integer.parseInt(hashMap.get("xhfs")), true);
                }
                etCllx.setText(hashMap.get("busMdTypeName"));
                etYszh.setText(hashMap.get("yszh"));
                etCyzh.setText(hashMap.get("cyzh"));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Captures the form each time the screen pauses. The plate is trimmed and uppercased, and
        // spinner positions are turned into strings for onResume to parse. The extra dimension
        // fields and etXszh are not part of this snapshot.
        hashMap = new HashMap<>();
        hashMap.put("truckNo", editTextTruckNo.getText().toString().trim().toUpperCase());
        hashMap.put("name", editTextDriverName.getText().toString());
        hashMap.put("phone", editTextPhone.getText().toString());
        hashMap.put("creNo", editTextCreNo.getText().toString());
        hashMap.put("iRatifyCapacity", editTextCapacity.getText().toString());
        hashMap.put("busTypeName", spinnerBillType.getSelectedItemPosition() + "");
        hashMap.put("xhfs", spinnerXhfs.getSelectedItemPosition() + "");
        hashMap.put("busMdTypeName", etCllx.getText().toString());
        hashMap.put("yszh", etYszh.getText().toString());
        hashMap.put("cyzh", etCyzh.getText().toString());
        // Stored under the same "driverInfo" key that onResume reads.
        SpUtil.put(this, "driverInfo", hashMap);
    }


    @OnClick(R.id.button)
    public void onClick(View view) {
        if (view.getId() == R.id.button) {
            confirm();
        }
    }


    private void confirm() {
        // Checks run in order and the first failure stops with a toast. The plate is trimmed and
        // uppercased; 7 characters go to isCphm, 8 to isTlj, and any other length fails.
        String s = editTextTruckNo.getText().toString().trim().toUpperCase();
        if (s.length() == 7) {
            if (!RegxUtils.isCphm(s)) {
                T.show("车牌号码校验不过");
                return;
            }
        } else if (s.length() == 8) {//新能源车牌
            if (!RegxUtils.isTlj(s)) {
                T.show("车牌号码校验不过");
                return;
            }
        } else {
            T.show("车牌号码校验不过");
            return;
        }

        // Name, capacity, phone and ID number are required. The phone must also pass isMobile and
        // the ID number must pass IDCardValidate.
        if (editTextDriverName.getText().toString().isEmpty()) {
            T.show("司机姓名不能为空");
            return;
        }
        if (editTextCapacity.getText().toString().isEmpty()) {
            T.show("车辆核载不能为空");
            return;
        }
        if (editTextPhone.getText().toString().isEmpty()) {
            T.show("联系方式不能为空");
            return;
        }
        if (!RegxUtils.isMobile(editTextPhone.getText().toString())) {
            T.show("手机号错误");
            return;
        }
        if (editTextCreNo.getText().toString().isEmpty()) {
            T.show("身份证号不能为空");
            return;
        }
        // The ID is checked in uppercase, the same form that is stored on the Driver, so an x
        // typed through the key listener is compared as X.
        if (!IDCardUtil.IDCardValidate(editTextCreNo.getText().toString().toUpperCase())) {
            T.show("非法身份证");
            return;
        }
        // Transport and qualification numbers are optional, but a value that is present must have
        // at least 10 characters. Example: "12345" is rejected, while an empty field passes.
        if (!TextUtils.isEmpty(etYszh.getText().toString()) && etYszh.getText().toString().length() < 10) {
            T.show("非法运输证号");
            return;
        }
        if (!TextUtils.isEmpty(etCyzh.getText().toString()) && etCyzh.getText().toString().length() < 10) {
            T.show("非法从业证号");
            return;
        }

        Driver driver = new Driver();
        driver.setcCreNo(editTextCreNo.getText().toString().toUpperCase());
        driver.setcDriverName(editTextDriverName.getText().toString());
        driver.setcTruckName(s);
        driver.setcDriPhone(editTextPhone.getText().toString());
        driver.setiRatifyCapacity(editTextCapacity.getText().toString());
        // The Driver gets spinner positions, not type codes, for the CLZS and XHFS choices.
        driver.setClzs(spinnerBillType.getSelectedItemPosition());
        driver.setXhfs(spinnerXhfs.getSelectedItemPosition());
        driver.setCllx(etCllx.getText().toString());
        driver.setYszh(etYszh.getText().toString());
        driver.setCyzh(etCyzh.getText().toString());
        driver.setXszh(etXszh.getText().toString());
        // Extra fields are added only for this enterprise id. The classification is read from clfl
        // at the selected spinner position.
        if(TextUtils.equals(QyManager.getInstance().getEnterprise_id(),"ced93462-0faf-494a-a354-fd6eb0191019")){
            driver.setCtcd(etCtcd.getText().toString());
            driver.setCxcd(etCxcd.getText().toString());
            driver.setCxkd(etCxkd.getText().toString());
            driver.setDpgd(etDpgd.getText().toString());
            driver.setLjwz(etLjwz.getText().toString());
            driver.setClfl(clfl.get(spinnerClfl.getSelectedItemPosition()));
        }

        // The Driver goes back to the caller under "data" with RESULT_OK, then the activity
        // closes.
        Intent intent = new Intent();
        intent.putExtra("data", driver);
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the ButterKnife bindings made in onCreate.
        bind.unbind();
    }
}
