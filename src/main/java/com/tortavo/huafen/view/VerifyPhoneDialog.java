/*
 * A dialog that confirms the signed-in user's phone with an SMS code. Tapping send calls
 * getSmsCode with no captcha. If the server answers status 1003 or 1004, smsCodeCallBack switches
 * to an image-captcha panel, the refresh label loads an image through getImgCode, and submit
 * resends the SMS request with the typed captcha. Once sending succeeds, the SMS input returns, a
 * 60-second countdown locks the send label, and submit passes the typed SMS code to the
 * OnDialogListener. needImgCode and sendingSmsCode carry this state between the click handlers and
 * the network callbacks.
 */
package com.tortavo.huafen.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.ImgVerifyCodeBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.common.glide.GlideApp;
import com.tortavo.huafen.common.pay.alipay.Base64;
import com.tortavo.huafen.http.NoDataResponse;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.LoginApi;
import com.tortavo.huafen.ui.base.BaseHsActivity;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.utils.encode.AESUtils;

import io.reactivex.subscribers.ResourceSubscriber;

import java.util.HashMap;

public class VerifyPhoneDialog {
    private Dialog dialog;
    private Context context;
    EditText codeNumEt;
    TextView phoneNumTv;
    TextView sendCodeTv;
    TextView submitTv;
    RelativeLayout editSmsCodeRl;
    LinearLayout imgCodeLl;
    TextView imgCodeRefreshTv;
    ImageView imgCodeIv;
    EditText imgCodeEt;
    TextView phoneTipTv;

    private CountDownTimer mCountDownTimer;
    private OnDialogListener listener;

    /**
     * getInstance builds and caches a separate VerifyPhoneDialog in this field; repeat calls on
     * this object return that same one.
     */
    private VerifyPhoneDialog alertDialog = null;

    /**
     * True while the captcha panel replaces the SMS input; it decides what the submit button does.
     */
    private boolean needImgCode = false;
    /**
     * Set for the life of an SMS request, so taps on the send label during it are ignored. Both
     * onNext and onError clear it.
     */
    private boolean sendingSmsCode = false;

    public VerifyPhoneDialog(Context context) {
        this.context = context;
        initView();
    }

    public VerifyPhoneDialog getInstance() {
        if (alertDialog == null) {
            alertDialog = new VerifyPhoneDialog(context);
        }
        return alertDialog;
    }

    @SuppressLint("SetTextI18n")
    public void initView() {
        // Inflated without a parent; dialog.setContentView below gives it one.
        View view = LayoutInflater.from(context).inflate(R.layout.view_verify_phone, null);
        codeNumEt = view.findViewById(R.id.code_num_et);
        phoneNumTv = view.findViewById(R.id.phone_num_tv);
        sendCodeTv = view.findViewById(R.id.send_code_tv);
        submitTv = view.findViewById(R.id.submit_tv);
        editSmsCodeRl = view.findViewById(R.id.edit_sms_code_rl);
        imgCodeLl = view.findViewById(R.id.img_code_layout);
        imgCodeRefreshTv = view.findViewById(R.id.img_code_refresh_tv);
        imgCodeIv = view.findViewById(R.id.img_code_iv);
        imgCodeEt = view.findViewById(R.id.img_code_et);
        phoneTipTv = view.findViewById(R.id.phone_tip_tv);

        view.findViewById(R.id.close_iv).setOnClickListener(v -> {
            dismiss();
        });
        sendCodeTv.setOnClickListener(v -> {
            if (!sendingSmsCode)
                getSmsCode("");
        });
        view.findViewById(R.id.img_code_refresh_tv).setOnClickListener(v -> {
            imgCodeRefreshTv.setText("获取中...");
            getImgCode();
        });
        view.findViewById(R.id.submit_tv).setOnClickListener(v -> {
            // While a captcha is needed, submit requests the SMS again with the captcha instead of
            // submitting. Only without that need does the SMS code reach the listener.
            if (needImgCode) {
                if (TextUtils.isEmpty(imgCodeEt.getText().toString())) {
                    ToastUtils.showToast("请先输入图形验证码");
                } else {
                    getSmsCode(imgCodeEt.getText().toString());
                }
            } else {
                if (TextUtils.isEmpty(codeNumEt.getText().toString())) {
                    ToastUtils.showToast("请先输入短信验证码");
                } else {
                    if (listener != null) {
                        listener.onSubmit(codeNumEt.getText().toString());
                    }
                }
            }
        });
        // The number is read once at construction, so the shown number is fixed for this instance.
        phoneNumTv.setText("+86 " + UserInfoManager.getInstanse().getUserInfo().getMobileToShow());
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        // Touching outside does not close the dialog; only the close icon or dismiss() does.
        dialog.setCanceledOnTouchOutside(false);
    }

