/*
 * A home-list row for the no-data tip, collapsed to zero height at creation and switched by
 * setData between wrap-content height and zero.
 */
package com.tortavo.huafen.view.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class HomeNoDataViewHolder extends HomeViewHolder {

    public HomeNoDataViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(Context context) {
        itemView.getLayoutParams().height = 0;
    }

    /**
     * Passing true shows the tip and false hides it, so each call overrides the height left by a
     * previous bind.
     */
    public void setData(boolean isShowNoDataTip) {
        if (isShowNoDataTip) {
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            itemView.getLayoutParams().height = 0;
        }
    }
}
