/*
 * Offers a chainable single-button notice dialog with an optional title, plain or rich content, a
 * confirm button and an optional close icon. The setters only store values. On first use, show
 * builds the Dialog from the layout. On every call it reapplies outside-touch cancelling,
 * close-icon visibility, texts, confirm colour and content gravity. The confirm button runs the
 * caller's listener before dismissing, while the close icon dismisses without it.
 */
package com.tortavo.huafen.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortavo.huafen.R;

/**
 * 标题内容提示用户接受的Dialog，通过Listener，不会消抖动
 */
public class PublicTipDialogV2 implements View.OnClickListener {

    private PublicTipDialogV2(Context mContext) {
        this.mContext = mContext;
    }

    private Context mContext;
    private Dialog dialog;
    private TextView titleTv;
    private TextView contentTv;
    private TextView confirmTv;
    private ImageView closeIv;

    private View.OnClickListener listener;
    private String titleStr = "";
    private String contentStr = "";
    private String confirmBtnStr = "知道了";
    private int gravity = Gravity.CENTER;
    private SpannableStringBuilder spanSb = null;
    private boolean cancelAble = false;
    private boolean showCloseBtn = false;
    private int confirmColor = Color.parseColor("#FFFFFF");

    public static PublicTipDialogV2 getInstance(Context context) {
        return new PublicTipDialogV2(context);
    }

    /**
     * Only matters before the first show; after that the Dialog stays bound to the earlier
     * Context.
     */
    public final PublicTipDialogV2 with(Context mContext) {
        this.mContext = mContext;
        return this;
    }

    public PublicTipDialogV2 setContentTextGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public PublicTipDialogV2 setTitleText(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    public PublicTipDialogV2 setCanceledOnTouchOutside(boolean cancelAble){
        // Read again on every show, so the flag can change between shows of the same instance; it
        // is false unless set.
        this.cancelAble = cancelAble;
        return this;
    }

    //显示关闭按钮
    public PublicTipDialogV2 setShowCloseBtn(boolean showCloseBtn){
        this.showCloseBtn = showCloseBtn;
        return this;
    }

    public PublicTipDialogV2 setConfirmColor(int confirmColor) {
        this.confirmColor = confirmColor;
        return this;
    }

    public PublicTipDialogV2 setContentText(String contentStr) {
        this.contentStr = contentStr;
        return this;
    }

    //富文本内容，设置后优先于普通文本显示，支持链接点击
    public PublicTipDialogV2 setContentText(SpannableStringBuilder spanSb) {
        // Passing null here sends show back to the plain contentStr; any non-null value wins over
        // it.
        this.spanSb = spanSb;
        return this;
    }

    public PublicTipDialogV2 setConfirmListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public PublicTipDialogV2 setConfirmBtnStr(String confirmBtnStr) {
        this.confirmBtnStr = confirmBtnStr;
        return this;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.dialog);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_public_tip_view, null);
            titleTv = view.findViewById(R.id.title_tv);
            contentTv = view.findViewById(R.id.content_tv);
            confirmTv = view.findViewById(R.id.confirm_tv);
            closeIv = view.findViewById(R.id.close_iv);
            confirmTv.setOnClickListener(this);
            closeIv.setOnClickListener(this);

            dialog.setContentView(view);
        }
        dialog.setCanceledOnTouchOutside(cancelAble);
        closeIv.setVisibility(showCloseBtn ? View.VISIBLE : View.GONE);
        // 可以复用，直接显示、隐藏
        titleTv.setVisibility(TextUtils.isEmpty(titleStr) ? View.GONE : View.VISIBLE);
        titleTv.setText(titleStr);
        // The plain text is always set first and then overwritten when spanSb is present, so the
        // spannable is what appears.
        contentTv.setText(contentStr);
        if (null != spanSb){
            contentTv.setText(spanSb);
            // LinkMovementMethod lets ClickableSpan parts of the content react to taps. It is set
            // only on the span path and is not removed if a later show falls back to plain text.
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        }
        confirmTv.setText(confirmBtnStr);
        confirmTv.setTextColor(confirmColor);
        contentTv.setGravity(gravity);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                // The listener receives the confirm view itself and runs before dismissal; with no
                // listener the button just closes the dialog.
                if (null != listener) {
                    listener.onClick(view);
                }
                dialogDismiss();
                break;
            // The close icon never reaches the listener, so to the caller closing this way looks
            // the same as giving no answer.
            case R.id.close_iv:
                dialogDismiss();
                break;
            default:
                break;
        }

    }

    private void dialogDismiss(){
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
