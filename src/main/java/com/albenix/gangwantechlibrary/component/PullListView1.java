/*
 * The same pull-to-refresh list as PullListView, loading rows through HttpUtil.post and the
 * internal jsonProcessor. It adds a cooldown that applies only after isGy(true). With the cooldown
 * on, a pull reloads only when more than 10 whole seconds have passed since oldTime. Otherwise the
 * spinner is cancelled and the remaining wait is passed to T.show. oldTime is set in init and
 * changed only by setOldTime, so the caller decides the moment the wait is counted from.
 */
package com.albenix.gangwantechlibrary.component;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albenix.gangwantechlibrary.R;
import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.gangwantechlibrary.component.util.T;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

@SuppressWarnings("ALL")
public class PullListView1 extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {

    protected LinearLayoutManager layoutManager;
    protected SwipeRefreshLayout viewSwipeRefresh;
    protected RecyclerView viewList;
    protected RecyclerViewAdapter adapter;
    protected JsonProcessor jsonProcessor;
    protected JsonProcessor subJsonProcessor;

    protected Context context;
    protected String url = "";
    private String accountId;
    private String serviceId = "";
    private Object object;

    protected TextView textViewTip;

    /**
     * Whole seconds since the epoch. The cooldown in onRefresh is measured from this value.
     */
    private int oldTime;

    /**
     * False by default, which turns the cooldown off, so a new instance refreshes on every pull.
     */
    private boolean isGy;

    public PullListView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PullListView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullListView1(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // Start far enough in the past that the first refresh is never throttled
        oldTime = (int) (System.currentTimeMillis() / 1000) - 11;

        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.view_pull_list, this);

        textViewTip = v.findViewById(R.id.textViewTip);
        viewList = v.findViewById(R.id.viewList);
        viewSwipeRefresh = v.findViewById(R.id.viewSwipeRefresh);

        viewSwipeRefresh.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
        viewSwipeRefresh.setOnRefreshListener(this);

        viewList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        viewList.setLayoutManager(layoutManager);
        viewList.setItemAnimator(new DefaultItemAnimator());

        // Stops the spinner, forwards the reply to subJsonProcessor if one is set, then decides
        // whether the tip text shows.
        jsonProcessor = new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                setRefreshing(false);

                if (subJsonProcessor != null) {
                    subJsonProcessor.process(jsonEntity);
                    textViewTip.setVisibility(GONE);
                }
                // Checked last, so a reply whose data is exactly "[]" shows the tip even when the
                // sub-processor step hid it.
                if (TextUtils.equals(jsonEntity.getData(), "[]")) {
                    textViewTip.setVisibility(VISIBLE);
                }

            }
        };
    }

    public synchronized void getData() {
        HttpUtil.post(context, url, accountId, serviceId, object, jsonProcessor);
    }

    @Override
    public void onRefresh() {

        if (isGy) {
            // Uses whole seconds, so partial seconds are dropped before the comparison.
            int elapsedSeconds = (int) (System.currentTimeMillis() / 1000) - oldTime;

            // Strictly greater than 10. With the starting value of now minus 11, elapsedSeconds is
            // 11 and the reload goes ahead. At exactly 10 seconds the reload is blocked.
            if (elapsedSeconds > 10) {
                setRefreshing(true);
                if (adapter != null)
                    adapter.clear();

                getData();
            } else {
                // The pull gesture has already started the spinner, so it is turned off here
                // because no request will be sent.
                setRefreshing(false);
                // Shows "try again in N seconds". Example: if setOldTime was given now minus 4,
                // elapsedSeconds is 4 and the message shows 6. At exactly 10 seconds it shows 0.
                T.show("请在" + (10 - elapsedSeconds) + "秒后再试");
            }
        } else {
            // Without the cooldown this path behaves like PullListView.onRefresh: show the
            // spinner, clear the adapter, then send the request.
            setRefreshing(true);
            if (adapter != null)
                adapter.clear();

            getData();
        }

    }


    public void setUrl(String url, String accountId, String serviceId, Object object) {
        this.url = url;
        this.serviceId = serviceId;
        this.object = object;
        this.accountId = accountId;
    }

    public void setSubProcessor(JsonProcessor subJsonProcessor) {
        this.subJsonProcessor = subJsonProcessor;
    }

    /**
     * The only way oldTime changes after init. Nothing in onRefresh updates it.
     */
    public void setOldTime(int oldTime) {
        this.oldTime = oldTime;
    }

    /**
     * Turns the cooldown check in onRefresh on or off.
     */
    public void isGy(boolean isGy) {
        this.isGy = isGy;
    }

    public void setAdapter(RecyclerViewAdapter adapter) {
        this.adapter = adapter;
        viewList.setAdapter(adapter);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        viewList.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        viewList.addItemDecoration(itemDecoration);
    }

    public void addItemDecoration(DividerItemDecoration itemDecoration) {
        viewList.addItemDecoration(itemDecoration);
    }

    public RecyclerView getViewList() {
        return viewList;
    }

    public void setRefreshing(boolean refreshing) {
        viewSwipeRefresh.setRefreshing(refreshing);
    }

    public void addDivider() {
        viewList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).build());
    }

}
