package com.albenix.maiterui.logistics.feature.home.activity;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.maiterui.logistics.component.model.WeightNote;
import com.albenix.maiterui.logistics.feature.home.view.OrderQueryItemView;

/**
 * 订单查询: the orders (contracts) of the carrier's weigh notes in this enterprise, each with
 * what remains of it.
 */
public class OrderQueryActivity extends QueryListActivity {

    @Override
    protected String serviceId() {
        return "10310000082";
    }

    @Override
    protected CustomView<WeightNote> createView() {
        return new OrderQueryItemView(context);
    }
}
