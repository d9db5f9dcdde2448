/*
 * Base RecyclerView adapter that owns a list of items and hands view creation, binding and view
 * types to subclasses through three abstract hooks. The item count comes from the list. Every list
 * change or source page change redraws the whole list with notifyDataSetChanged. The click and
 * long-click listeners are only stored here and are never invoked by this class.
 */
package com.tortavo.huafen.view.refresh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshRvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> dataList;
    protected OnItemClickListener<T> listener;
    protected OnLongClickListener<T> longClickListener;

    private LayoutInflater inflater;

    public String sourcePage;

    protected abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract int getItemContentViewType(int position);

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes the caller makes to it show
     * up on the next redraw. A null list becomes an empty list.
     */
    public void setDataList(List<T> dataList) {
        if(dataList != null){
            this.dataList = dataList;
        }else{
            this.dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * list must not be null, since addAll is called on it directly. New items are appended after
     * the existing ones.
     */
    public void addDataList(List<T> list){
        if(dataList == null){
            dataList = new ArrayList<>();
        }

        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return getDataListCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemContentViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateContentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindContentViewHolder(holder, position);
    }

    /**
     * The inflater is created from the first parent's context and then reused. attachToRoot is
     * false because RecyclerView attaches the row view itself.
     */
    protected View getInflaterView(ViewGroup parent, int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return inflater.inflate(layoutId, parent, false);
    }

    protected int getDataListCount(){
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * True only for a non-null list with at least one item.
     */
    public boolean hasData() {
        return dataList != null && dataList.size() > 0 ? true : false;
    }

    public interface OnItemClickListener<T> {
        void onClick(T data, int pos);
    }

    public interface OnLongClickListener<T> {
        void onLongClick(T data, int pos);
    }


    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener<T> longClickListener) {
        this.longClickListener = longClickListener;
    }
}
