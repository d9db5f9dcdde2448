/*
 * Base for looping pager adapters such as the banner: it holds the items and a listener, and
 * getPos folds a page index back into the list's range. Subclasses can report a larger getCount to
 * get endless scrolling.
 */
package com.tortavo.huafen.adapter;

import com.tortavo.huafen.listener.OnItemPosClickListener;

import java.util.List;

/**
 * 循环播放用的adpater 主用于banner等处轮播的
 */
public abstract class BaseRecyclingPagerAdapter<T> extends RecyclingPagerAdapter {
    protected List<T> dataList;
    protected OnItemPosClickListener<T> listener;

    public void setData(List<T> data) {
        dataList = data;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public T getItem(int pos) {
        // The index is not checked, so with a looping count it should first go through getPos.
        return dataList != null ? dataList.get(pos) : null;
    }

    public void setListener(OnItemPosClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * 是否有数据
     */
    public boolean hasData() {
        return dataList != null && dataList.size() > 0;
    }

    public int getPos(int pos) {
        // Example: with 4 items, pos 10 becomes 2. With no data the index comes back unchanged.
        return dataList != null && dataList.size() > 0 ? pos % dataList.size() : pos;
    }

    public List<T> getData() {
        return dataList;
    }
}
