/*
 * Supplies the entry list screen with its service id and a DeliveryEntryItemView for each PlanList
 * row it shows.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.maiterui.logistics.component.model.PlanList;
import com.albenix.maiterui.logistics.feature.home.view.DeliveryEntryItemView;

/**
 * 送货录入: the enterprise's delivery plan rows, one DeliveryEntryItemView each.
 */
public class DeliveryEntryActivity extends EntryListActivity {

    @Override
    protected String serviceId() {
        return "10310000011";
    }

    @Override
    protected CustomView<PlanList> createView() {
        // A fresh view on each call, empty until setData fills it with a plan.
        return new DeliveryEntryItemView(context);
    }
}
