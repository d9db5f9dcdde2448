/*
 * Drives the phone-number screen that leads into SMS login or phone binding: the user types a
 * number, ticks the agreement text and taps Next, which asks PhoneLoginPresenter to send an SMS
 * code. The presenter answers through the view callbacks: setSmsStatusBack either moves on to
 * InputSmsCodeActivity or shows or hides the image-code row, setImgCode fills that row, and
 * setLoginBack or onLoginStatus close the screen. The two text watchers keep the Next button and
 * the clear icons in step with the inputs. serviceBackToken, read from the intent in initData,
 * selects the binding title and is passed on to the next screen.
 */
package com.tortavo.huafen.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.RegisterInfoBean;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.common.event.LoginEvent;
import com.tortavo.huafen.common.event.RxBus;
import com.tortavo.huafen.common.glide.GlideApp;
import com.tortavo.huafen.common.pay.alipay.Base64;
import com.tortavo.huafen.contract.LoginContract;
import com.tortavo.huafen.presenter.PhoneLoginPresenter;
import com.tortavo.huafen.ui.WebViewActivity;
import com.tortavo.huafen.ui.base.BasePresenterActivity;
import com.tortavo.huafen.utils.StringUtils;
import com.tortavo.huafen.utils.ToUtils;
import com.tortavo.huafen.utils.ToastUtils;

