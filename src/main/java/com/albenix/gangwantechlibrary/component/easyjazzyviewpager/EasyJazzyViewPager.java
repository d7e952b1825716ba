/*
 * Pages live in one list that both addViewEasily and the anonymous PagerAdapter read. The adapter
 * hands out the stored views themselves and builds no new ones.
 */
package com.albenix.gangwantechlibrary.component.easyjazzyviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager that keeps its own pages: addViewEasily appends a page to the pager's adapter, and
 * the caller notifies getAdapter() once its pages are added.
 */
public class EasyJazzyViewPager extends ViewPager {
    private final List<View> views = new ArrayList<>();

    public EasyJazzyViewPager(Context context) {
        this(context, null);
    }

    public EasyJazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count grows as soon as a view is added, and ViewPager throws
                // IllegalStateException if it changes without notifyDataSetChanged, so callers
                // notify after adding.
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity holds because instantiateItem returns the page view itself as its key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view lets instantiateItem add the same instance again later, since
                // a view may have only one parent.
                container.removeView((View) object);
            }
        });
    }

    public void addViewEasily(View view) {
        views.add(view);
    }
}
