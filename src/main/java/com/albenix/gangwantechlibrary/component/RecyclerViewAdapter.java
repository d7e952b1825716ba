/*
 * A base RecyclerView adapter that keeps the rows in a list of T and can add one footer row after
 * them. Counting and view types come from list.size() plus getFooterCount, so turning the footer
 * on makes the last position the footer. Subclasses create item holders through createItemView and
 * bind data through onBindViewHolder, which this class leaves abstract.
 */
package com.albenix.gangwantechlibrary.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.albenix.gangwantechlibrary.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final int TYPE_ITEM = 0;
    protected static final int TYPE_FOOTER = 1;

    protected Context context;
    protected boolean footerShow = false;

    protected List<T> list = new ArrayList<>();

    public RecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * The footer adds one position when footerShow is true and none when it is false.
     */
    protected int getFooterCount() {
        return footerShow ? 1 : 0;
    }

    /**
     * Appends to the existing rows and redraws everything. Both this method and clear lock on the
     * adapter.
     */
    public synchronized void addAll(List<T> tList) {
        list.addAll(tList);
        notifyDataSetChanged();
    }

    public synchronized void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With the footer on and 3 rows, the count is 4, and position 3 gives 3 + 1 == 4, which is
        // the footer. With the footer off, a position can never equal the count, so every position
        // is an item.
        if (position + getFooterCount() == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == TYPE_ITEM) {
            viewHolder = createItemView();
        } else if (viewType == TYPE_FOOTER) {
            viewHolder = createFooterView(parent);
        }

        // Returns null for any view type other than the two constants.
        return viewHolder;
    }

    protected abstract RecyclerView.ViewHolder createItemView();


    @NonNull
    protected RecyclerView.ViewHolder createFooterView(ViewGroup parent) {
        // Inflating with a null parent drops the layout's root parameters, so the next step sets
        // full width and wrapped height directly.
        View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_footer, null);
        footerView
                .setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
        return new FooterViewHolder(footerView);
    }

    /**
     * Only stores the flag. getItemCount and getItemViewType read it the next time they are
     * called.
     */
    public void setFooterShow(boolean footerShow) {
        this.footerShow = footerShow;
    }

    protected class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

}
