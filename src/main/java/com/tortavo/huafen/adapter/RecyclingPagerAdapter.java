/*
 * Keeps a pool of page views that the pager removed and hands the most recently removed one to the
 * subclass's getView when a new page is needed. The view itself is the key object returned to the
 * pager.
 */
package com.tortavo.huafen.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 回收页面 View 的 PagerAdapter，移除的页面交给下一次 getView 作为 convertView 复用
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final List<View> recycledViews = new ArrayList<>();

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Reuses the last pooled view. When the pool is empty, getView gets null and must inflate
        // a new view.
        View convertView = recycledViews.isEmpty() ? null : recycledViews.remove(recycledViews.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // The pool grows by one for each destroyed page and is never trimmed.
        recycledViews.add(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the view itself as the key.
        return view == object;
    }

    public abstract View getView(int position, View convertView, ViewGroup container);
}
