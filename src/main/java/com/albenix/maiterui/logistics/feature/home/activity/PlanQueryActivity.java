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
import com.albenix.maiterui.logistics.feature.home.view.PlanQueryItemView;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * 计划查询: every plan that the carrier booked in this enterprise, newest first, with its state.
 */
public class PlanQueryActivity extends ToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_list);
        PullListView viewPullList = (PullListView) findViewById(R.id.viewPullList);
        ItemViewAdapter<WeightNote> adapter = new ItemViewAdapter<WeightNote>(this, new TypeToken<List<WeightNote>>() {
        }.getType()) {
            @Override
            protected CustomView<WeightNote> createView() {
                return new PlanQueryItemView(context);
            }
        };
        viewPullList.setAdapter(adapter);
        viewPullList.addDivider();
        viewPullList.setSubProcessor(adapter.loader());
        HashMap<String, String> maps = new HashMap<>();
        maps.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());
        viewPullList.setUrl(ServerIP.BizIP, ServerIP.acountid, "10310000083", maps);
        viewPullList.onRefresh();
    }
}
