/*
 * Handles the second step of phone login, where the user enters the SMS code sent to the number
 * passed in. initData reads the number and a server token from the extras and starts a 60-second
 * resend countdown. The next button is enabled only while the code field is non-empty, and
 * pressing it sends the number, code and token to smsCodeLogin. setLoginBack either stores a
 * registered user and closes after a second, or opens InputInviterActivity with the returned token
 * for a new user. The countdown is cancelled in onDestroy.
 */
package com.tortavo.huafen.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.common.event.LoginEvent;
import com.tortavo.huafen.common.event.RxBus;
import com.tortavo.huafen.contract.LoginContract;
import com.tortavo.huafen.presenter.PhoneLoginPresenter;
import com.tortavo.huafen.ui.base.BasePresenterActivity;
import com.tortavo.huafen.utils.ToUtils;
import com.tortavo.huafen.utils.ToastUtils;

public class InputSmsCodeActivity extends BasePresenterActivity<PhoneLoginPresenter> implements LoginContract.BasePhoneLoginView {

    @BindView(R.id.phone_num_tv)
    TextView phoneNumTv;
    @BindView(R.id.code_edit_et)
    EditText codeEditEt;
    @BindView(R.id.re_send_tv)
    TextView reSendTv;
    @BindView(R.id.next_tv)
    TextView nextTv;

    /**
     * At most one timer exists: startDownTimer cancels the previous one before creating another,
     * and onDestroy cancels the last.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Read from the extras and passed back unchanged to smsCodeLogin.
     */
    private String serviceBackToken;
    private String phoneNum;

    public static void startActivity(Context context, String serviceBackToken, String phoneNum) {
        Intent intent = new Intent(context, InputSmsCodeActivity.class);
        intent.putExtra("serviceBackToken", serviceBackToken);
        intent.putExtra("phoneNum", phoneNum);
        ToUtils.startActivity(context, intent);
    }

    @Override
    public void initView() {
        super.initView();
        setPresenter(new PhoneLoginPresenter());
        setListener();
    }

    @Override
    public void initData() {
        serviceBackToken = getIntent().getStringExtra("serviceBackToken");
        phoneNum = getIntent().getStringExtra("phoneNum");
        // The +86 prefix is added for display only; the stored phoneNum is what gets sent.
        phoneNumTv.setText("+86 " + phoneNum);
        startDownTimer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_sms_code;
    }

    @Override
    protected boolean needCheckClipboard() {
        return false;
    }

    @Override
    protected boolean isOverloadStatusBar() {
        return true;
    }

    private void setListener() {
        codeEditEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text enables next; length is not checked, so a single character is
                // enough.
                nextTv.setEnabled(!TextUtils.isEmpty(codeEditEt.getText().toString()));
            }
        });
    }

    public void startDownTimer() {
        stopDownTimer();
        // Sixty seconds with one-second ticks; resend stays disabled until onFinish enables it
        // again.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // The null checks keep a tick from touching the view after its binding has been
                // cleared.
                if (reSendTv != null) {
                    reSendTv.setEnabled(false);
                    // Integer division drops the fraction, so 45300 ms remaining shows 45.
                    reSendTv.setText("重新发送（" + millisUntilFinished / 1000 + "）");
                }
            }

            @Override
            public void onFinish() {
                if (reSendTv != null) {
                    reSendTv.setEnabled(true);
                    reSendTv.setText("重新发送");
                }
            }

        }.start();
    }

    public void stopDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @OnClick({R.id.back_iv, R.id.re_send_tv, R.id.next_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.re_send_tv:
                sendSms();
                break;
            case R.id.next_tv:
                nextHandle();
                break;
        }
    }

    private void sendSms() {
        // Spaces are removed before sending, so a number passed as "123 4567" goes out as
        // "1234567". The countdown is not restarted here.
        mPresenter.sendSms(phoneNum.replace(" ", ""), "");
    }

    private void nextHandle() {
        mPresenter.smsCodeLogin(phoneNum.replace(" ", ""), codeEditEt.getText().toString(), serviceBackToken);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopDownTimer();
    }

    @Override
    public void onLoginStatus(boolean isLogin) {
        super.onLoginStatus(isLogin);
        if (isLogin) {
            finish();
        }
    }

    @Override
    public void setImgCode(String imgCodeUrl) {

    }

    @Override
    public void setLoginBack(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            // Only a registered user is saved and logged in; an unregistered one is sent on with
            // its token, and this method does not finish the screen.
            if (userInfoBean.isRegister()) {
                UserInfoManager.getInstanse().saveUserInfo(userInfoBean);
                RxBus.get().post(new LoginEvent(true));
                getUiHandler().postDelayed(() -> {
                    dismissLoadingDialog();
                    ToastUtils.showToast("登录成功");
                    finish();
                }, 1000);
            } else {
                InputInviterActivity.startActivity(this, userInfoBean.getToken());
            }
        } else {
            ToastUtils.showToast("登录失败，请稍后重试");
        }
    }

    @Override
    public void setSmsStatusBack(boolean success, String msg, int responseCode) {

    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        super.showError(errorCode, errorMsg);
        ToastUtils.showToast(errorMsg);
    }
}
