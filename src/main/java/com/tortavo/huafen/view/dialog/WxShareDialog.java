/*
 * A share prompt with a close icon, a confirm button and a toggleable never-show-again option. The
 * option's state is the selected flag of its view, flipped on each tap and passed to the
 * OnConfirmListener when confirm is tapped, after the dialog has been dismissed. show stretches
 * the window to full width once the dialog is displayed.
 */
package com.tortavo.huafen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tortavo.huafen.R;

public class WxShareDialog extends Dialog {

    private TextView titleTv, contentTv, submitTv;
    /**
     * Its selected flag is the only record of the never-show choice; it is read at confirm time
     * and not reset between shows.
     */
    private TextView neverShowTv;
    private ImageView closeIv;

    private OnConfirmListener listener;

    public WxShareDialog(@NonNull Context context) {
        super(context, R.style.BgDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_wx);
        setCanceledOnTouchOutside(true);
        initView();
    }

    protected void initView() {
        titleTv = findViewById(R.id.title_tv);
        contentTv = findViewById(R.id.content_tv);
        submitTv = findViewById(R.id.submit_tv);
        neverShowTv = findViewById(R.id.never_show_tv);
        closeIv = findViewById(R.id.close_iv);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, so the listener runs with the dialog already
                // closing.
                dismiss();
                if (listener != null) {
                    listener.onSubmit(neverShowTv.isSelected());
                }
            }
        });
        neverShowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inverts the flag, so two taps return it to unselected.
                neverShowTv.setSelected(!neverShowTv.isSelected());
            }
        });
    }

    public WxShareDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show() so it overrides the window size set up when the dialog is
        // created: full width, height wrapping the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnConfirmListener {
        void onSubmit(boolean neverShowAgain);
    }
}
