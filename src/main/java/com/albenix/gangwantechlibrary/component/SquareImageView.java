/*
 * An ImageView whose height always matches its measured width. For example, a width of 120 gives a
 * 120 by 120 view, whatever height the layout asked for.
 */
package com.albenix.gangwantechlibrary.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 获取到Imageview的宽和高
         */
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        /**
         * 宽高设置为同一值即可，选择其中一个
         */
        int width = getMeasuredWidth();
        // The measured height from super is replaced, so only the width from the layout has any
        // effect.
        setMeasuredDimension(width, width);
    }
}