public class PhoneSmsActivity extends BasePresenterActivity<PhoneLoginPresenter> implements LoginContract.BasePhoneLoginView {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.agree_tv)
    TextView agreeTv;
    @BindView(R.id.phone_clear_iv)
    ImageView phoneClearIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.img_code_iv)
    ImageView imgCodeIv;
    @BindView(R.id.img_code_layout)
    LinearLayout imgCodeLayout;
    @BindView(R.id.code_num_et)
    EditText codeNumEt;
    @BindView(R.id.code_clear_iv)
    ImageView codeClearIv;
    @BindView(R.id.code_refresh_tv)
    TextView codeRefreshTv;

    /**
     * Empty when launched for plain login; a non-empty value switches the title to binding and is
     * forwarded to InputSmsCodeActivity.
     */
    private String serviceBackToken;
    private String phoneNum;

    /**
     * Login entry point: it launches with an empty token and number, so initData shows the login
     * title and leaves the number field blank.
     */
    public static void startActivity(Context context) {
        new RegisterInfoBean().setUserLoginType();
        startActivity(context, "", "");
    }

    public static void startActivity(Context context, String serviceBackToken, String phoneNum) {
        Intent intent = new Intent(context, PhoneSmsActivity.class);
        intent.putExtra("serviceBackToken", serviceBackToken);
        intent.putExtra("phoneNum", phoneNum);
        ToUtils.startActivity(context, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone_sms;
    }

    @Override
    protected boolean isOverloadStatusBar() {
        return true;
    }

    @Override
    protected boolean needCheckClipboard() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        // The presenter is set before the listeners are attached, because the click handlers call
        // mPresenter.
        setPresenter(new PhoneLoginPresenter());
        setListener();
        initAgreeText();
    }

    private void initAgreeText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String spannableAgreeStr = "已阅读并同意《用户协议》和《隐私政策》";
        spannableStringBuilder.append(spannableAgreeStr);
        // In "已阅读并同意《用户协议》和《隐私政策》" the first 《 is at index 6, so the span covers 6 to 12, the six
        // characters of 《用户协议》.
        int userStartIndex = spannableAgreeStr.indexOf("《");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.loadingUrl(PhoneSmsActivity.this, "https://h5.example/page/new/dist/module/html5Modules.html?id=2989");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in the normal text colour and without underline, so only its
                // tap behaviour sets it apart.
                ds.setColor(getResources().getColor(R.color.color_222));
                ds.setUnderlineText(false);
            }
        }, userStartIndex, userStartIndex + 6, 0);

        // lastIndexOf picks the second title: its 《 is at index 13, so the span runs from 13 to
        // 19, the end of the 19-character string.
        int prStartIndex = spannableAgreeStr.lastIndexOf("《");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.loadingUrl(PhoneSmsActivity.this, "https://h5.example/page/new/dist/module/html5Modules.html?id=2988");

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_222));
                ds.setUnderlineText(false);
            }
        }, prStartIndex, prStartIndex + 6, 0);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
        // taps.
        agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreeTv.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }


    private void setListener() {
        phoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The shown number can hold spaces; every request strips them with replace(" ",
                // "") before sending.
                StringUtils.phoneNumAddSpace(phoneNumEt, s.toString(), start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next needs a number, and also an image code while the image-code row is shown.
                if (imgCodeLayout.getVisibility() == View.VISIBLE) {
                    nextTv.setEnabled(!(TextUtils.isEmpty(phoneNumEt.getText().toString()) || TextUtils.isEmpty(codeNumEt.getText().toString())));
                } else {
                    nextTv.setEnabled(!TextUtils.isEmpty(phoneNumEt.getText()));
                }
                phoneClearIv.setVisibility(TextUtils.isEmpty(phoneNumEt.getText()) ? View.GONE : View.VISIBLE);
            }
        });
        codeNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code field can only be used while its row is visible, so this watcher always
                // requires both fields.
                nextTv.setEnabled(!(TextUtils.isEmpty(phoneNumEt.getText().toString()) || TextUtils.isEmpty(codeNumEt.getText().toString())));
                codeClearIv.setVisibility(TextUtils.isEmpty(codeNumEt.getText()) ? View.GONE : View.VISIBLE);

            }
        });

    }

    @Override
    public void initData() {
        serviceBackToken = getIntent().getStringExtra("serviceBackToken");
        phoneNum = getIntent().getStringExtra("phoneNum");
        // A number passed by the caller is prefilled, and the cursor is placed after its last
        // character.
        if (!TextUtils.isEmpty(phoneNum)) {
            phoneNumEt.setText(phoneNum);
            phoneNumEt.setSelection(phoneNum.length());
        }
        titleTv.setText(TextUtils.isEmpty(serviceBackToken) ? "请输入手机号码" : "绑定手机号码");
    }

    @OnClick({R.id.back_iv, R.id.phone_country_code_tv, R.id.next_tv,
            R.id.phone_clear_iv, R.id.code_refresh_tv, R.id.code_clear_iv, R.id.agree_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.phone_country_code_tv:
                ToastUtils.showToast("暂不支持选择");
                break;
            case R.id.next_tv:
                nextHandle();
                break;
            case R.id.agree_tv:
                // The selected state of the agreement text acts as the checkbox that nextHandle
                // checks before sending.
                agreeTv.setSelected(!agreeTv.isSelected());
                break;
            case R.id.phone_clear_iv:
                phoneNumEt.setText("");
                break;
            case R.id.code_clear_iv:
                codeNumEt.setText("");
                break;
            case R.id.code_refresh_tv:
                // This placeholder stays until setImgCode receives a non-empty image; an empty
                // reply leaves it showing.
                codeRefreshTv.setText("获取中...");
                mPresenter.sendImgCode(phoneNumEt.getText().toString().replace(" ", ""));
                break;
        }
    }

    private void nextHandle() {
        // 发送验证码
        if (!agreeTv.isSelected()) {
            // Nothing is sent to the presenter until the agreement text is selected.
            ToastUtils.showToast("请先同意协议内容！");
            return;
        }
        // Spaces are stripped from the number and outer whitespace from the image code; the code
        // is empty when its row was never shown.
        mPresenter.sendSms(phoneNumEt.getText().toString().replace(" ", ""), codeNumEt.getText().toString().trim());
    }

    @Override
    public void onLoginStatus(boolean isLogin) {
        // A login reported through the base class closes this screen too.
        super.onLoginStatus(isLogin);
        if (isLogin) {
            finish();
        }
    }

    @Override
    public void setSmsStatusBack(boolean isSuccess, String msg, int responseCode) {
        if (isSuccess) {
            // The number is passed as displayed, spaces included, unlike the stripped form sent to
            // the presenter.
            InputSmsCodeActivity.startActivity(this, serviceBackToken, phoneNumEt.getText().toString());
        } else {
            // Response codes 1004 and 1003 reveal the image-code row so the next attempt can
            // include a code; any other failure hides it again.
            if (responseCode == 1004 || responseCode == 1003) {
                imgCodeLayout.setVisibility(View.VISIBLE);
            } else {
                imgCodeLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setLoginBack(UserInfoBean bean) {
        if (bean != null) {
            // A bean without a token counts as a failed login; a null bean is ignored with no
            // message.
            if (!TextUtils.isEmpty(bean.getToken())) {
                UserInfoManager.getInstanse().saveUserInfo(bean);
                RxBus.get().post(new LoginEvent(true));
                // The user info is saved and LoginEvent posted first; 1000 ms later the loading
                // dialog is dismissed, the success toast shown and the screen closed.
                getUiHandler().postDelayed(() -> {
                    dismissLoadingDialog();
                    ToastUtils.showToast("登录成功");
                    finish();
                }, 1000);
            } else {
                ToastUtils.showToast("登录异常，请重试");
            }
        }
    }

    @Override
    public void setImgCode(String imageBase64) {
        // An empty string returns early and leaves the refresh label as the click handler set it.
        if (TextUtils.isEmpty(imageBase64)) {
            return;
        }
        codeRefreshTv.setText("点击刷新");
        if (!TextUtils.isEmpty(imageBase64)) {
            // The string is decoded to raw image bytes, and Glide loads those bytes into the
            // image-code view.
            GlideApp.with(this).load(Base64.decode(imageBase64)).into(imgCodeIv);
        } else {
            GlideApp.with(this).clear(imgCodeIv);
        }
    }

    @Override
    public void showError(int errorType, String errorMsg) {
        // After the base handling, the message is also shown to the user as a toast.
        super.showError(errorType, errorMsg);
        ToastUtils.showToast(errorMsg);
    }

}
