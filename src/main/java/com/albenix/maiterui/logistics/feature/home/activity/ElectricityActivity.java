package com.albenix.maiterui.logistics.feature.home.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.albenix.gangwantechlibrary.component.PullListView;
import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.gangwantechlibrary.component.util.GsonUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.gangwantechlibrary.component.util.T;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.model.Commodity;
import com.albenix.maiterui.logistics.feature.home.adapter.ElectricityAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * Online order: the enterprise's products in two columns, pull to refresh. Buying one loads its
 * regional prices and opens ElectricityOrderDetailActivity (see ElectricityItemView).
 */
public class ElectricityActivity extends ToolBarActivity {

    private PullListView viewPullList;
    private ElectricityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity);
        viewPullList = (PullListView) findViewById(R.id.viewPullList);
        viewPullList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ElectricityAdapter(this);
        viewPullList.setAdapter(adapter);
        viewPullList.setUrl(ServerIP.BizIP, ServerIP.acountid, "10310000150", new HashMap<String, String>());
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
                List<Commodity> commodities = GsonUtil.fromJson(jsonEntity.getData(), new TypeToken<List<Commodity>>() {
                }.getType());
                adapter.addAll(commodities);
            }
        });
        viewPullList.onRefresh();
    }
}
