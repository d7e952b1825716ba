package com.albenix.gangwantechlibrary.component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A view that shows one item of type T: subclasses inflate their layout in init and fill it in
 * setData. It spans its parent's width, as a list row does.
 */
public abstract class CustomView<T> extends FrameLayout {
    protected Context context;
    protected T data;

    public CustomView(Context context) {
        super(context);
        this.context = context;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        init(context);
    }

    protected abstract void init(Context context);

    public abstract void setData(T data);
}
