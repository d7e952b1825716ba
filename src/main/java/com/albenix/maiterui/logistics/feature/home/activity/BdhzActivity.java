/*
 * Lists summary rows in a PullListView whose header shows the active filters and a search button.
 * onCreate builds the header, adapter and divider, hands the adapter's loader to the list, sets
 * the request and refreshes. BdhzSsActivity, started with request code 1, returns a filter map;
 * onActivityResult replaces filters, rebuilds the request and refreshes again. setRequestUrl is
 * where both the request parameters and the header text are derived from filters.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.albenix.gangwantechlibrary.component.PullListView;
import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.manager.UserManager;
import com.albenix.maiterui.logistics.feature.home.adapter.BdhzAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;

/**
 * 磅单汇总: the carrier's weigh notes in this enterprise summed per material and bill type. The
 * header shows the filters and opens BdhzSsActivity; the filters it returns narrow every later load.
 */
public class BdhzActivity extends ToolBarActivity {
    private PullListView viewPullList;
    private TextView tvConditions;
    /**
     * The request parameters of BdhzSsActivity (cInvName, cInvStd, cTruckName, billType,
     * StartDate, EndDate); empty until a search.
     */
    private HashMap<String, String> filters = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_list);
        viewPullList = (PullListView) findViewById(R.id.viewPullList);
        // Inflated against the list's view with attachToRoot false, so it gets that parent's
        // layout params but is attached only through the adapter.
        View header = LayoutInflater.from(this).inflate(R.layout.header_bdhz, viewPullList.getViewList(), false);
        tvConditions = (TextView) header.findViewById(R.id.tv_conditions);
        header.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(context, BdhzSsActivity.class), 1);
            }
        });
        BdhzAdapter adapter = new BdhzAdapter(this, header);
        viewPullList.setAdapter(adapter);
        viewPullList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.backgroundColor)).size(30).build());
        viewPullList.setSubProcessor(adapter.loader());
        setRequestUrl();
        viewPullList.onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result of request 1 that carries data is taken; backing out of the
        // search leaves filters and the list unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The map is replaced, not merged, so a field emptied in the search form drops that
            // filter.
            filters = (HashMap<String, String>) data.getSerializableExtra("data");
            setRequestUrl();
            viewPullList.onRefresh();
        }
    }

    private void setRequestUrl() {
        // Copied so cRegCode goes only into the request and never into filters, whose keys drive
        // the header text.
        HashMap<String, String> maps = new HashMap<>(filters);
        maps.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());
        viewPullList.setUrl(ServerIP.BizIP, ServerIP.acountid, "10310000085", maps);

        StringBuilder text = new StringBuilder();
        // The key order fixes the header order, and empty or absent values are skipped: cInvName
        // "A" and billType "送货" give "A 送货 ".
        for (String key : new String[]{"cInvName", "cInvStd", "cTruckName", "billType"}) {
            if (!TextUtils.isEmpty(filters.get(key))) {
                text.append(filters.get(key)).append(" ");
            }
        }
        // The date part shows when either end is set, the missing end left blank: only StartDate
        // set gives "<start> 至 ".
        if (!TextUtils.isEmpty(filters.get("StartDate")) || !TextUtils.isEmpty(filters.get("EndDate"))) {
            text.append(isNull(filters.get("StartDate"))).append(" 至 ").append(isNull(filters.get("EndDate")));
        }
        // trim drops the space the loop leaves at the end; with no filter at all the header reads
        // 全部.
        tvConditions.setText("筛选条件: " + (text.length() == 0 ? "全部" : text.toString().trim()));
    }

    private String isNull(String s) {
        return s == null ? "" : s;
    }
}
