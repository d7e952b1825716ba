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
import com.albenix.maiterui.logistics.feature.home.view.OrderQueryItemView;
import com.google.gson.reflect.TypeToken;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * 订单查询: the orders (contracts) of the carrier's weigh notes in this enterprise, each with
 * what remains of it.
 */
public class OrderQueryActivity extends ToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_list);
        PullListView viewPullList = (PullListView) findViewById(R.id.viewPullList);
        ItemViewAdapter<WeightNote> adapter = new ItemViewAdapter<WeightNote>(this, new TypeToken<List<WeightNote>>() {
        }.getType()) {
            @Override
            protected CustomView<WeightNote> createView() {
                return new OrderQueryItemView(context);
            }
        };
        viewPullList.setAdapter(adapter);
        viewPullList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.backgroundColor)).size(30).build());
        viewPullList.setSubProcessor(adapter.loader());
        HashMap<String, String> maps = new HashMap<>();
        maps.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());
        viewPullList.setUrl(ServerIP.BizIP, ServerIP.acountid, "10310000082", maps);
        viewPullList.onRefresh();
    }
}
