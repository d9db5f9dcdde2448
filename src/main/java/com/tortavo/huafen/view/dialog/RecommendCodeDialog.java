/*
 * Shows a titled prompt with two paths: calling AppUtils.toWeChatApp, or leaving a phone number.
 * ButterKnife binds the views and clicks in onCreate, so they exist only after the first show.
 * Tapping need_code_tv swaps the contact options for the phone input and the submit button. Submit
 * is enabled only while the text passes RegexUtils.isMobileSimple, and the typed number goes to
 * the registered OnClickListener.
 */
package com.tortavo.huafen.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortavo.huafen.R;
import com.tortavo.huafen.utils.AppUtils;
import com.tortavo.huafen.utils.RegexUtils;
import com.tortavo.huafen.view.base.BaseDialog;

public class RecommendCodeDialog extends BaseDialog {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.connect_tv)
    TextView connectTv;
    @BindView(R.id.need_code_tv)
    TextView needCodeTv;

    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    @BindView(R.id.phone_clear_iv)
    ImageView phoneClearIv;
    @BindView(R.id.phone_view)
    LinearLayout phoneView;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    private OnClickListener listener;

    public RecommendCodeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_recommend_code);
        setCanceledOnTouchOutside(false);
        // bind must follow setContentView so the layout's views exist to be found.
        ButterKnife.bind(this);

        phoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked on every edit, so clearing the field with phone_clear_iv also
                // re-evaluates and disables submit.
                submitTv.setEnabled(RegexUtils.isMobileSimple(s.toString()));
            }
        });


    }

    @OnClick({R.id.close_iv, R.id.connect_tv, R.id.need_code_tv, R.id.phone_clear_iv, R.id.submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                // Dismisses before notifying. A cancel by other means, such as the back key,
                // dismisses without calling onClose.
                dismiss();
                if (listener != null)
                    listener.onClose();
                break;
            case R.id.connect_tv:
                dismiss();
                AppUtils.toWeChatApp();
                break;
            case R.id.need_code_tv:
                // Nothing in this class switches back, so a later show of the same instance keeps
                // the phone form.
                connectTv.setVisibility(View.GONE);
                needCodeTv.setVisibility(View.GONE);

                phoneView.setVisibility(View.VISIBLE);
                submitTv.setVisibility(View.VISIBLE);

                contentTv.setText("请预留您的手机号，我们将在24小时内通过短信消息回复您");
                break;
            case R.id.phone_clear_iv:
                phoneNumEt.setText("");
                break;
            case R.id.submit_tv:
                dismiss();
                // The typed number is passed on; submit is enabled only while it is a mobile number.
                if (listener != null)
                    listener.onSubmit(phoneNumEt.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Returns this so the call can be chained with show. The listener may stay null, in which case
     * close and submit only dismiss.
     */
    public RecommendCodeDialog setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * super.show() runs first so that onCreate has bound titleTv and contentTv before they are
     * set; each call overwrites both texts.
     */
    public void show(String title, String content) {
        super.show();
        titleTv.setText(title);
        contentTv.setText(content);
    }

    public interface OnClickListener {
        void onClose();

        void onSubmit(String phoneNum);
    }
}
