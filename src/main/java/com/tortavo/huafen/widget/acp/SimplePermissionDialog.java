/*
 * Shows a one-button permission notice from the dialog_simple_permission layout, whose title and
 * body can be replaced through setters. Its single registered view closes the dialog and then
 * tells an optional OnActionListener. The text views are looked up only when onCreate runs, which
 * happens when the dialog is first shown.
 */
package com.tortavo.huafen.widget.acp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tortavo.huafen.R;

public class SimplePermissionDialog extends Dialog implements View.OnClickListener {
    Context context;
    /**
     * Null until onCreate calls initView, so setTitleText and setContentText must be called only
     * after show() has created the dialog.
     */
    TextView mTitleTv;
    TextView mContentTv;

    private OnActionListener mActionListener;

    public interface OnActionListener {
        void onIknowClick();
    }

    public SimplePermissionDialog(@NonNull Context context) {
        super(context, R.style.BgDialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple_permission);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        mTitleTv = findViewById(R.id.title_tv);
        mContentTv = findViewById(R.id.content_tv);
        findViewById(R.id.iknow_tv).setOnClickListener(this);
    }

    public OnActionListener getmActionListener() {
        return mActionListener;
    }

    public void setmActionListener(OnActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    public void setTitleText(String title) {
        // A null or empty title leaves the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
    }

    public void setContentText(String content) {
        // A null or empty value keeps the default content text.
        if (!TextUtils.isEmpty(content)) {
            mContentTv.setText(content);
        }
    }

    @Override
    public void onClick(View v) {
        // Only iknow_tv has this listener, so each click closes the dialog before the callback.
        dismiss();
        if (mActionListener != null) {
            mActionListener.onIknowClick();
        }
    }
}
