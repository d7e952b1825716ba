/*
 * Shared base of the weigh-note query screens. onCreate connects a PullListView to an
 * ItemViewAdapter that decodes answers as List<WeightNote> and builds rows with the subclass's
 * view. It then adds the divider chosen by addDivider and queries the subclass's service with the
 * user's corp code as cRegCode. Finally it starts the first load. Unlike EntryListActivity it
 * keeps no reference to the list, so nothing reloads it later.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import android.os.Bundle;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.gangwantechlibrary.component.PullListView;
import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.manager.UserManager;
import com.albenix.maiterui.logistics.component.model.WeightNote;
import com.albenix.maiterui.logistics.feature.home.adapter.ItemViewAdapter;
import com.google.gson.reflect.TypeToken;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * A query over the carrier's weigh notes in this enterprise, from the service that the screen
 * names, one row view each.
 */
public abstract class QueryListActivity extends ToolBarActivity {

    /**
     * Service id sent with each query; PlanQueryActivity, OrderQueryActivity and
     * TransactionQueryActivity each return a fixed one.
     */
    protected abstract String serviceId();

    protected abstract CustomView<WeightNote> createView();

    /** Draws the rows apart; a screen may choose another of the library's dividers. */
    protected void addDivider(PullListView viewPullList) {
        // The default is a band of size 30, in the backgroundColor resource, between rows.
        viewPullList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.backgroundColor)).size(30).build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_list);
        PullListView viewPullList = (PullListView) findViewById(R.id.viewPullList);
        ItemViewAdapter<WeightNote> adapter = new ItemViewAdapter<WeightNote>(this, new TypeToken<List<WeightNote>>() {
        }.getType()) {
            @Override
            protected CustomView<WeightNote> createView() {
                return QueryListActivity.this.createView();
            }
        };
        viewPullList.setAdapter(adapter);
        // An override runs inside onCreate, after the adapter is set and before any data is
        // requested.
        addDivider(viewPullList);
        viewPullList.setSubProcessor(adapter.loader());
        HashMap<String, String> maps = new HashMap<>();
        maps.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());
        viewPullList.setUrl(ServerIP.BizIP, ServerIP.acountid, serviceId(), maps);
        viewPullList.onRefresh();
    }
}
