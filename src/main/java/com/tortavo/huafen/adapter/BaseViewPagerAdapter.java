/*
 * Base for ViewPager adapters. It builds each page once through the abstract getView and caches it
 * by position in a SparseArray, so a page that scrolls back into range is reattached instead of
 * rebuilt. destroyItem only detaches the view, while clearData drops both the data and the cache.
 * setData alone leaves cached views in place, so clearData is needed when the content behind a
 * position changes.
 */
package com.tortavo.huafen.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 基础viewpager的adpater
 */
public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {
    protected List<T> dataList;
    protected SparseArray<View> mViewArray;
    /**
     * Stored along with the data; the one-argument setData passes an empty string. It is not read
     * in this class.
     */
    protected String sourceName;

    public void setData(List<T> data) {
        setData(data, "");
    }

    public void setData(List<T> data, String sourceName) {
        dataList = data;
        this.sourceName = sourceName;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public T getItem(int pos) {
        return dataList != null ? dataList.get(pos) : null;
    }

    public abstract View getView(ViewGroup container, int pos);

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the view itself, so a page matches only its own view.
        return view.equals(object);
    }

    /**
     * 创建viewpager的item view
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (mViewArray == null) {
            // Initial capacity is set to the current page count.
            mViewArray = new SparseArray<>(this.getCount());
        }
        View view = mViewArray.get(position);
        if (view == null) {
            view = this.getView(container, position);
            // A null view is not cached, so getView is tried again next time.
            if (view != null) {
                mViewArray.put(position, view);
            }
        }
        if (container != null) {
            // Removing first lets a cached view that is still in this container be added again
            // without a parent conflict.
            container.removeView(view);
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object object) {
        // The view stays in the cache for reuse.
        if (container != null && mViewArray != null && mViewArray.indexOfKey(pos) >= 0) {
            container.removeView(mViewArray.get(pos));
        }
    }

    /**
     * 通过索引获取缓存的view
     */
    public View getViewByPos(int pos) {
        // Returns null for positions not yet built. Before the first instantiateItem, or after
        // clearData, the cache itself is null.
        return mViewArray.get(pos);
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // Both the data and the cached views are dropped, so the next instantiateItem rebuilds
        // pages from new data.
        dataList = null;
        if (mViewArray != null) {
            mViewArray.clear();
            mViewArray = null;
        }
        notifyDataSetChanged();
    }


    /**
     * 是否有数据
     */
    public boolean hasData() {
        return dataList != null && dataList.size() > 0;
    }
}
