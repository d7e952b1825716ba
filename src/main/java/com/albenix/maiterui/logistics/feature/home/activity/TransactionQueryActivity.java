package com.albenix.maiterui.logistics.feature.home.activity;

import android.os.Bundle;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.gangwantechlibrary.component.DividerItemDecoration;
import com.albenix.gangwantechlibrary.component.PullListView;
import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.manager.UserManager;
import com.albenix.maiterui.logistics.component.model.WeightNote;
import com.albenix.maiterui.logistics.feature.home.adapter.ItemViewAdapter;
import com.albenix.maiterui.logistics.feature.home.view.TransactionQueryItemView;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * 交易查询: the payments made for the carrier's weigh notes in this enterprise, newest first.
 */
public class TransactionQueryActivity extends ToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_list);
        PullListView viewPullList = (PullListView) findViewById(R.id.viewPullList);
        ItemViewAdapter<WeightNote> adapter = new ItemViewAdapter<WeightNote>(this, new TypeToken<List<WeightNote>>() {
        }.getType()) {
            @Override
            protected CustomView<WeightNote> createView() {
                return new TransactionQueryItemView(context);
            }
        };
        viewPullList.setAdapter(adapter);
        viewPullList.addItemDecoration(new DividerItemDecoration(this));
        viewPullList.setSubProcessor(adapter.loader());
        HashMap<String, String> maps = new HashMap<>();
        maps.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());
        viewPullList.setUrl(ServerIP.BizIP, ServerIP.acountid, "10310000084", maps);
        viewPullList.onRefresh();
    }
}
