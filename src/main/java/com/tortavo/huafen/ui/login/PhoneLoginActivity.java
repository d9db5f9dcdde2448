/*
 * Lets the user sign in with a phone number and password. Two text watchers keep the clear icons
 * and the login button in step with the fields, and a tappable agreement line doubles as a consent
 * toggle. The login button hands the space-free number, the password and serviceBackToken to
 * PhoneLoginPresenter. Results come back through the LoginContract view callbacks: a non-empty
 * token in setLoginBack stores the user, posts a LoginEvent and closes the screen a second later.
 * serviceBackToken arrives as an intent extra, is read once in initView, and is passed to both the
 * password login and the SMS login screen.
 */
package com.tortavo.huafen.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.common.event.LoginEvent;
import com.tortavo.huafen.common.event.RxBus;
import com.tortavo.huafen.contract.LoginContract;
import com.tortavo.huafen.presenter.PhoneLoginPresenter;
import com.tortavo.huafen.ui.WebViewActivity;
import com.tortavo.huafen.ui.base.BasePresenterActivity;
import com.tortavo.huafen.utils.StringUtils;
import com.tortavo.huafen.utils.ToUtils;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.view.LimitEditText;

import java.util.Objects;

public class PhoneLoginActivity extends BasePresenterActivity<PhoneLoginPresenter> implements
        LoginContract.BasePhoneLoginView {

    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    @BindView(R.id.pwd_let)
    LimitEditText pwdLet;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.agree_tv)
    TextView agreeTv;
    @BindView(R.id.phone_clear_iv)
    ImageView phoneClearIv;
    @BindView(R.id.pwd_eye_iv)
    ImageView pwdEyeIv;

    @BindView(R.id.pwd_clear_iv)
    ImageView pwdClearIv;
    /**
     * Read from the intent in initView and forwarded unchanged to passwordLogin and to
     * PhoneSmsActivity; null if the caller put no such extra.
     */
    private String serviceBackToken;

    /**
     * 启动当前页面
     */
    public static void startActivity(Context context, String serviceBackToken) {
        // The extra key must match the one read back in initView, or serviceBackToken arrives as
        // null.
        Intent newIntent = new Intent(context, PhoneLoginActivity.class);
        newIntent.putExtra("serviceBackToken", serviceBackToken);
        ToUtils.startActivity(context, newIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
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
        setPresenter(new PhoneLoginPresenter());
        serviceBackToken = getIntent().getStringExtra("serviceBackToken");
        // Both fields load the same font asset, and each call creates its own Typeface.
        phoneNumEt.setTypeface(Typeface.createFromAsset(getAssets(), "Manrope-SemiBold.ttf"));
        pwdLet.setTypeface(Typeface.createFromAsset(getAssets(), "Manrope-SemiBold.ttf"));
        setListener();
        initAgreeText();
    }

    private void setListener() {
        phoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The helper gets the new text along with the edit's start and removed-character
                // count; login() later strips every space from the field's text before sending it.
                StringUtils.phoneNumAddSpace(phoneNumEt, charSequence.toString(), start, before);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // refreshLoginStatus runs last in this callback, so the button ends up enabled
                // only when both the number and the password are non-empty.
                loginTv.setEnabled(!TextUtils.isEmpty(phoneNumEt.getText()));
                // The clear icon shows only while the field holds text, so emptying the field
                // hides it again.
                phoneClearIv.setVisibility(TextUtils.isEmpty(phoneNumEt.getText()) ? View.GONE : View.VISIBLE);
                refreshLoginStatus();
            }
        });

        pwdLet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The password follows the same rule: the clear icon is visible only while text is
                // present, and the button state is then recomputed from both fields.
                pwdClearIv.setVisibility(TextUtils.isEmpty(pwdLet.getText()) ? View.GONE : View.VISIBLE);
                refreshLoginStatus();
            }
        });
    }


    private void initAgreeText() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The two spans rely on fixed offsets in this text. The first 《 sits at index 6, so [6,
        // 12) covers 《用户协议》. The last 《 is at index 13, giving [13, 19), which ends at the
        // string's length. Changing the wording means rechecking both +6 lengths.
        String contentString = "已阅读并同意《用户协议》和《隐私政策》";
        spannableString.append(contentString);
        int ind1 = contentString.indexOf("《");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the first bracketed title opens its page in the in-app web view.
                WebViewActivity.loadingUrl(PhoneLoginActivity.this, "https://h5.example/page/new/dist/module/html5Modules.html?id=2989");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the linked titles in color_222 without an underline, replacing the default
                // link styling applied by super.
                ds.setColor(getResources().getColor(R.color.color_222));
                ds.setUnderlineText(false);
            }
        }, ind1, ind1 + 6, 0);

        int ind2 = contentString.lastIndexOf("《");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The second bracketed title opens its own page in the same web view.
                WebViewActivity.loadingUrl(PhoneLoginActivity.this, "https://h5.example/page/new/dist/module/html5Modules.html?id=2988");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_222));
                ds.setUnderlineText(false);
            }
        }, ind2, ind2 + 6, 0);
        // LinkMovementMethod lets the ClickableSpans receive taps; without it neither title would
        // open anything.
        agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreeTv.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Login is enabled only when both fields are non-empty. The agreement state is checked
     * separately, at tap time, in login().
     */
    private void refreshLoginStatus() {
        loginTv.setEnabled(!TextUtils.isEmpty(phoneNumEt.getText()) && !TextUtils.isEmpty(pwdLet.getText()));
    }


    @OnClick({R.id.login_tv, R.id.phone_country_code_tv, R.id.back_iv, R.id.pwd_eye_iv, R.id.agree_tv, R.id.pwd_clear_iv, R.id.msg_login_tv, R.id.phone_clear_iv})
    public void onClick(View v) {
        // One handler serves all eight ids bound through @OnClick; the binding class forwards each
        // view's click here.
        switch (v.getId()) {
            case R.id.phone_clear_iv:
                // Clearing the text fires the watcher, which hides this icon and disables the
                // login button.
                phoneNumEt.setText("");
                break;
            case R.id.phone_country_code_tv:
                ToastUtils.showToast("暂不支持选择");
                break;
            case R.id.pwd_eye_iv:
                toPwdEye();
                break;
            case R.id.pwd_clear_iv:
                pwdLet.setText("");
                break;
            case R.id.agree_tv:
                // The agreement line's selected state is the consent flag that login() checks, and
                // each tap flips it.
                agreeTv.setSelected(!agreeTv.isSelected());
                break;
            case R.id.login_tv:
                login();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.msg_login_tv:
                // Passes the number exactly as shown, spaces included, unlike login(), which
                // strips them.
                PhoneSmsActivity.startActivity(this, serviceBackToken, phoneNumEt.getText().toString());
                break;
            default:
                break;
        }
    }


    private void toPwdEye() {
        // A selected eye icon means the password is shown as plain text; deselected means it is
        // masked.
        if (pwdEyeIv.isSelected()) {
            pwdEyeIv.setSelected(false);
            pwdLet.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            pwdEyeIv.setSelected(true);
            pwdLet.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the display mode changes.
        pwdLet.setSelection(pwdLet.getText().toString().length());
    }

    private void login() {
        // Consent is checked only here, not in the button's enabled state, so an unticked
        // agreement produces a toast instead of a request.
        if (!agreeTv.isSelected()) {
            ToastUtils.showToast("请先同意协议内容");
            return;
        }
        // Every space is removed from the number; requireNonNull throws if the password field
        // returns null text.
        mPresenter.passwordLogin(phoneNumEt.getText().toString().replace(" ", ""), Objects.requireNonNull(pwdLet.getText()).toString(), serviceBackToken);
    }


    @Override
    public void onLoginStatus(boolean isSuccess) {
        super.onLoginStatus(isSuccess);
        // After the base handling, a successful login closes this screen and a failure leaves it
        // open.
        if (isSuccess) {
            finish();
        }
    }

    /**
     * This callback and setImgCode come from the shared view contract, and this password screen
     * does nothing with them.
     */
    @Override
    public void setSmsStatusBack(boolean isSuccess, String msg, int responseCode) {

    }

    @Override
    public void setImgCode(String code) {

    }

    @Override
    public void showError(int errType, String errMsg) {
        // The loading dialog is hidden before the message appears, so the user can edit the fields
        // and retry.
        dismissLoadingDialog();
        ToastUtils.showToast(errMsg);
    }

    @Override
    public void setLoginBack(UserInfoBean userInfoBean) {
        // A null bean does nothing; a bean without a token gets only a retry toast.
        if (userInfoBean != null) {
            if (!TextUtils.isEmpty(userInfoBean.getToken())) {
                // The user info is stored and the event posted before the delay, so listeners see
                // the login at once while this screen stays up for another 1000 ms.
                UserInfoManager.getInstanse().saveUserInfo(userInfoBean);
                // 发送登录的事件
                RxBus.get().post(new LoginEvent(true));
                // After 1000 ms the loading dialog is dismissed, a success toast appears and the
                // screen finishes.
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

}