    private void showLoadingDialog() {
        if (context instanceof BaseHsActivity) {
            ((BaseHsActivity) context).showLoadingDialog();
        }
    }

    private void dismissLoadingDialog() {
        if (context instanceof BaseHsActivity) {
            ((BaseHsActivity) context).dismissLoadingDialog();
        }
    }

    private void smsCodeCallBack(boolean isSuccess, String msg, int status) {
        if (isSuccess) {
            phoneTipTv.setText("已发送验证码至");
            needImgCode = false;
            imgCodeLl.setVisibility(View.GONE);
            editSmsCodeRl.setVisibility(View.VISIBLE);
            startTimer();
        } else {
            phoneTipTv.setText("发送验证码至");
            // Status 1003 or 1004 switches to the captcha panel. Any other failure, including the
            // 0 passed for local errors, keeps the SMS input and only shows the message.
            needImgCode = (status == 1004 || status == 1003);
            imgCodeLl.setVisibility((status == 1004 || status == 1003) ? View.VISIBLE : View.GONE);
            editSmsCodeRl.setVisibility((status == 1004 || status == 1003) ? View.GONE : View.VISIBLE);
            ToastUtils.showToast(msg);
        }
    }

    private void setImgCodeUi(String msg) {
        // Empty data returns before touching the views, so after a failed fetch the refresh label
        // keeps its loading text.
        if (TextUtils.isEmpty(msg)) return;
        imgCodeRefreshTv.setText("点击刷新");

        if (!TextUtils.isEmpty(msg)) {
            // The payload is Base64-decoded to bytes, and Glide loads those bytes as the image.
            GlideApp.with(context)
                    .load(Base64.decode(msg))
                    .into(imgCodeIv);
        } else {
            GlideApp.with(context).clear(imgCodeIv);
        }
    }

    private void getImgCode() {
        showLoadingDialog();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mobile", UserInfoManager.getInstanse().getUserInfo().getMobile());
        LoginApi.getInstance().getImgCode(AESUtils.getParams(hashMap))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResultByAes(ImgVerifyCodeBean.class))
                .subscribe(new ResourceSubscriber<ImgVerifyCodeBean>() {
                    @Override
                    public void onNext(ImgVerifyCodeBean bean) {
                        // A null bean maps to "", so it follows the same path as onError.
                        setImgCodeUi((bean != null) ? bean.getImgBase64() : "");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        setImgCodeUi("");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void getSmsCode(String code) {
        sendingSmsCode = true;
        showLoadingDialog();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mobile", UserInfoManager.getInstanse().getUserInfo().getMobile());
        // The captcha key is only added when non-empty, so the first send carries just the mobile
        // number.
        if (!TextUtils.isEmpty(code)) {
            hashMap.put("captcha", code);
        }
        LoginApi.getInstance().getSmsCode(AESUtils.getParams(hashMap))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new ResourceSubscriber<NoDataResponse>() {
                    @Override
                    public void onNext(NoDataResponse resBean) {
                        // A null response counts as a failure with status 0, which keeps the
                        // captcha panel hidden.
                        if (resBean != null) {
                            smsCodeCallBack(resBean.isSuccess(), resBean.getMsg(), resBean.getStatus());
                        } else {
                            smsCodeCallBack(false, "发送短信验证码失败", 0);
                        }
                        // Cleared only after the UI has been updated by the callback.
                        sendingSmsCode = false;
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        sendingSmsCode = false;
                        smsCodeCallBack(false, "发送短信验证码失败", 0);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void startTimer() {
        // The timer is created once and then reused; calling start again restarts the 60 s count.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60000, 1000) {
                // 计时结束
                @SuppressLint("SetTextI18n")
                public void onFinish() {
                    if (sendCodeTv != null) {
                        sendCodeTv.setEnabled(true);
                        sendCodeTv.setTextColor(Color.parseColor("#ff3333"));
                        sendCodeTv.setText("获取验证码");
                    }
                }

                // 计时过程，显示
                @SuppressLint("SetTextI18n")
                public void onTick(long millisUntilFinished) {
                    if (sendCodeTv != null) {
                        sendCodeTv.setEnabled(false);
                        sendCodeTv.setTextColor(Color.parseColor("#999999"));
                        // Shows whole seconds left: 59400 ms remaining displays 59.
                        sendCodeTv.setText((millisUntilFinished / 1000) + "s重新发送");
                    }
                }
            };

        }
        mCountDownTimer.start();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * The timer is cancelled and dropped, so the next startTimer builds a fresh one. Its onFinish
     * is run first, so the send label is enabled again when the dialog is shown next.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();

            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer.onFinish();
                mCountDownTimer = null;
            }
        }
    }


    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public interface OnDialogListener {
        void onSubmit(String smsCode);
    }
}
