/*
 * Runs ButterKnife binding on the item view inside the constructor, so a subclass's bound views
 * are ready once super(itemView) returns.
 */
package com.tortavo.huafen.view.refresh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * 绑定了 ButterKnife 的 ViewHolder，子类直接使用 @BindView
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
