/*
 * Offers two login routes and handles the server's answer. A WeChat tap is accepted only once the
 * agreement text is toggled to selected; it then starts authorization and waits for a WxLoginEvent
 * on the RxBus, and the presenter's result arrives in setWxLoginInfo. The phone route tries
 * JVerificationInterface one-tap login (pre-login, an optional phone-state permission request,
 * then loginAuth) and otherwise falls back to PhoneLoginActivity. A token returned by the WeChat
 * step is kept in serviceBackToken and carried into both phone routes. Registered users are saved,
 * announced with a LoginEvent, and the screen closes after a second.
 */
package com.tortavo.huafen.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.common.WxLoginEvent;
import com.tortavo.huafen.common.event.LoginEvent;
import com.tortavo.huafen.common.event.RxBus;
import com.tortavo.huafen.contract.LoginContract;
import com.tortavo.huafen.presenter.LoginPresenter;
import com.tortavo.huafen.ui.WebViewActivity;
import com.tortavo.huafen.ui.base.BasePresenterActivity;
import com.tortavo.huafen.utils.DensityUtils;
import com.tortavo.huafen.utils.HsLogUtils;
import com.tortavo.huafen.utils.ScreenUtils;
import com.tortavo.huafen.utils.ToUtils;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.widget.acp.Acp;
import com.tortavo.huafen.widget.acp.AcpListener;
import com.tortavo.huafen.widget.acp.AcpOptions;
import com.tortavo.huafen.wxapi.WXEntryActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BasePresenterActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.agree_tv)
    TextView agreeTv;

    /**
     * Holds the WxLoginEvent subscription; it is cleared in onDestroy so that events arriving
     * after the screen is gone no longer reach the presenter.
     */
    private final CompositeDisposable wxDisposable = new CompositeDisposable();
    /**
     * Token from the WeChat login result; null or empty means a plain login, otherwise the phone
     * screens are labelled for binding a number. It is reset on a null WeChat result and on
     * loginAuth code 6002.
     */
    private String serviceBackToken;
    /**
     * Once set, a second pre-login code 2010 falls through to the local phone screen instead of
     * asking for the permission again.
     */
    private boolean permissionFlag;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        ToUtils.startActivity(context, intent);
    }

    @SuppressLint("CheckResult")
    private void registerWxCallBackEvent() {
        wxDisposable.add(RxBus.get().toFlowable(WxLoginEvent.class)
                .subscribe(wxLoginEvent -> {
                    // Every WxLoginEvent closes the loading dialog that toWeChatLogin opened; only
                    // a non-empty code goes on to the presenter, and anything else shows a failure
                    // toast.
                    dismissLoadingDialog();
                    if (wxLoginEvent != null && !TextUtils.isEmpty(wxLoginEvent.getCode())) {
                        HsLogUtils.auto("wxCode >>> received");
                        mPresenter.toWxLogin(wxLoginEvent.getCode());
                    } else {
                        ToastUtils.showToast("微信授权失败");
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wxDisposable.clear();
    }

    @Override
    public void initView() {
        super.initView();
        // mPresenter must be set before any WxLoginEvent arrives, because the subscription
        // registered next calls it.
        setPresenter(new LoginPresenter());
        registerWxCallBackEvent();
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        String spanStr = "我已阅读并同意《用户协议》和《隐私政策》";
        spanBuilder.append(spanStr);

        // Span bounds come from the first and last 《 plus a fixed length of 6, which fits only
        // four-character titles with both marks. Here the first 《 is at index 7, so 7..13 covers
        // the user-agreement title; the last is at 14, so 14..20 reaches the end of the
        // 20-character string.
        final int userRuleIndex = spanStr.indexOf("《");
        final ClickableSpan userRuleSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.loadingUrl(LoginActivity.this, "https://h5.sample-app.example/page/new/dist/module/html5Modules.html?id=2989");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Each link is drawn in color_222 without the default underline.
                ds.setColor(getResources().getColor(R.color.color_222));
                ds.setUnderlineText(false);
            }
        };
        spanBuilder.setSpan(userRuleSpan, userRuleIndex, userRuleIndex + 6, 0);

        final ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.loadingUrl(LoginActivity.this, "https://h5.sample-app.example/page/new/dist/module/html5Modules.html?id=2988");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_222));
                ds.setUnderlineText(false);
            }
        };
        final int privacyIndex = spanStr.lastIndexOf("《");
        spanBuilder.setSpan(privacySpan, privacyIndex, privacyIndex + 6, 0);
        // LinkMovementMethod is what lets taps on the spans reach their onClick; without it the
        // links would only be drawn.
        agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreeTv.setText(spanBuilder, TextView.BufferType.SPANNABLE);
    }

    @OnClick({R.id.wechat_login_tv, R.id.back_iv, R.id.phone_login_tv, R.id.agree_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree_tv:
                // The selected state is the consent flag that toWeChatLogin reads.
                agreeTv.setSelected(!agreeTv.isSelected());
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.wechat_login_tv:
                toWeChatLogin();
                break;
            case R.id.phone_login_tv:
                initPhoneLogin();
                break;
        }
    }


    private void toWeChatLogin() {
        // Without agreement the method returns before any dialog is shown or authorization starts.
        if (!agreeTv.isSelected()) {
            ToastUtils.showToast("请先同意协议内容！");
            return;
        }
        // The dialog stays up until the WxLoginEvent subscription dismisses it.
        showLoadingDialog();
        WXEntryActivity.loginWeixin(this, MyApplication.sApi);
    }

    //手机一键登录
    private void initPhoneLogin() {
        // The dialog opened here is closed in the preLogin callback or by toLocalPhoneLogin.
        showLoadingDialog();
        if (JVerificationInterface.checkVerifyEnable(this)) {
            initJVerifyLoginUI();
        } else {
            toLocalPhoneLogin();
        }
    }

    private void initJVerifyLoginUI() {
        List<PrivacyBean> privacyBeanList = new ArrayList<>();
        final PrivacyBean privacyBean1 = new PrivacyBean("用户服务协议", "https://h5.sample-app.example/page/new/dist/module/html5Modules.html?id=2989", "，示例应用");
        final PrivacyBean privacyBean2 = new PrivacyBean("隐私政策", "https://h5.sample-app.example/page/new/dist/module/html5Modules.html?id=2988", "与");
        privacyBeanList.add(privacyBean1);
        privacyBeanList.add(privacyBean2);
        TextView switchBtn1 = new TextView(this);
        // The labels and the login button image depend on serviceBackToken. After a WeChat login
        // by an unregistered user, the one-tap screen therefore asks to bind a number rather than
        // to log in.
        switchBtn1.setText(TextUtils.isEmpty(serviceBackToken) ? "其他号码登录" : "绑定其他手机号码");
        switchBtn1.setTextColor(Color.parseColor("#999999"));
        switchBtn1.setTextSize(15);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The custom button sits 327 dp from the top, below the login button's offset of 267, and
        // is centred horizontally.
        params.setMargins(0, DensityUtils.dip2px(327), 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        switchBtn1.setLayoutParams(params);
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                .setLogoImgPath("ic_default_circle_logo")
                .setNavColor(0xFFFFFFFF)
                .setNavText(TextUtils.isEmpty(serviceBackToken) ? "登录" : "绑定手机号码")
                .setNavTextColor(0xFF000000)
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(false)
                .setStatusBarTransparent(true)
                .setNavReturnImgPath("ic_back_black")
                .setNumberColor(0xFF262626)
                .setNumberSize(22)
                .setLogBtnImgPath(TextUtils.isEmpty(serviceBackToken) ? "ic_jverify_login" : "ic_jverify_bind")
                .setLogBtnText("")
                .setLogBtnHeight(40)
                .setLogBtnTextColor(0xFFFFFFFF)
                .setAppPrivacyColor(0xFF666666, 0xFF000000)
                .setSloganTextColor(0xFF999999)
                .setSloganTextSize(13)
                .setLogoOffsetY(100)
                .setNumFieldOffsetY(190)
                .setSloganOffsetY(224)
                .setLogBtnOffsetY(267)
                .addCustomView(switchBtn1, true, (context, view) -> {
                    // The switch button opens the manual phone screen with the same token.
                    PhoneLoginActivity.startActivity(this, serviceBackToken);
                })
                .setPrivacyNameAndUrlBeanList(privacyBeanList)
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyText("已阅读并同意", "")
                .setPrivacyTextSize(12)
                .setPrivacyCheckboxSize(15)
                .setPrivacyTopOffsetY(DensityUtils.px2dip(this, ScreenUtils.getScreenHeight()) - 150)
                .setPrivacyOffsetX(30)
                .enableHintToast(true, Toast.makeText(this, "请先阅读并同意协议", Toast.LENGTH_SHORT))
                .setPrivacyState(false)
                .setCheckedImgPath("ic_selected")
                .setUncheckedImgPath("ic_unselected")
                .build());
        // The UI config is applied before pre-login and loginAuth, because loginAuth opens the
        // screen built from it.
        toJVerifyPreNum();
    }


    private void toJVerifyPreNum() {
        // 5000 is passed as the timeout. Code 7000 moves on to loginAuth, and code 2010 asks once
        // for the phone-state permission. Any other code, or 2010 after the permission was already
        // requested, opens the local phone screen. Example: 2010, the user grants, the retry
        // returns 2010 again, permissionFlag is true, so PhoneLoginActivity opens.
        JVerificationInterface.preLogin(this, 5000, (code, msg) -> {
            HsLogUtils.auto("JVerifyLogin >>>> [" + code+"]" + "message=" + msg);
            // The loading dialog closes here on every outcome, before the branch is chosen.
            dismissLoadingDialog();
            if (code == 7000) {
                toJVerifyLogin();
            } else if (code == 2010 && !permissionFlag) {
                getPhonePermission();
            } else {
                toLocalPhoneLogin();
            }
        });
    }

    private void toJVerifyLogin() {
        JVerificationInterface.loginAuth(this, (code, loginToken, operator) -> {
            switch (code) {
                case 6000:
                    // The token goes to the presenter together with any WeChat token, and the
                    // answer arrives in setJvVerifyLoginBack; code 6002 only clears
                    // serviceBackToken and opens nothing.
                    mPresenter.toJvVerifyPhoneLogin(loginToken, serviceBackToken);
                    break;
                case 6002:
                    serviceBackToken = "";//清除token
                    break;
                default:
                    toLocalPhoneLogin();
                    break;
            }
        });
    }

    //极光登录失败时
    private void toLocalPhoneLogin() {
        dismissLoadingDialog();
        // serviceBackToken is passed as it stands, which is null if no WeChat result has set it.
        PhoneLoginActivity.startActivity(this, serviceBackToken);
    }

    private void getPhonePermission() {
        // Setting the flag before the request stops a grant followed by another 2010 from looping
        // back into a new request.
        permissionFlag = true;
        AcpOptions perOptions = new AcpOptions.Builder().setPermissions(Manifest.permission.READ_PHONE_STATE).build();
        Acp.getInstance(this).request(perOptions, new AcpListener() {
            @Override
            public void onGranted() {
                // A grant repeats pre-login; a denial goes straight to the local phone screen.
                toJVerifyPreNum();
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.showToast("权限拒绝");
                toLocalPhoneLogin();
            }
        });
    }

    @Override
    public void setWxLoginInfo(UserInfoBean tokenInfo) {
        if (tokenInfo != null) {
            // The token is stored even for registered users; for unregistered ones, initPhoneLogin
            // then runs with it, so the phone step is labelled for binding.
            serviceBackToken = tokenInfo.getToken();
            HsLogUtils.auto("tokeninfo>>>" + tokenInfo);
            if (tokenInfo.isRegister()) {
                UserInfoManager.getInstanse().saveUserInfo(tokenInfo);
                RxBus.get().post(new LoginEvent(true));
                // Closing is delayed by 1000 ms after the LoginEvent post, and the loading dialog
                // stays up until then.
                getUiHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        ToastUtils.showToast("登录成功");
                        finish();
                    }
                }, 1000);
            } else {
                initPhoneLogin();
            }
        } else {
            // A null result resets the token and clears any saved user info.
            serviceBackToken = "";
            dismissLoadingDialog();
            UserInfoManager.getInstanse().clearUserInfo();
        }
    }

    @Override
    public void setJvVerifyLoginBack(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            if (userInfoBean.isRegister()) {
                UserInfoManager.getInstanse().saveUserInfo(userInfoBean);
                RxBus.get().post(new LoginEvent(true));
                getUiHandler().postDelayed(() -> {
                    dismissLoadingDialog();
                    ToastUtils.showToast("登录成功");
                    finish();
                }, 1000);
            } else {
                // An unregistered phone user goes to InputInviterActivity with the token returned
                // by the server.
                InputInviterActivity.startActivity(this, userInfoBean.getToken());
            }
        } else {
            dismissLoadingDialog();
            UserInfoManager.getInstanse().clearUserInfo();
        }
    }

    @Override
    public void showError(int errorCode, String msg) {
        super.showError(errorCode, msg);
        HsLogUtils.auto("onError >>> super.showError");
        // Any presenter error closes the loading dialog and shows the message it carries.
        dismissLoadingDialog();
        ToastUtils.showToast(msg);
    }


    @Override
    protected boolean isOverloadStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean needCheckClipboard() {
        return false;
    }

    @Override
    public void onLoginStatus(boolean isLoginSuccess) {
        super.onLoginStatus(isLoginSuccess);
        if (isLoginSuccess) {
            finish();
        }
    }
}
