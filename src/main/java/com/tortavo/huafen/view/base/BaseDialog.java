/*
 * Base dialog that uses the BgDialog style and caps its window width. onCreate computes the width
 * as the smaller of 1000 and the screen width, and show applies it with wrap-content height once
 * the window is showing.
 */
package com.tortavo.huafen.view.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tortavo.huafen.R;
import com.tortavo.huafen.utils.ScreenUtils;

public abstract class BaseDialog extends Dialog {
    protected final int maxWidth = 1000;
    private int width;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.BgDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The width is the smaller of the two, so a 1080-wide screen gives 1000 and a 720-wide
        // screen gives 720.
        width = Math.min(maxWidth, ScreenUtils.getScreenWidth());
    }

    @Override
    public void show() {
        try{
            super.show();
            // The window layout is set after super.show(), which runs onCreate on first display,
            // so width already holds its computed value here.
            getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }catch (Exception e){
            // Any exception from showing or resizing is printed and dropped, so callers never see
            // a failed show.
            e.printStackTrace();
        }
    }
}
