/*
 * Base for RecyclerView adapters: it keeps a data list and a click listener for subclasses to
 * call, plus an inflater made lazily from the first parent. View types and binding are left to
 * subclasses.
 */
package com.tortavo.huafen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.huafen.listener.OnItemPosClickListener;

import java.util.List;

/**
 * Recyclerview的基类adapter
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> dataList;
    protected OnItemPosClickListener<T> listener;
    protected LayoutInflater inflater;

    public void setData(List<T> data) {
        // Swaps the list reference and refreshes all rows; nothing is compared.
        dataList = data;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 通过索引位置获取列表中的数据
     */
    protected T getBeanByPos(int pos) {
        // Only the upper bound is checked. Example: size 3 and pos 3 give null; a negative pos
        // still reaches List.get.
        if (dataList == null || dataList.size() <= pos) {
            return null;
        } else {
            return dataList.get(pos);
        }
    }

    /**
     * 设置view并获取inflater
     */
    protected View getInflaterView(ViewGroup parent, @LayoutRes int resetId) {
        if (inflater == null) {
            // Made once from the first parent's context and reused for all later inflations.
            inflater = LayoutInflater.from(parent.getContext());
        }
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        return inflater.inflate(resetId, parent, false);
    }

    /**
     * 设置点击事件的监听器
     */
    public void setListener(OnItemPosClickListener<T> listener) {
        this.listener = listener;
    }
}
