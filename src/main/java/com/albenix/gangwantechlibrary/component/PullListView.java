/*
 * A pull-to-refresh list that inflates view_pull_list, wires a SwipeRefreshLayout around a
 * RecyclerView, and loads its rows from a POST request. A pull calls onRefresh, which shows the
 * spinner, empties the adapter and calls getData. getData posts the target stored by setUrl and
 * hands the reply to the internal jsonProcessor. That processor stops the spinner, passes the
 * reply on to the sub-processor from setSubProcessor, and sets the visibility of the tip text.
 * Call setUrl, setAdapter and setSubProcessor before the first refresh, or the request goes to the
 * default empty url and no rows are filled.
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
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

@SuppressWarnings("ALL")
public class PullListView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {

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

    public PullListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullListView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Shared by all three constructors. It inflates the layout into this view and then looks up
     * the child views by id, so the layout must contain textViewTip, viewList and
     * viewSwipeRefresh.
     */
    public void init(Context context) {

        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.view_pull_list, this);

        textViewTip = v.findViewById(R.id.textViewTip);
        viewList = v.findViewById(R.id.viewList);
        viewSwipeRefresh = v.findViewById(R.id.viewSwipeRefresh);

        viewSwipeRefresh.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
        // This view is its own refresh listener, so every pull gesture ends up in onRefresh.
        viewSwipeRefresh.setOnRefreshListener(this);

        viewList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        viewList.setLayoutManager(layoutManager);
        viewList.setItemAnimator(new DefaultItemAnimator());

        // The single reply handler for every request from this view. It has no rows of its own to
        // fill and relies on subJsonProcessor for that.
        jsonProcessor = new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                setRefreshing(false);

                // The tip is hidden only when a sub-processor exists. With no sub-processor and a
                // non-empty reply, the tip keeps whatever visibility it had before.
                if (subJsonProcessor != null) {
                    subJsonProcessor.process(jsonEntity);
                    textViewTip.setVisibility(GONE);
                }
                // Runs after the hide above, so a reply whose data is exactly "[]" ends with the
                // tip shown. Any other text, including an empty string or "[ ]", leaves the tip as
                // the previous step set it.
                if (TextUtils.equals(jsonEntity.getData(), "[]")) {
                    textViewTip.setVisibility(VISIBLE);
                }
            }
        };
    }

    /**
     * The synchronized keyword only covers sending the request. The reply arrives later through
     * jsonProcessor.
     */
    public synchronized void getData() {
        HttpUtil.post(context, url, accountId, serviceId, object, jsonProcessor);
    }

    @Override
    public void onRefresh() {
        // The adapter is emptied before the request so the old rows do not stay next to the new
        // ones. If no adapter has been set yet, the clear is skipped and the request is still
        // sent.
        setRefreshing(true);
        if (adapter != null)
            adapter.clear();

        getData();
    }


    /**
     * Only stores the four values, which getData reads on each call. The argument order differs
     * from the order the fields are assigned in.
     */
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
     * Keeps a reference to the adapter so onRefresh can clear it, and also attaches it to the
     * RecyclerView.
     */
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

    /**
     * The internal processor turns the spinner off again when a reply arrives.
     */
    public void setRefreshing(boolean refreshing) {
        viewSwipeRefresh.setRefreshing(refreshing);
    }

    public void addDivider() {
        viewList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).build());
    }

}
