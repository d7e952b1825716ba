/*
 * Feeds a RecyclerView with Order items, each shown through a PlanItemView, and stamps every order
 * with the adapter's status when it is bound. Every item view receives the adapter's Handler. A
 * message whose obj is an order removes that order from the list and refreshes the whole list.
 */
package com.albenix.maiterui.logistics.feature.plan.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albenix.gangwantechlibrary.component.RecyclerViewAdapter;
import com.albenix.maiterui.logistics.component.model.Order;
import com.albenix.maiterui.logistics.feature.plan.view.PlanItemView;

public class PlanAdapter extends RecyclerViewAdapter<Order> {
    private final Handler handler;
    private int status;


    public PlanAdapter(Context context, int status) {
        super(context);
        this.status = status;
        // A Handler built with no arguments uses the Looper of the constructing thread, so
        // removals run on that thread. list.remove(Object) drops the first equal element. An obj
        // not in the list changes nothing, but the list still refreshes.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                list.remove(msg.obj);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    protected RecyclerView.ViewHolder createItemView() {
        final PlanItemView planItemView = new PlanItemView(context);
        ItemViewHolder holder = new ItemViewHolder(planItemView);
        planItemView.setHandler(handler);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            Order order = list.get(position);
            // The status is overwritten on every bind, so each order shown by this adapter carries
            // this adapter's status, whatever it held before.
            order.setStatus(status);
            ((PlanItemView) ((ItemViewHolder) holder).itemView).setData(order);
        }
    }

    protected class ItemViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
