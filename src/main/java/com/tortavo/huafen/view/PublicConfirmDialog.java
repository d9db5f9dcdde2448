/*
 * Offers a chainable two-button confirm dialog. Callers get a fresh instance, pass a Context
 * through with, set texts, highlight side and listener, then call show. The first show inflates
 * the layout into a Dialog and keeps the views in fields. Each later show reuses those views and
 * reapplies whatever the setters stored. Either button calls its matching listener method, if one
 * is set, and then dismisses the dialog.
 */
package com.tortavo.huafen.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortavo.huafen.R;

public class PublicConfirmDialog implements View.OnClickListener {

    public interface OnDialogBtnListener {
        // 左侧按钮
        void onLeftBtnClick();
        // 右侧按钮
        void onRightBtnClick();
    }

    private Context mContext;
    private Dialog dialog;
    private TextView titleTv;
    private TextView contentTv;
    private TextView leftBtnTv;
    private TextView rightBtnTv;

    private OnDialogBtnListener listener;
    private String titleStr = "";
    private String contentStr = "";
    private String leftBtnStr = "取消";
    private String rightBtnStr = "确定";
    private int textHighlightColor = Color.parseColor("#000000");
    private final int textDefaultColor = Color.parseColor("#777777");
    // 选中按钮（默认左0，右1）
    private int highlightPosition = 1;

    /**
     * Private, so instances come only from getInstance, which returns a new object on each call
     * rather than a shared one.
     */
    private PublicConfirmDialog() { }

    public static PublicConfirmDialog getInstance() {
        return new PublicConfirmDialog();
    }

    /**
     * Must be called before the first show, because the Dialog and the inflater are built from
     * this Context. Changing it afterwards has no effect on the dialog already built.
     */
    public final PublicConfirmDialog with(Context mContext) {
        this.mContext = mContext;
        return this;
    }

    public PublicConfirmDialog setTitleText(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    public PublicConfirmDialog setContentText(String contentStr) {
        this.contentStr = contentStr;
        return this;
    }

    public final PublicConfirmDialog setBtnHighlightColor(int color) {
        this.textHighlightColor = color;
        return this;
    }

    public PublicConfirmDialog setOnDialogBtnListener(OnDialogBtnListener listener) {
        this.listener = listener;
        return this;
    }

    public PublicConfirmDialog setLeftBtnHighlight() {
        this.highlightPosition = 0;
        return this;
    }

    public PublicConfirmDialog setRightBtnHighlight() {
        this.highlightPosition = 1;
        return this;
    }

    public PublicConfirmDialog setLeftBtnStr(String leftBtnStr) {
        this.leftBtnStr = leftBtnStr;
        return this;
    }

    public PublicConfirmDialog setRightBtnStr(String rightBtnStr) {
        this.rightBtnStr = rightBtnStr;
        return this;
    }

    /**
     * Only the value 1 highlights the right button. Any other value, including 0 from
     * setLeftBtnHighlight, highlights the left one, and the other button gets textDefaultColor.
     */
    private void setBtnHighlightPosition() {
        if (highlightPosition == 1) {
            leftBtnTv.setTextColor(textDefaultColor);
            rightBtnTv.setTextColor(textHighlightColor);
        } else {
            leftBtnTv.setTextColor(textHighlightColor);
            rightBtnTv.setTextColor(textDefaultColor);
        }
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.dialog);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm_default_view, null);
            titleTv = view.findViewById(R.id.title_tv);
            contentTv = view.findViewById(R.id.content_tv);
            leftBtnTv = view.findViewById(R.id.left_btn_tv);
            rightBtnTv = view.findViewById(R.id.right_btn_tv);
            leftBtnTv.setOnClickListener(this);
            rightBtnTv.setOnClickListener(this);

            // Outside taps are ignored. The Back key can still cancel the Dialog, since it stays
            // cancelable by default, and that closes it without calling either listener method.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(view);
        }

        // 可以复用，直接显示、隐藏
        titleTv.setVisibility(TextUtils.isEmpty(titleStr) ? View.GONE : View.VISIBLE);
        titleTv.setText(titleStr);
        contentTv.setText(contentStr);
        leftBtnTv.setText(leftBtnStr);
        rightBtnTv.setText(rightBtnStr);
        // Colours are reapplied on every show, so switching the highlight side between two shows
        // of one instance takes effect.
        setBtnHighlightPosition();
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn_tv:
                if (listener != null) {
                    listener.onLeftBtnClick();
                }
                break;
            case R.id.right_btn_tv:
                if (listener != null) {
                    listener.onRightBtnClick();
                }
                break;

            default:
                break;
        }
        // Dismissal comes after the listener call, so if a listener calls show again on this
        // instance, this line closes the dialog straight away.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
