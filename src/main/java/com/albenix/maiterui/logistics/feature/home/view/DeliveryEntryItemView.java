/*
 * Shows one delivery plan as a list item and opens a detail screen when the competition button is
 * pressed. setData fills the order number and the start and end names from the plan's value map.
 * It then rebuilds llAddView as rows of two "title: value" cells, one cell per key in the key
 * list, skipping the two keys already shown in the header. setText formats one cell, and onClick
 * picks the target activity from the current enterprise id.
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
import com.albenix.maiterui.logistics.feature.home.activity.DeliveryEntryDetailActivity;
import com.albenix.maiterui.logistics.feature.home.activity.ShWxdActivity;

public class DeliveryEntryItemView extends CustomView<PlanList> {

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

    public DeliveryEntryItemView(Context context) {
        super(context);
    }

    /**
     * Scratch value used only inside setText; it carries nothing from one call to the next.
     */
    private String content;

    @Override
    protected void init(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.item_plan_list, this));
    }

    @Override
    public void setData(PlanList data) {
        this.data = data;
        textViewOrderNo.setText("通知单号：" + data.getValueHasMap().get("OrderBillNo"));
        textViewStart.setText(data.getValueHasMap().get("cVenName"));
        textViewEnd.setText(data.getValueHasMap().get("cCusName"));
        // Clearing first means a second setData call replaces the rows of the previous plan
        // instead of appending to them.
        llAddView.removeAllViews();
        for (int i = 0; i < data.getKeyList().size(); i++) {
            if (!TextUtils.equals(data.getKeyList().get(i).getField_name(),"cVenName")&&!TextUtils.equals(data.getKeyList().get(i).getField_name(),"cCusName")){
                View itemView = LayoutInflater.from(context).inflate(R.layout.view_plan_list, null);
                TextView tvLeftText = itemView.findViewById(R.id.tv_left_text);
                TextView tvRightText = itemView.findViewById(R.id.tv_right_text);
                setText(tvLeftText, i);
                // Each row consumes two keys: i moves past the left key here, the while loop skips
                // excluded keys, and the for loop's own i++ then moves past the right key. For
                // keys [A, cVenName, B, C], the first row shows A and B, and the second shows C
                // with an empty right cell.
                i++;
                if (i < data.getKeyList().size()){
                    // Excluded keys are skipped before the right column is filled.
                    while (i < data.getKeyList().size() && (TextUtils.equals(data.getKeyList().get(i).getField_name(),"cVenName")||TextUtils.equals(data.getKeyList().get(i).getField_name(),"cCusName"))){
                        i++;
                    }
                    if (i < data.getKeyList().size()) {
                        setText(tvRightText, i);
                    }
                }
                //将每次创建好的view添加到布局中
                llAddView.addView(itemView);
            }
        }
    }

    private void setText(TextView textView, final int i) {
        // A key with no entry in the value map shows its title followed by an empty value.
        if (data.getValueHasMap().get(data.getKeyList().get(i).getField_name()) == null) {
            content = "";
        } else {
            content = data.getValueHasMap().get(data.getKeyList().get(i).getField_name());
        }
        textView.setText(data.getKeyList().get(i).getField_title() + ": " + content);
    }

    @OnClick(R.id.buttonCompetition)
    public void onClick() {
        String qyId = QyManager.getInstance().getEnterprise_id();
        Intent intent ;
        // Two specific enterprise ids open ShWxdActivity, and every other enterprise opens
        // DeliveryEntryDetailActivity; both receive the plan under the "data" extra.
        if (TextUtils.equals(qyId, "ce85c879-934b-fafb-4d68-4a5d00180725") || TextUtils.equals(qyId, "ce85c879-934b-fafb-4d68-4a5d01180725")) {
            intent = new Intent(context, ShWxdActivity.class);
            intent.putExtra("data", data);
        } else {
            intent = new Intent(context, DeliveryEntryDetailActivity.class);
            intent.putExtra("data", data);
        }
        ((Activity) context).startActivityForResult(intent, 2);
    }
}
