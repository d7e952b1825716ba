/*
 * Fixes the query base to service 10310000084 with TransactionQueryItemView rows, and swaps the
 * default spaced band for the library's DividerItemDecoration.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.gangwantechlibrary.component.DividerItemDecoration;
import com.albenix.gangwantechlibrary.component.PullListView;
import com.albenix.maiterui.logistics.component.model.WeightNote;
import com.albenix.maiterui.logistics.feature.home.view.TransactionQueryItemView;

/**
 * 交易查询: the payments made for the carrier's weigh notes in this enterprise, newest first.
 */
public class TransactionQueryActivity extends QueryListActivity {

    @Override
    protected String serviceId() {
        return "10310000084";
    }

    @Override
    protected CustomView<WeightNote> createView() {
        return new TransactionQueryItemView(context);
    }

    @Override
    protected void addDivider(PullListView viewPullList) {
        // This replaces the base divider rather than adding to it, since the base method is not
        // called.
        viewPullList.addItemDecoration(new DividerItemDecoration(this));
    }
}
