/*
 * Collects plan search filters from a form and hands them back to the calling screen as a map of
 * strings. Butter Knife binds the form's views in onCreate, and then billFlag fills the bill-kind
 * spinner. Tapping either date view opens a date picker set to today, and the picked date is
 * written back into that view. The OK button turns the spinner position into a code, gathers the
 * trimmed text of every field under short keys, returns the map with RESULT_OK under the extra
 * "data", and closes the screen.
 */
package com.albenix.maiterui.logistics.feature.plan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.maiterui.logistics.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class PlanSearchActivity extends ToolBarActivity {

    @BindView(R.id.editTextInvName)
    EditText editTextInvName;
    @BindView(R.id.editTextVenName)
    EditText editTextVenName;
    @BindView(R.id.editTextCusName)
    EditText editTextCusName;
    @BindView(R.id.spinnerBillFlag)
    Spinner spinnerBillFlag;
    @BindView(R.id.editTextCTruckName)
    EditText editTextCTruckName;
    @BindView(R.id.startTimeTextView)
    TextView startTimeTextView;
    @BindView(R.id.endTimeTextView)
    TextView endTimeTextView;
    private int tag;
    /**
     * Spinner entries. Index 0 is empty so that no bill kind is chosen at first. The order of
     * these entries must match the position switch in search, or the wrong code is sent.
     */
    private List<String> billFlag = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_search);
        // Binding must happen before initAdapter runs, otherwise spinnerBillFlag is still null.
        ButterKnife.bind(this);
        billFlag.add("");
        billFlag.add("送货");
        billFlag.add("提货");
        billFlag.add("调拨");
        initAdapter(billFlag, spinnerBillFlag);
    }

    /**
     * Shows each string of the list as one spinner entry, using the platform's stock layouts for
     * the closed and opened spinner.
     */
    private void initAdapter(List<String> list, Spinner spinner) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * A single handler serves the two date views and the OK button, and the id of the tapped view
     * picks the branch.
     */
    @OnClick({R.id.startTimeTextView, R.id.endTimeTextView, R.id.buttonOK})
    public void search(View view) {
        switch (view.getId()) {
            case R.id.startTimeTextView:
                final DatePicker startPicker = new DatePicker(this);
                final Calendar startToday = Calendar.getInstance();
                // Calendar months count from 0 while the picker takes 1 to 12, hence the +1. For
                // example, MONTH 2 is passed as 3.
                startPicker.setSelectedItem(startToday.get(Calendar.YEAR), startToday.get(Calendar.MONTH) + 1, startToday.get(Calendar.DAY_OF_MONTH));
                startPicker.show();
                startPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picker's year, month and day strings are joined with hyphens as they
                        // arrive. This text is sent unchanged as "ksrq" when OK is pressed.
                        startTimeTextView.setText(String.format("%s-%s-%s", year, month, day));
                    }
                });
                break;
            case R.id.endTimeTextView:
                final DatePicker endPicker = new DatePicker(this);
                final Calendar endToday = Calendar.getInstance();
                endPicker.setSelectedItem(endToday.get(Calendar.YEAR), endToday.get(Calendar.MONTH) + 1, endToday.get(Calendar.DAY_OF_MONTH));
                endPicker.show();
                endPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Same format as the start date; this text becomes "jsrq".
                        endTimeTextView.setText(String.format("%s-%s-%s", year, month, day));
                    }
                });
                break;
            case R.id.buttonOK:
                String billType;
                // Converts the spinner position to a code: 1 gives "0", 2 gives "1", 3 gives "4".
                // Position 0 (the empty entry) and -1 (nothing selected) both fall to the default
                // "".
                switch (spinnerBillFlag.getSelectedItemPosition()) {
                    case 1:
                        billType = "0";
                        break;
                    case 2:
                        billType = "1";
                        break;
                    case 3:
                        billType = "4";
                        break;
                    default:
                        billType = "";
                        break;
                }
                // Every key is always present. A blank field sends "", and a date view that was
                // never tapped sends whatever text the layout gave it, trimmed.
                HashMap<String, String> data = new HashMap<>();
                data.put("hwmc",editTextInvName.getText().toString().trim());
                data.put("fhgs",editTextVenName.getText().toString().trim());
                data.put("shgs",editTextCusName.getText().toString().trim());
                data.put("jhlx",billType);
                data.put("cphm",editTextCTruckName.getText().toString().trim());
                data.put("ksrq",startTimeTextView.getText().toString().trim());
                data.put("jsrq",endTimeTextView.getText().toString().trim());
                Intent intent = new Intent();
                // A HashMap is Serializable, so it travels as a serializable extra. PlanFragment
                // reads it back with getSerializableExtra("data").
                intent.putExtra("data",data);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
