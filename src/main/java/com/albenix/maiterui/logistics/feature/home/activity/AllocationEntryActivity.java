/*
 * Supplies EntryListActivity with the service id and the row view, the two things this screen
 * sets.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.maiterui.logistics.component.model.PlanList;
import com.albenix.maiterui.logistics.feature.home.view.AllocationEntryItemView;

/**
 * 调拨录入: the enterprise's allocation plan rows, one AllocationEntryItemView each.
 */
public class AllocationEntryActivity extends EntryListActivity {

    @Override
    protected String serviceId() {
        return "10310000031";
    }

    @Override
    protected CustomView<PlanList> createView() {
        // A fresh row view for each call, built on the screen's context.
        return new AllocationEntryItemView(context);
    }
}
