/*
 * Renders one PlanList as a list item with an order-number header and a body of label/value rows,
 * two fields per row, and opens an enterprise-specific screen from the item's button. Vendor and
 * customer keys are kept out of the body, and any run of them in the right slot is skipped. The
 * screen launched on click is picked from the enterprise id held by QyManager.
 */
package com.albenix.maiterui.logistics.feature.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.QyManager;
import com.albenix.maiterui.logistics.component.model.PlanList;
import com.albenix.maiterui.logistics.feature.home.activity.CarryEntryDetailActivity;
import com.albenix.maiterui.logistics.feature.home.activity.ThJpsnActivity;
import com.albenix.maiterui.logistics.feature.home.activity.ThLaActivity;
import com.albenix.maiterui.logistics.feature.home.activity.ThWxdActivity;

public class CarryEntryItemView extends CustomView<PlanList> {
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

    public CarryEntryItemView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        // inflate with this as root returns this, so the binding source is the view itself.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.item_plan_list, this));
    }

    @Override
    public void setData(final PlanList data) {
        this.data = data;
        textViewOrderNo.setText("通知单号：" + this.data.getValueHasMap().get("OrderBillNo"));
        textViewStart.setText(this.data.getValueHasMap().get("cVenName"));
        textViewEnd.setText(this.data.getValueHasMap().get("cCusName"));
        // Removes rows from an earlier setData so a reused item does not accumulate them.
        llAddView.removeAllViews();

        // Two fields per row; vendor and customer names are already shown above and are skipped
        for (int i = 0; i < this.data.getKeyList().size(); i++) {
            if (TextUtils.equals(this.data.getKeyList().get(i).getField_name(), "cVenName") || TextUtils.equals(this.data.getKeyList().get(i).getField_name(), "cCusName")) {
                continue;
            }
            View childView = LayoutInflater.from(context).inflate(R.layout.view_plan_list, null);
            TextView textViewLeft = childView.findViewById(R.id.tv_left_text);
            TextView textViewRight = childView.findViewById(R.id.tv_right_text);
            // For keys [A, cVenName, cCusName, B, C], row one is A | B after the while loop steps
            // over both header keys, and row two is C with an empty right slot.
            setText(textViewLeft, i);
            i++;
            if (i < this.data.getKeyList().size()) {
                // Header keys met in the right-hand slot are skipped, and the next other key is
                // used instead.
                while (i < this.data.getKeyList().size() && (TextUtils.equals(this.data.getKeyList().get(i).getField_name(), "cVenName") || TextUtils.equals(this.data.getKeyList().get(i).getField_name(), "cCusName"))) {

                    i++;
                }
                // The while loop can run off the end of the list, which leaves the right slot
                // empty.
                if (i < this.data.getKeyList().size()) {
                    setText(textViewRight, i);
                }
            }
            llAddView.addView(childView);
        }
    }

    private void setText(TextView textView, int i) {
        // Keys missing from the value map show an empty value instead of the text null.
        if (data.getValueHasMap().get(data.getKeyList().get(i).getField_name()) == null) {
            content = "";
        } else {
            content = data.getValueHasMap().get(data.getKeyList().get(i).getField_name());
        }

        textView.setText(data.getKeyList().get(i).getField_title() + ": " + content);
    }

    @OnClick(R.id.buttonCompetition)
    public void onClick() {
        Intent intent;
        // Each known enterprise id maps to its own activity; an unknown or null id falls through
        // to CarryEntryDetailActivity, since TextUtils.equals returns false when only one side is
        // null.
        String enterprise_id = QyManager.getInstance().getEnterprise_id();
        if (TextUtils.equals(enterprise_id, "ced93462-0faf-494a-a354-fd6eb0190321")) {
            intent = new Intent(context, ThJpsnActivity.class);
            intent.putExtra("data", data);
        } else if (TextUtils.equals(enterprise_id, "ce85c879-934b-fafb-4d68-4a5d00180725") || TextUtils.equals(enterprise_id, "ce85c879-934b-fafb-4d68-4a5d01180725")) {
            intent = new Intent(context, ThWxdActivity.class);
            intent.putExtra("data", data);
        } else if (TextUtils.equals(enterprise_id, "ced93462-0faf-494a-a354-fd6eb0190430")) {
            intent = new Intent(context, ThLaActivity.class);
            intent.putExtra("data", data);
        } else {
            // Every branch puts the plan under the extra "data"; the launch below uses request
            // code 2 and needs context to be an Activity, or the cast throws ClassCastException.
            intent = new Intent(context, CarryEntryDetailActivity.class);
            intent.putExtra("data", data);
        }

        ((Activity) context).startActivityForResult(intent, 2);
    }
}
