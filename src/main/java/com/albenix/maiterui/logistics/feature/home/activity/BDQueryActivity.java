/*
 * Sets up a PullListView1 with a WeightNote adapter, a divider, a processor for answers and the
 * query's URL, then starts the first load. Answers pass through a sub processor that hands them to
 * the adapter's loader and then stamps the time that the refresh limit uses.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import android.os.Bundle;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.gangwantechlibrary.component.PullListView1;
import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.manager.UserManager;
import com.albenix.maiterui.logistics.component.model.WeightNote;
import com.albenix.maiterui.logistics.feature.home.adapter.ItemViewAdapter;
import com.albenix.maiterui.logistics.feature.home.view.BDQueryItemView;
import com.google.gson.reflect.TypeToken;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * 磅单查询: the carrier's weigh notes in this enterprise, newest first. A tapped note opens
 * BDQueryDetailsActivity. A pull refreshes at most once in ten seconds (PullListView1's isGy).
 */
public class BDQueryActivity extends ToolBarActivity {
    private PullListView1 viewPullList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_list1);
        viewPullList = (PullListView1) findViewById(R.id.viewPullList);
        // The anonymous TypeToken subclass keeps the generic List<WeightNote> type, which a class
        // literal cannot express.
        ItemViewAdapter<WeightNote> adapter = new ItemViewAdapter<WeightNote>(this, new TypeToken<List<WeightNote>>() {
        }.getType()) {
            @Override
            protected CustomView<WeightNote> createView() {
                return new BDQueryItemView(context);
            }
        };
        viewPullList.setAdapter(adapter);
        // Spaces the rows with a band of the background color, of size 30.
        viewPullList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.backgroundColor)).size(30).build());
        // Taken once, so every answer reaches the same adapter loader.
        final JsonProcessor loader = adapter.loader();
        viewPullList.setSubProcessor(new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                // setOldTime takes whole seconds, and dividing the milliseconds by 1000 brings the
                // value into int range, where raw milliseconds would overflow it.
                loader.process(jsonEntity);
                // The ten seconds of the next pull count from this answer.
                viewPullList.setOldTime((int) (System.currentTimeMillis() / 1000));
            }
        });
        viewPullList.isGy(true);
        HashMap<String, String> maps = new HashMap<>();
        // The only parameter, cRegCode, is the current user's corp code from UserManager.
        maps.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());
        viewPullList.setUrl(ServerIP.BizIP, ServerIP.acountid, "10310000081", maps);
        // Loads once when the screen opens, after the URL and parameters are set, without waiting
        // for a pull.
        viewPullList.onRefresh();
    }
}
