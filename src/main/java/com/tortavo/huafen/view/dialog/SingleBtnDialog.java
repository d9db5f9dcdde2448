/*
 * A confirm dialog with a title, a content text, a submit button and a cancel button. Both buttons
 * dismiss it, and submit then calls the registered OnConfirmListener if one is set. The show
 * overloads call super.show() first so that onCreate has run initView and bound the text views
 * before they are written.
 */
package com.tortavo.huafen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tortavo.huafen.R;

public class SingleBtnDialog extends Dialog {

    private TextView titleTv, contentTv;
    private OnConfirmListener listener;

    public SingleBtnDialog(@NonNull Context context) {
        super(context, R.style.BgDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_btn);
        setCanceledOnTouchOutside(true);
        initView();
    }

    protected void initView() {
        titleTv = findViewById(R.id.title_tv);
        contentTv = findViewById(R.id.content_tv);
        findViewById(R.id.submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the listener runs with the dialog already
                // closing.
                dismiss();
                if (listener != null) {
                    listener.onSubmit();
                }
            }
        });
        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(String content) {
        // An empty title leaves the title view's visibility unchanged.
        show("", content);
    }

    public void show(String title, String content) {
        super.show();
        // The title view is only ever made visible here and never hidden again, so an empty title
        // keeps whatever visibility the layout or an earlier call left.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }
        contentTv.setText(content);
    }

    public SingleBtnDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnConfirmListener {
        void onSubmit();
    }
}
