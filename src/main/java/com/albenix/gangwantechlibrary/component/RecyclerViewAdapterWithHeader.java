/*
 * Extends RecyclerViewAdapter with one fixed header at position 0. Rows of the list follow at
 * positions 1 to n, and the footer, if shown, comes at n + 1. The header holder comes from the
 * subclass's createHeadView. The constructor requires a non-null header view, which is kept in the
 * header field. When binding a row, a subclass reads list entry position - HEAD_COUNT.
 */
package com.albenix.gangwantechlibrary.component;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.albenix.gangwantechlibrary.R;

@SuppressWarnings("ALL")
public abstract class RecyclerViewAdapterWithHeader<T> extends RecyclerViewAdapter<T> {

    protected static final int HEAD_COUNT = 1;
    protected static final int TYPE_HEADER = 2;
    protected final View header;

    public RecyclerViewAdapterWithHeader(Context context, View header) {
        super(context);
        // A null header fails right away with IllegalArgumentException.
        if (header == null) {
            throw new IllegalArgumentException("header may not be null");
        }
        this.header = header;
    }

    @Override
    public int getItemCount() {
        // With 2 rows and the footer on, the count is 2 + 1 + 1 = 4. Position 0 is the header,
        // positions 1 and 2 are rows, and position 3 is the footer.
        return list.size() + HEAD_COUNT + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {

        if (isHeader(position)) {
            return TYPE_HEADER;
        }

        // position - HEAD_COUNT is the list index. Past the end, only the footer position remains,
        // since getItemCount bounds the positions.
        if (position - HEAD_COUNT >= list.size()) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder v = null;

        if (viewType == TYPE_ITEM) {

            v = createItemView();

        } else if (viewType == TYPE_FOOTER) {

            // Builds the footer the same way as the base createFooterView, with full width and
            // wrapped height.
            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_footer, null);
            footerView
                    .setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    ));
            v = new FooterViewHolder(footerView);

        } else if (viewType == TYPE_HEADER) {

            v = createHeadView();

        }
        // Null when viewType matches none of the three constants.
        return v;
    }

    /**
     * @return 返回一个RecyclerViewHolder
     */
    protected abstract RecyclerView.ViewHolder createHeadView();


    /**
     * Only position 0 counts as the header.
     */
    public boolean isHeader(int pos) {
        return pos == 0;
    }

    protected class HeaderViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
