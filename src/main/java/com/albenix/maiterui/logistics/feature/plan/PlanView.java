/*
 * Shows a pull-to-refresh list of orders for one status, fetched from a remote service. The status
 * constructor stores the status, then getData puts an adapter, a divider and a response processor
 * on viewPullList, builds the request through setRequestUrl and starts a refresh. The eight filter
 * fields are shared state: search fills them from a map, setRequestUrl copies them into the
 * request parameters, and after each successful load the processor adds the parsed orders to the
 * adapter and resets the fields to empty before rebuilding the request. The status also picks the
 * service id and becomes the view's tag.
 */
package com.albenix.maiterui.logistics.feature.plan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.albenix.gangwantechlibrary.component.CustomPageView;
import com.albenix.gangwantechlibrary.component.PullListView;
import com.albenix.gangwantechlibrary.component.util.GsonUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.manager.UserManager;
import com.albenix.maiterui.logistics.component.model.Order;
import com.albenix.maiterui.logistics.feature.plan.adapter.PlanAdapter;
import com.google.gson.reflect.TypeToken;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;

public class PlanView extends CustomPageView {
    @BindView(R.id.viewPullList)
    PullListView viewPullList;

    private PlanAdapter adapter;

    /**
     * Filter values sent with every request. They start empty, so the first load has no filters,
     * and a change only takes effect once setRequestUrl runs again.
     */
    private String cInvName = "";
    private String cVenName = "";
    private String cCusName = "";
    private String BillType = "";
    private String cDefine12 = "";
    private String cTruckName = "";
    private String startDate = "";
    private String endDate = "";

    /**
     * Only the values 1 to 4 give a service id. The status constructor is the only place that sets
     * it.
     */
    private int status;

    /**
     * status is assigned before getData because the adapter and getServiceId both read it.
     * setTag(status) lets search read it back later.
     */
    public PlanView(Context context, int status) {
        super(context);
        this.status = status;

        getData();
        setTag(status);
    }


    /**
     * These constructors leave status at 0 and build no adapter or request.
     */
    public PlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void init(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.plan_view, this));
    }

    private void getData() {
        setRequestUrl();
        viewPullList.setBackgroundColor(Color.WHITE);
        adapter = new PlanAdapter(context, status);
        viewPullList.setAdapter(adapter);
        viewPullList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(getResources().getColor(R.color.backgroundColor)).size(30).build());
        viewPullList.setSubProcessor(new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {

                // Responses that arrive after the host activity has started finishing are ignored.
                // The cast needs the view's context to be an Activity.
                if (((Activity) context).isFinishing())
                    return;

                if (!jsonEntity.isSuccess())
                    return;

                List<Order> orders = GsonUtil.fromJson(jsonEntity.getData(), new TypeToken<List<Order>>() {
                }.getType());

                adapter.addAll(orders);

                // Clears the filters so the request rebuilt below goes out without them. A failed
                // response returned above, so it keeps them.
                cInvName = "";
                cVenName = "";
                cCusName = "";
                BillType = "";
                cDefine12 = "";
                cTruckName = "";
                startDate = "";
                endDate = "";

                setRequestUrl();
            }
        });
        viewPullList.onRefresh();
    }

    /**
     * Any key missing from filters gives null for its field. cDefine12 ignores the map and takes
     * the tag instead, so a view built with status 2 sends "2".
     */
    public void search(HashMap<String, String> filters) {
        cInvName = filters.get("hwmc");
        cVenName = filters.get("fhgs");
        cCusName = filters.get("shgs");
        BillType = filters.get("jhlx");
        cDefine12 = getTag().toString();
        cTruckName = filters.get("cphm");
        startDate = filters.get("ksrq");
        endDate = filters.get("jsrq");

        setRequestUrl();
        viewPullList.onRefresh();
    }

    /**
     * cRegCode comes from the current user's corp code, while UserType and Flag are fixed. The
     * filter fields are read at call time.
     */
    private void setRequestUrl() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());
        maps.put("cInvName", cInvName);
        maps.put("UserType", "trans");
        maps.put("cCusName", cCusName);
        maps.put("cVenName", cVenName);
        maps.put("BillType", BillType);
        maps.put("cDefine12", cDefine12);
        maps.put("Flag", "");
        maps.put("cTruckName", cTruckName);
        maps.put("StartDate", startDate);
        maps.put("EndDate", endDate);
        viewPullList.setUrl(ServerIP.BizIP, ServerIP.acountid, getServiceId(), maps);
    }


    /**
     * Maps status 1 to 4 onto four distinct ids, one per case. Any other status returns an empty
     * string.
     */
    private String getServiceId() {
        String serviceId = "";

        switch (status) {
            case 1:
                serviceId = "10310000061";
                break;
            case 2:
                serviceId = "10310000062";
                break;
            case 3:
                serviceId = "10310000063";
                break;
            case 4:
                serviceId = "10310000064";
                break;
        }
        return serviceId;
    }
}
