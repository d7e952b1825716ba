package com.albenix.maiterui.logistics.feature.home.activity;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.gangwantechlibrary.component.PullListView;
import com.albenix.maiterui.logistics.component.model.WeightNote;
import com.albenix.maiterui.logistics.feature.home.view.PlanQueryItemView;

/**
 * 计划查询: every plan that the carrier booked in this enterprise, newest first, with its state.
 */
public class PlanQueryActivity extends QueryListActivity {

    @Override
    protected String serviceId() {
        return "10310000083";
    }

    @Override
    protected CustomView<WeightNote> createView() {
        return new PlanQueryItemView(context);
    }

    @Override
    protected void addDivider(PullListView viewPullList) {
        viewPullList.addDivider();
    }
}
