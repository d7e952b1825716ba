package com.albenix.maiterui.logistics.feature.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.albenix.gangwantechlibrary.component.RecyclerViewAdapter;
import com.albenix.maiterui.logistics.component.model.PlanList;
import com.albenix.maiterui.logistics.feature.home.view.CarryEntryItemView;

/**
 * Lists the carry plan rows, one CarryEntryItemView each.
 */
public class CarryEntryAdapter extends RecyclerViewAdapter<PlanList> {

    public CarryEntryAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createItemView() {
        return new ItemViewHolder(new CarryEntryItemView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            ((CarryEntryItemView) holder.itemView).setData(list.get(position));
        }
    }
}
