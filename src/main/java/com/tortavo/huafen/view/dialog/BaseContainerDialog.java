/*
 * A full-screen dialog that shows whatever view the caller passes. Each show(View) call replaces
 * the content, shows the dialog, then stretches its window to fill the screen in both directions.
 */
package com.tortavo.huafen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tortavo.huafen.R;

/**
 * 全屏黑底的容器弹窗，内容由调用方传入
 */
public class BaseContainerDialog extends Dialog {

    public BaseContainerDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    public void show(View content) {
        setContentView(content);
        super.show();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
