/*
 * A grid adapter that holds ready-made views and returns each one as is for its position. getView
 * ignores convertView, and getItemId is 0 for every position. Only clear calls
 * notifyDataSetChanged; addView and addAll change the list without notifying.
 */
package com.albenix.gangwantechlibrary.component;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class SimpleGridViewAdapter extends BaseAdapter {

    ArrayList<View> imageViews = new ArrayList<>();

    @Override
    public int getCount() {
        return imageViews.size();
    }

    @Override
    public Object getItem(int position) {
        return imageViews.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return imageViews.get(position);
    }

    public void addView(View data) {
        imageViews.add(data);
    }

    public void addAll(ArrayList<View> data) {
        imageViews.addAll(data);
    }

    public void clear() {
        imageViews.clear();
        notifyDataSetChanged();
    }
}
