/*
 * Base for ListView-style adapters: it holds a context, an inflater made from it and a data list,
 * and subclasses supply getView. A null list reads as empty in the count and the item lookup, and
 * every data change triggers a refresh.
 */
package com.tortavo.huafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器的基类
 *
 */
public abstract class BDBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mlistData;
    protected LayoutInflater mInflater;

    public BDBaseAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list itself, so later edits to that list show up on the next refresh.
     */
    public void setListData(List<T> mlistData) {
        this.mlistData = mlistData;
        notifyDataSetChanged();
    }

    /**
     * Creates the list on first use, then appends. A null batch adds nothing but still refreshes.
     */
    public void addListData(List<T> data) {
        if (mlistData == null) {
            mlistData = new ArrayList<>();
        }
        if (data != null) {
            mlistData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getListData() {
        return mlistData;
    }

    @Override
    public int getCount() {
        return mlistData != null ? mlistData.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // The position is not checked; an out-of-range index throws from List.get.
        return mlistData != null ? mlistData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public void notifyDataSetChanged() {
        // Any exception raised during the refresh is caught and dropped.
        try {
            super.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public boolean hasData() {
        return mlistData != null && mlistData.size() > 0;
    }


}
