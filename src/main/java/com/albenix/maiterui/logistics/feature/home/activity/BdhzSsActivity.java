/*
 * Collects filter values for the weigh-note summary and returns them as a HashMap under "data"
 * with RESULT_OK. The material field is filled from a dialog listing the distinct cInvName values
 * of a request to the same service id BdhzActivity lists from, sent with only cRegCode; the two
 * dates come from DatePicker dialogs, spec and truck are typed, and bill type comes from a spinner
 * over billTypes. Confirm always sends all six keys, empty strings included.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.gangwantechlibrary.component.util.GsonUtil;
import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.gangwantechlibrary.component.util.T;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.manager.UserManager;
import com.albenix.maiterui.logistics.component.model.Bdhz;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 磅单汇总的筛选: material, spec, truck, bill type and a date range. Confirm hands them back to
 * BdhzActivity under "data" as the summary's request parameters; an empty field filters nothing.
 */
public class BdhzSsActivity extends ToolBarActivity {

    @BindView(R.id.et_ggxh)
    EditText etGgxh;
    @BindView(R.id.llGgxh)
    LinearLayout llGgxh;
    @BindView(R.id.tv_wlmc)
    TextView tvWlmc;
    @BindView(R.id.llWlmc)
    LinearLayout llWlmc;
    @BindView(R.id.et_cphm)
    EditText etCphm;
    @BindView(R.id.llCphm)
    LinearLayout llCphm;
    @BindView(R.id.sp_ddlx)
    Spinner spDdlx;
    @BindView(R.id.tv_ksrq)
    TextView tvKsrq;
    @BindView(R.id.tv_jsrq)
    TextView tvJsrq;

    /**
     * Backs the spinner; on confirm the selected position indexes this same list, so the adapter
     * and this list must stay in step.
     */
    private List<String> billTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdhz_ss);
        ButterKnife.bind(this);
        // The empty first entry means every bill type.
        billTypes.add("");
        billTypes.add("送货");
        billTypes.add("提货");
        billTypes.add("调拨");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, billTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spDdlx.setAdapter(adapter);
    }

    @OnClick({R.id.tv_wlmc, R.id.tv_ksrq, R.id.tv_jsrq, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wlmc:
                chooseMaterial();
                break;
            case R.id.tv_ksrq:
                pickDate(tvKsrq);
                break;
            case R.id.tv_jsrq:
                pickDate(tvJsrq);
                break;
            case R.id.btn_confirm:
                HashMap<String, String> data = new HashMap<>();
                // Taken without trim because only the material dialog sets it, and there 全部
                // becomes an empty string.
                data.put("cInvName", tvWlmc.getText().toString());
                data.put("cInvStd", etGgxh.getText().toString().trim());
                data.put("cTruckName", etCphm.getText().toString().trim());
                // Position 0 is the empty entry, so choosing it sends an empty billType, which
                // BdhzActivity's header then skips.
                data.put("billType", billTypes.get(spDdlx.getSelectedItemPosition()));
                // Dates are sent exactly as displayed, in the year-month-day form pickDate writes.
                data.put("StartDate", tvKsrq.getText().toString());
                data.put("EndDate", tvJsrq.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("data", data);
                // setResult comes before finish so BdhzActivity's onActivityResult receives
                // RESULT_OK together with the map.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Offers the materials of the carrier's weigh notes (the unfiltered summary), "全部" first.
     */
    private void chooseMaterial() {
        HashMap<String, String> params = new HashMap<>();
        // Only cRegCode is sent, so the offered materials ignore the filters being edited here.
        params.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());
        HttpUtil.post(context, ServerIP.BizIP, ServerIP.acountid, "10310000085", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                // The reply may arrive after the screen has closed; returning here avoids building
                // a dialog on a finishing activity.
                if (isFinishing())
                    return;
                if (!jsonEntity.isSuccess()) {
                    T.show(jsonEntity.getMessage());
                    return;
                }
                List<Bdhz> rows = GsonUtil.fromJson(jsonEntity.getData(), new TypeToken<List<Bdhz>>() {
                }.getType());
                final List<String> names = new ArrayList<>();
                // 全部 takes index 0 and the contains check keeps each name once, in first-seen
                // order: rows named A, A, B give [全部, A, B].
                names.add("全部");
                for (Bdhz row : rows) {
                    if (!names.contains(row.getcInvName())) {
                        names.add(row.getcInvName());
                    }
                }
                new AlertDialog.Builder(context).setTitle("物料名称")
                        .setItems(names.toArray(new String[names.size()]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Picking 全部 (which == 0) empties the field, so confirm sends no
                                // material filter.
                                tvWlmc.setText(which == 0 ? "" : names.get(which));
                            }
                        }).show();
            }
        });
    }

    private void pickDate(final TextView textView) {
        DatePicker picker = new DatePicker(this);
        Calendar instance = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so +1 turns it into the 1 to 12 month handed to the
        // picker, preselecting today.
        picker.setSelectedItem(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker's strings are joined as they come, separated by dashes.
                textView.setText(String.format("%s-%s-%s", year, month, day));
            }
        });
        picker.show();
    }
}
