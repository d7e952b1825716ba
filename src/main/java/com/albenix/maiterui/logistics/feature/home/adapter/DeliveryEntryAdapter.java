package com.albenix.maiterui.logistics.feature.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.albenix.gangwantechlibrary.component.RecyclerViewAdapter;
import com.albenix.maiterui.logistics.component.model.PlanList;
import com.albenix.maiterui.logistics.feature.home.view.DeliveryEntryItemView;

/**
 * Lists the delivery plan rows, one DeliveryEntryItemView each.
 */
public class DeliveryEntryAdapter extends RecyclerViewAdapter<PlanList> {

    public DeliveryEntryAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createItemView() {
        return new ItemViewHolder(new DeliveryEntryItemView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            ((DeliveryEntryItemView) holder.itemView).setData(list.get(position));
        }
    }
}
