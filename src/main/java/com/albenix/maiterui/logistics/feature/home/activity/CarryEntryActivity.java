package com.albenix.maiterui.logistics.feature.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.albenix.gangwantechlibrary.component.PullListView;
import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.gangwantechlibrary.component.util.GsonUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.gangwantechlibrary.component.util.T;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.manager.UserManager;
import com.albenix.maiterui.logistics.component.model.PlanList;
import com.albenix.maiterui.logistics.feature.home.adapter.CarryEntryAdapter;
import com.google.gson.reflect.TypeToken;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * The enterprise's carry plan rows for the user's carrier. A row's button opens the entry
 * screen; an entry made there reloads the list.
 */
public class CarryEntryActivity extends ToolBarActivity {
    private PullListView viewPullList;
    private CarryEntryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_list);
        viewPullList = (PullListView) findViewById(R.id.viewPullList);
        viewPullList.setBackgroundColor(Color.WHITE);
        adapter = new CarryEntryAdapter(context);
        viewPullList.setAdapter(adapter);
        viewPullList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(getResources().getColor(R.color.backgroundColor)).size(30).build());
        HashMap<String, String> maps = new HashMap<>();
        maps.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());
        viewPullList.setUrl(ServerIP.BizIP, ServerIP.acountid, "10310000021", maps);
        viewPullList.setSubProcessor(new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                if (isFinishing()) {
                    return;
                }
                if (!jsonEntity.isSuccess()) {
                    T.show(jsonEntity.getMessage());
                    return;
                }
                List<PlanList> rows = GsonUtil.fromJson(jsonEntity.getData(), new TypeToken<List<PlanList>>() {
                }.getType());
                adapter.addAll(rows);
            }
        });
        viewPullList.onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The item views open the entry screen with request code 2.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            viewPullList.onRefresh();
        }
    }
}
