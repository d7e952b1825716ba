package com.albenix.maiterui.logistics.feature.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.albenix.gangwantechlibrary.component.RecyclerViewAdapter;
import com.albenix.maiterui.logistics.component.model.PlanList;
import com.albenix.maiterui.logistics.feature.home.view.AllocationEntryItemView;

/**
 * Lists the allocation plan rows, one AllocationEntryItemView each.
 */
public class AllocationEntryAdapter extends RecyclerViewAdapter<PlanList> {

    public AllocationEntryAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createItemView() {
        return new ItemViewHolder(new AllocationEntryItemView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            ((AllocationEntryItemView) holder.itemView).setData(list.get(position));
        }
    }
}
