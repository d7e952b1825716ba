/*
 * Base of screens that list plan rows in a pull-to-refresh list. A subclass supplies the backend
 * service id and the row view. onCreate builds an ItemViewAdapter that decodes each answer as a
 * List<PlanList>, queries the service with the user's corp code as cRegCode, and loads at once.
 * onActivityResult reloads the list after the entry screen reports success.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.gangwantechlibrary.component.PullListView;
import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.manager.UserManager;
import com.albenix.maiterui.logistics.component.model.PlanList;
import com.albenix.maiterui.logistics.feature.home.adapter.ItemViewAdapter;
import com.google.gson.reflect.TypeToken;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * The enterprise's plan rows of one kind for the user's carrier, from the service that the screen
 * names. A row's button opens the entry screen; an entry made there reloads the list.
 */
public abstract class EntryListActivity extends ToolBarActivity {
    /**
     * Kept in a field, unlike in QueryListActivity, because onActivityResult has to refresh it.
     */
    private PullListView viewPullList;

    /**
     * Service id sent with the list's request on every load.
     */
    protected abstract String serviceId();

    protected abstract CustomView<PlanList> createView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_list);
        viewPullList = (PullListView) findViewById(R.id.viewPullList);
        viewPullList.setBackgroundColor(Color.WHITE);
        // The anonymous TypeToken subclass keeps the generic List<PlanList> type at runtime, so
        // the adapter's loader can decode the answer's data into plan rows.
        ItemViewAdapter<PlanList> adapter = new ItemViewAdapter<PlanList>(context, new TypeToken<List<PlanList>>() {
        }.getType()) {
            @Override
            protected CustomView<PlanList> createView() {
                return EntryListActivity.this.createView();
            }
        };
        viewPullList.setAdapter(adapter);
        viewPullList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(getResources().getColor(R.color.backgroundColor)).size(30).build());
        HashMap<String, String> maps = new HashMap<>();
        maps.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());
        viewPullList.setUrl(ServerIP.BizIP, ServerIP.acountid, serviceId(), maps);
        viewPullList.setSubProcessor(adapter.loader());
        // Called directly so that the first load starts as soon as the screen opens.
        viewPullList.onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The item views open the entry screen with request code 2.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Reloads the list so it shows the state left by the new entry.
            viewPullList.onRefresh();
        }
    }
}
