package com.albenix.maiterui.logistics.feature.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.gangwantechlibrary.component.RecyclerViewAdapter;
import com.albenix.gangwantechlibrary.component.util.GsonUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.gangwantechlibrary.component.util.T;

import java.lang.reflect.Type;
import java.util.List;

/**
 * One row view per record, the screen says which view. loader() fills the list from the
 * backend's answers.
 */
public abstract class ItemViewAdapter<D> extends RecyclerViewAdapter<D> {
    private final Type type;

    /**
     * type is the list type of the answer's data, e.g. new TypeToken<List<WeightNote>>(){}.getType().
     */
    public ItemViewAdapter(Context context, Type type) {
        super(context);
        this.type = type;
    }

    protected abstract CustomView<D> createView();

    @Override
    protected RecyclerView.ViewHolder createItemView() {
        return new ItemViewHolder(createView());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            ((CustomView<D>) holder.itemView).setData(list.get(position));
        }
    }

    /**
     * Adds the rows of a successful answer and shows the message of a failed one.
     */
    public JsonProcessor loader() {
        return new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                if (((Activity) context).isFinishing())
                    return;
                if (!jsonEntity.isSuccess()) {
                    T.show(jsonEntity.getMessage());
                    return;
                }
                List<D> rows = GsonUtil.fromJson(jsonEntity.getData(), type);
                addAll(rows);
            }
        };
    }
}
