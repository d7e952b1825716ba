/*
 * Shows a pull-to-refresh grid of Commodity items in two columns: onCreate sets a two-span
 * GridLayoutManager, builds an ItemViewAdapter given the List<Commodity> type that renders each
 * item with ElectricityItemView, points the list at a service with empty parameters, hands it the
 * adapter's loader and triggers the first refresh.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.gangwantechlibrary.component.PullListView;
import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.model.Commodity;
import com.albenix.maiterui.logistics.feature.home.adapter.ItemViewAdapter;
import com.albenix.maiterui.logistics.feature.home.view.ElectricityItemView;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * Online order: the enterprise's products in two columns, pull to refresh. Buying one loads its
 * regional prices and opens ElectricityOrderDetailActivity (see ElectricityItemView).
 */
public class ElectricityActivity extends ToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity);
        PullListView viewPullList = (PullListView) findViewById(R.id.viewPullList);
        // Span 2 puts two items per row, so an odd item count leaves the last row half filled.
        viewPullList.setLayoutManager(new GridLayoutManager(this, 2));
        ItemViewAdapter<Commodity> adapter = new ItemViewAdapter<Commodity>(this, new TypeToken<List<Commodity>>() {
        }.getType()) {
            @Override
            protected CustomView<Commodity> createView() {
                return new ElectricityItemView(context);
            }
        };
        viewPullList.setAdapter(adapter);
        viewPullList.setUrl(ServerIP.BizIP, ServerIP.acountid, "10310000150", new HashMap<String, String>());
        viewPullList.setSubProcessor(adapter.loader());
        viewPullList.onRefresh();
    }
}
