/*
 * Supplies EntryListActivity's two hooks: the service code returned by serviceId, and a
 * CarryEntryItemView from createView to render each PlanList item.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.maiterui.logistics.component.model.PlanList;
import com.albenix.maiterui.logistics.feature.home.view.CarryEntryItemView;

/**
 * 提货录入: the enterprise's carry plan rows, one CarryEntryItemView each.
 */
public class CarryEntryActivity extends EntryListActivity {

    @Override
    protected String serviceId() {
        return "10310000021";
    }

    @Override
    protected CustomView<PlanList> createView() {
        return new CarryEntryItemView(context);
    }
}
