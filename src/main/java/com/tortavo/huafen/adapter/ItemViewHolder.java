/*
 * Base RecyclerView holder for subclasses that bind themselves from the whole data list and a
 * position, so they can look at neighbouring items.
 */
package com.tortavo.huafen.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ItemViewHolder<T> extends RecyclerView.ViewHolder {

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void setData(List<T> dataList, int position);
}
