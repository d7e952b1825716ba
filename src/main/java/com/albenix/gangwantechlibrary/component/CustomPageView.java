/*
 * A FrameLayout base whose three constructors each store the context and then call init.
 */
package com.albenix.gangwantechlibrary.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One page of a pager: subclasses inflate their layout in init, which every constructor calls.
 */
public abstract class CustomPageView extends FrameLayout {
    protected Context context;

    public CustomPageView(Context context) {
        super(context);
        this.context = context;
        // init runs inside the superclass constructor, before a subclass's own field initializers,
        // so a value init sets on a field that has an initializer is overwritten afterwards.
        init(context);
    }

    public CustomPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public CustomPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    protected abstract void init(Context context);
}
