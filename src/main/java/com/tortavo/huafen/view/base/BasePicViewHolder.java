/*
 * List row holder whose initView does nothing, so it only does the base class's view binding.
 */
package com.tortavo.huafen.view.base;

import android.content.Context;
import android.view.View;

public class BasePicViewHolder extends BaseViewHolder {

    public BasePicViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(Context context) {

    }

}
