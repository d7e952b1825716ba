package com.albenix.maiterui.logistics.feature.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.albenix.gangwantechlibrary.component.RecyclerViewAdapter;
import com.albenix.maiterui.logistics.component.model.Commodity;
import com.albenix.maiterui.logistics.feature.home.view.ElectricityItemView;

/**
 * The enterprise's products, one ElectricityItemView tile each.
 */
public class ElectricityAdapter extends RecyclerViewAdapter<Commodity> {

    public ElectricityAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createItemView() {
        return new ItemViewHolder(new ElectricityItemView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.itemView instanceof ElectricityItemView) {
            ((ElectricityItemView) holder.itemView).setData(list.get(position));
        }
    }
}
