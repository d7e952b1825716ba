/*
 * Renders one PlanList as a list item with a header of order number, vendor and customer names,
 * and a body of label/value rows built from the key list, two fields per row. init inflates and
 * binds the layout, setData fills the header and rebuilds the rows, and the competition button
 * opens the detail screen for a result.
 */
package com.albenix.maiterui.logistics.feature.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.model.PlanList;
import com.albenix.maiterui.logistics.feature.home.activity.AllocationEntryDetailActivity;

public class AllocationEntryItemView extends CustomView<PlanList> {
    @BindView(R.id.buttonCompetition)
    Button buttonCompetition;
    @BindView(R.id.textViewOrderNo)
    TextView textViewOrderNo;
    @BindView(R.id.textViewStart)
    TextView textViewStart;
    @BindView(R.id.imageView9)
    ImageView imageView9;
    @BindView(R.id.textViewEnd)
    TextView textViewEnd;
    @BindView(R.id.ll_add_view)
    LinearLayout llAddView;
    /**
     * Scratch value for setText only; nothing reads it between calls.
     */
    private String content;

    public AllocationEntryItemView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        // inflate with this as root attaches the layout and returns this, so the binding source is
        // the view itself.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.item_plan_list, this));
    }

    @Override
    public void setData(final PlanList data) {
        this.data = data;
        textViewOrderNo.setText("通知单号：" + data.getValueHasMap().get("OrderBillNo"));
        textViewStart.setText(data.getValueHasMap().get("cVenName"));
        textViewEnd.setText(data.getValueHasMap().get("cCusName"));
        // Clearing first keeps rows from an earlier setData on a reused item from piling up.
        llAddView.removeAllViews();
        // Two fields per row; vendor and customer names are already shown above and are skipped
        for (int i = 0; i < data.getKeyList().size(); i++) {
            if (TextUtils.equals(data.getKeyList().get(i).getField_name(), "cVenName") || TextUtils.equals(data.getKeyList().get(i).getField_name(), "cCusName")) {
                continue;
            }
            View childView = LayoutInflater.from(context).inflate(R.layout.view_plan_list, null);
            TextView textViewLeft = childView.findViewById(R.id.tv_left_text);
            TextView textViewRight = childView.findViewById(R.id.tv_right_text);
            setText(textViewLeft, i);

            // The loop's own i++ then moves past the right-hand key. For keys [A, cVenName, B, C],
            // row one is A | B and row two is C with an empty right slot.
            i++;

            if (i < data.getKeyList().size()) {
                // A single header key here is stepped over by one index before the right slot is
                // filled.
                if (TextUtils.equals(data.getKeyList().get(i).getField_name(), "cVenName") || TextUtils.equals(data.getKeyList().get(i).getField_name(), "cCusName")) {
                    i++;
                }
                if (i < data.getKeyList().size()) {
                    setText(textViewRight, i);
                }
            }
            llAddView.addView(childView);
        }
    }

    private void setText(TextView textView, int i) {
        // A key with no entry in the value map shows an empty value rather than the text null.
        if (data.getValueHasMap().get(data.getKeyList().get(i).getField_name()) == null) {
            content = "";
        } else {
            content = data.getValueHasMap().get(data.getKeyList().get(i).getField_name());
        }
        textView.setText(data.getKeyList().get(i).getField_title() + ": " + content);
    }

    @OnClick(R.id.buttonCompetition)
    public void onClick() {
        // Sends the whole plan under the extra "data" with request code 2; context must be an
        // Activity, or the cast below throws ClassCastException.
        Intent intent = new Intent(context, AllocationEntryDetailActivity.class);
        intent.putExtra("data", data);
        ((Activity) context).startActivityForResult(intent, 2);
    }
}
