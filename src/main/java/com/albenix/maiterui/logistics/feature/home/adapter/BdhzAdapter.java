/*
 * Feeds a list whose first positions hold a header view passed in by the caller, followed by Bdhz
 * rows. createHeadView wraps that header, and createItemView makes one BdhzItemView per row.
 * Binding touches item positions only, since the header arrives already built. loader() returns
 * the callback for the list's requests. On a successful answer it decodes the data into Bdhz rows
 * and appends them.
 */
package com.albenix.maiterui.logistics.feature.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albenix.gangwantechlibrary.component.RecyclerViewAdapterWithHeader;
import com.albenix.gangwantechlibrary.component.util.GsonUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.gangwantechlibrary.component.util.T;
import com.albenix.maiterui.logistics.component.model.Bdhz;
import com.albenix.maiterui.logistics.feature.home.view.BdhzItemView;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 磅单汇总: the search header, then one BdhzItemView per material and bill type.
 */
public class BdhzAdapter extends RecyclerViewAdapterWithHeader<Bdhz> {

    public BdhzAdapter(Context context, View header) {
        super(context, header);
    }

    @Override
    protected RecyclerView.ViewHolder createHeadView() {
        return new HeaderViewHolder(header);
    }

    @Override
    protected RecyclerView.ViewHolder createItemView() {
        return new ItemViewHolder(new BdhzItemView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header positions come first, so the row index is position minus HEAD_COUNT; for example,
        // if HEAD_COUNT is 1, position 1 shows list item 0.
        if (getItemViewType(position) == TYPE_ITEM) {
            ((BdhzItemView) holder.itemView).setData(list.get(position - HEAD_COUNT));
        }
    }

    /**
     * Adds the rows of a successful answer and shows the message of a failed one.
     */
    public JsonProcessor loader() {
        return new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                // An answer can arrive after the screen has begun closing; it is then dropped, so
                // there is no toast or list change. The cast assumes the constructor's context is
                // an Activity.
                if (((Activity) context).isFinishing())
                    return;
                if (!jsonEntity.isSuccess()) {
                    T.show(jsonEntity.getMessage());
                    return;
                }
                List<Bdhz> rows = GsonUtil.fromJson(jsonEntity.getData(), new TypeToken<List<Bdhz>>() {
                }.getType());
                // addAll appends to the rows already held.
                addAll(rows);
            }
        };
    }
}
