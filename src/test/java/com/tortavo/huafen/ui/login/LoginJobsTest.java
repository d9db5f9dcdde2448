/*
 * Plays each login path end to end under Robolectric: password, SMS with an image captcha,
 * registration through an inviter code, WeChat and one-click SIM login, plus the failure branches
 * they depend on. setUp points the app at the StubServer, marks privacy as agreed, initialises the
 * SDKs, clears the user and opens the Mine tab. Helpers act as the user's taps and typing or as
 * the system's part: next() starts each screen from the intent the app issued and records its
 * controller in screens. assertLoggedIn closes finished screens and checks the stored user, the
 * toast and the Mine tab; tearDown destroys every screen still alive.
 */
package com.tortavo.huafen.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tortavo.huafen.AppTestSupport;
import com.tortavo.huafen.MainActivity;
import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.R;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.ui.TeamLeaderApplyActivity;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.view.dialog.LoadingDialog;
import com.tortavo.huafen.wxapi.WXEntryActivity;
import com.tortavo.stub.server.StubServer;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J5-J9: each login job from the Mine tab through LoginActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Every controller built by the test, in order; index 0 is MainActivity, which stays open
     * while the login screens come and go.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        // The server handle is kept so tests can read the captcha and SMS codes it issued and type
        // them.
        server = AppTestSupport.pointAppAtServer();
        DataConfigManager.getInstanse().setPrivacyAgreeStatus(true);
        ((MyApplication) RuntimeEnvironment.getApplication()).initSdk();
        UserInfoManager.getInstanse().clearUserInfo();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(c);
        main = c.get();
        click(main, R.id.tab_mine_tv);
        // With no user, the Mine tab shows the register/login label.
        assertEquals("注册/登录", mineName());
    }

    /** RxBus and UserInfoManager outlive a test: close every screen. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : screens) {
            // Screens already destroyed by reapFinished are skipped, so none goes through destroy
            // twice.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    // ---- the user's hands and the host's part

    private static void idle() {
        // Runs every task currently queued on the main looper; tasks posted with a delay that is
        // not yet due stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen the app asked for last, as Android would. */
    private <A extends Activity> A next(Class<A> expected) {
        // Takes the next started intent, checks it targets the expected class, and sets the
        // activity up from that same intent so it receives the app's extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<A> c = Robolectric.buildActivity(expected, intent).setup();
        screens.add(c);
        idle();
        return c.get();
    }

    /** Android destroys finished screens soon after finish(). */
    private void reapFinished() {
        for (ActivityController<?> c : screens) {
            // Only screens that called finish and are not yet destroyed are torn down; the idle
            // afterwards runs whatever their destruction posted.
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
        idle();
    }

    /** Types like a keyboard: one character at a time at the cursor. */
    private static void type(Activity a, int id, String text) {
        // Each character replaces the current selection at the cursor, so text watchers fire once
        // per character; this is how the phone field ends up formatted with spaces as it is typed.
        EditText et = a.findViewById(id);
        et.requestFocus();
        et.setSelection(et.length());
        for (char c : text.toCharArray()) {
            et.getText().replace(et.getSelectionStart(), et.getSelectionEnd(), String.valueOf(c));
        }
    }

    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // Fails when the view is hidden or disabled, since a real finger could not press it then.
        assertTrue(v.isShown() && v.isEnabled());
        v.performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String mineName() {
        return text(main, R.id.user_name_tv);
    }

    private static String toast() {
        // The text of the most recent toast, or null when none has been shown since the last
        // reset.
        return ShadowToast.getTextOfLatestToast();
    }

    private static boolean loadingShown() {
        // True only while a LoadingDialog is actually on screen; dialogs that were shown and have
        // since closed do not count.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof LoadingDialog && d.isShowing()) return true;
        }
        return false;
    }

    /** Waits for the app's next screen; the auth request handed to WeChat stays below it in the started list. */
    private static void idleUntilStarted() {
        AppTestSupport.idleUntil(() -> {
            // Peeks without removing, and stops once the next intent either has no component or
            // targets a package other than WeChat.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && (next.getComponent() == null || !"com.tencent.mm".equals(next.getComponent().getPackageName()));
        });
    }

    /** The logged-out user taps "注册/登录" on the Mine tab. */
    private LoginActivity openLogin() {
        click(main, R.id.user_name_tv);
        return next(LoginActivity.class);
    }

    /** Ends logged in: user saved, every login screen closed, Mine shows the user. */
    private void assertLoggedIn(String name, String phoneShown) {
        // Waits until a user is stored, closes finished screens, and requires every screen after
        // MainActivity to be finishing.
        AppTestSupport.idleUntil(() -> UserInfoManager.getInstanse().isLogin());
        reapFinished();
        for (ActivityController<?> c : screens.subList(1, screens.size())) assertTrue(c.get().isFinishing());
        // Runs delayed work for 1.1 s before the success toast and the Mine tab are read.
        AppTestSupport.idleFor(1100);
        assertEquals("登录成功", toast());
        AppTestSupport.idleUntil(() -> name.equals(mineName()));
        assertEquals(phoneShown, text(main, R.id.user_number_tv));
    }

    /** SIM number the one-click stand-in reads; "" = no usable SIM. */
    private static void simPhone(String phone) {
        // The number is committed under JVerificationInterface's preference key before the login
        // screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(JVerificationInterface.PREFS, Context.MODE_PRIVATE)
                .edit().putString(JVerificationInterface.KEY_SIM_PHONE, phone).commit();
    }

    /** WeChat is installed: its package with its signing certificate. */
    private static void installWeChat() {
        // Registers a package named com.tencent.mm signed with WECHAT_CERT in the shadow package
        // manager.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** WeChat answers the auth request: it starts <pkg>.wxapi.WXEntryActivity through the SDK's channel. */
    private void weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        WXEntryActivity entry = next(WXEntryActivity.class);
        assertTrue(entry.isFinishing());
    }

    // ---- one test per job

    @Test
    public void j5PasswordLoginFallsBackFromOneClickWithoutSim() {
        // Without a SIM number, the phone-login button leads to the password screen; the login
        // button stays disabled until a password is typed.
        LoginActivity login = openLogin();
        click(login, R.id.phone_login_tv);
        PhoneLoginActivity phone = next(PhoneLoginActivity.class);
        type(phone, R.id.phone_num_et, "13800000001");
        assertEquals("138 0000 0001", text(phone, R.id.phone_num_et));
        assertFalse(phone.findViewById(R.id.login_tv).isEnabled());
        type(phone, R.id.pwd_let, "huafen001");
        click(phone, R.id.agree_tv);
        click(phone, R.id.login_tv);
        // The agent's number is shown masked, and the first LoginActivity is finishing too.
        assertLoggedIn("华粉代理", "138****0001");
        assertTrue(login.isFinishing());
    }

    @Test
    public void j6SmsLoginThroughImageCaptcha() {
        click(openLogin(), R.id.phone_login_tv);
        PhoneLoginActivity pwdScreen = next(PhoneLoginActivity.class);
        type(pwdScreen, R.id.phone_num_et, "13800000004");
        click(pwdScreen, R.id.msg_login_tv);
        PhoneSmsActivity sms = next(PhoneSmsActivity.class);
        assertEquals("138 0000 0004", text(sms, R.id.phone_num_et));
        click(sms, R.id.agree_tv);
        click(sms, R.id.next_tv);
        // The first "next" without a captcha reveals the image-captcha row and asks for it with a
        // toast.
        AppTestSupport.idleUntil(() -> sms.findViewById(R.id.img_code_layout).isShown());
        assertEquals("请输入图片验证码", toast());

        click(sms, R.id.code_refresh_tv);
        AppTestSupport.idleUntil(() -> "点击刷新".equals(text(sms, R.id.code_refresh_tv)));
        AppTestSupport.idleUntil(() -> ((ImageView) sms.findViewById(R.id.img_code_iv)).getDrawable() != null);
        String shown = server.lastCaptcha("13800000004");
        // Types a code that cannot match: "1111" when the server's captcha is "0000", and "0000"
        // otherwise; the server rejects it and the captcha row stays visible.
        type(sms, R.id.code_num_et, shown.equals("0000") ? "1111" : "0000");
        click(sms, R.id.next_tv);
        AppTestSupport.idleUntil(() -> "图片验证码错误".equals(toast()));
        assertTrue(sms.findViewById(R.id.img_code_layout).isShown());

        click(sms, R.id.code_refresh_tv);
        // After a refresh, waits for a new captcha and for the loading dialog to close, clears the
        // field, and types the server's current captcha.
        AppTestSupport.idleUntil(() -> server.lastCaptcha("13800000004") != null && !loadingShown());
        click(sms, R.id.code_clear_iv);
        type(sms, R.id.code_num_et, server.lastCaptcha("13800000004"));
        click(sms, R.id.next_tv);
        idleUntilStarted();
        InputSmsCodeActivity code = next(InputSmsCodeActivity.class);
        assertEquals("+86 138 0000 0004", text(code, R.id.phone_num_tv));
        // The code screen shows the number with +86 and spaces, and its resend button starts
        // disabled.
        assertFalse(code.findViewById(R.id.re_send_tv).isEnabled());
        type(code, R.id.code_edit_et, server.lastSmsCode("13800000004"));
        click(code, R.id.next_tv);
        assertLoggedIn("审核中的粉丝", "138****0004");
    }

    @Test
    public void j7RegisterWithInviterThenApplyForm() {
        // An unregistered SIM number makes one-click login continue to the inviter screen.
        simPhone("13900000007");
        click(openLogin(), R.id.phone_login_tv);
        idleUntilStarted();
        InputInviterActivity inviter = next(InputInviterActivity.class);
        type(inviter, R.id.invite_num_et, "HFLD00");
        // Six characters are not enough to enable completion; the seventh makes the screen look up
        // the inviter and show their name.
        assertFalse(inviter.findViewById(R.id.complete_tv).isEnabled());
        type(inviter, R.id.invite_num_et, "2");
        AppTestSupport.idleUntil(() -> inviter.findViewById(R.id.inviter_msg_rl).isShown());
        assertEquals("番茄团长", text(inviter, R.id.inviter_name_tv));
        click(inviter, R.id.complete_tv);
        AppTestSupport.idleUntil(() -> UserInfoManager.getInstanse().isLogin());
        reapFinished();
        AppTestSupport.idleFor(1100);
        // Registration ends with its own toast, opens TeamLeaderApplyActivity, and stores role "3"
        // for the new user.
        assertEquals("注册成功", toast());
        next(TeamLeaderApplyActivity.class);
        AppTestSupport.idleUntil(() -> "用户0007".equals(mineName()));
        assertEquals("3", UserInfoManager.getInstanse().getUserInfo().getUserRole());
    }

    @Test
    public void j8WeChatLogin() {
        installWeChat();
        LoginActivity login = openLogin();
        click(login, R.id.agree_tv);
        click(login, R.id.wechat_login_tv);
        // The loading dialog stays up while the app waits for WeChat's answer.
        assertTrue(loadingShown());
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-oWxLead10002");
        assertLoggedIn("番茄团长", "138****0002");
    }

    @Test
    public void j9OneClickLogin() {
        // A SIM number of a registered user logs in directly on the first tap, with no further
        // screen.
        simPhone("13800000003");
        click(openLogin(), R.id.phone_login_tv);
        assertLoggedIn("小番茄", "138****0003");
    }

    // ---- error paths and branches the jobs rest on

    @Test
    public void wrongPasswordAndWrongSmsCodeShowTheServersMessage() {
        click(openLogin(), R.id.phone_login_tv);
        PhoneLoginActivity phone = next(PhoneLoginActivity.class);
        type(phone, R.id.phone_num_et, "13800000002");
        type(phone, R.id.pwd_let, "wrong");
        click(phone, R.id.login_tv);
        // Without agreement no request is made, only a toast.
        assertEquals("请先同意协议内容", toast());
        click(phone, R.id.agree_tv);
        click(phone, R.id.login_tv);
        // A wrong password shows the server's message and leaves the password screen open.
        AppTestSupport.idleUntil(() -> "手机号或密码错误".equals(toast()));
        assertFalse(phone.isFinishing());

        click(phone, R.id.msg_login_tv);
        PhoneSmsActivity sms = next(PhoneSmsActivity.class);
        click(sms, R.id.agree_tv);
        click(sms, R.id.next_tv);
        idleUntilStarted();
        InputSmsCodeActivity code = next(InputSmsCodeActivity.class);
        // Same trick as the captcha, for six digits: the typed code is always different from the
        // one the server sent.
        type(code, R.id.code_edit_et, "000000".equals(server.lastSmsCode("13800000002")) ? "111111" : "000000");
        click(code, R.id.next_tv);
        // The generic failure toast is the last one shown, but the server's own message must have
        // been shown as well.
        AppTestSupport.idleUntil(() -> "登录失败，请稍后重试".equals(toast()));
        assertTrue(ShadowToast.showedToast("短信验证码错误或已过期"));
        assertFalse(code.isFinishing());
        assertFalse(UserInfoManager.getInstanse().isLogin());
        assertEquals("注册/登录", mineName());
    }

    @Test
    public void unknownWeChatUserBindsAPhoneAndLaterLogsInByWeChat() {
        installWeChat();
        LoginActivity login = openLogin();
        click(login, R.id.agree_tv);
        click(login, R.id.wechat_login_tv);
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-oWxNew00003");
        idleUntilStarted();
        // An unknown WeChat user is not logged in; the app opens the phone screen, and its SMS
        // path is titled as binding a phone number.
        PhoneLoginActivity phone = next(PhoneLoginActivity.class);
        assertFalse(UserInfoManager.getInstanse().isLogin());
        click(phone, R.id.msg_login_tv);
        PhoneSmsActivity sms = next(PhoneSmsActivity.class);
        assertEquals("绑定手机号码", text(sms, R.id.title_tv));
        click(sms, R.id.back_iv);
        type(phone, R.id.phone_num_et, "13800000003");
        type(phone, R.id.pwd_let, "huafen003");
        click(phone, R.id.agree_tv);
        click(phone, R.id.login_tv);
        assertLoggedIn("小番茄", "138****0003");

        // The user is cleared and the login screen opened again; the same WeChat code must now log
        // in as the phone account bound earlier.
        UserInfoManager.getInstanse().clearUserInfo();
        LoginActivity.startActivity(main);
        LoginActivity again = next(LoginActivity.class);
        click(again, R.id.agree_tv);
        click(again, R.id.wechat_login_tv);
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-oWxNew00003");
        AppTestSupport.idleUntil(() -> UserInfoManager.getInstanse().isLogin());
        assertEquals("13800000003", UserInfoManager.getInstanse().getUserInfo().getMobile());
    }

    @Test
    public void weChatFailuresEndTheWaitWithAMessage() {
        click(openLogin(), R.id.back_iv); // an earlier login screen, left and gone
        // reapFinished destroys that first screen before the second one is opened.
        reapFinished();
        LoginActivity login = openLogin();
        click(login, R.id.wechat_login_tv);
        assertEquals("请先同意协议内容！", toast());
        // Without agreement, WeChat login shows a toast and no loading dialog.
        assertFalse(loadingShown());
        click(login, R.id.agree_tv);
        click(login, R.id.wechat_login_tv); // WeChat is not installed: the request cannot go out
        assertEquals("微信授权失败", toast());
        assertFalse(loadingShown());

        // Toasts are reset so the null and count checks below see only what the cancel produces.
        ShadowToast.reset();
        installWeChat();
        click(login, R.id.wechat_login_tv); // the user then cancels in WeChat
        assertTrue(loadingShown());
        assertNull(toast());
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("微信授权失败", toast());
        // A cancel gives exactly one failure toast, closes the loading dialog, keeps the login
        // screen open and stores no user.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(loadingShown());
        assertFalse(login.isFinishing());
        assertFalse(UserInfoManager.getInstanse().isLogin());
    }

    @Test
    public void oneClickCancelStaysAndUnregisteredNumberNeedsAKnownInviter() {
        simPhone("13900000009");
        LoginActivity login = openLogin();
        login.findViewById(R.id.phone_login_tv).performClick();
        while (loadingShown()) shadowOf(Looper.getMainLooper()).runOneTask();
        JVerificationInterface.dismissLoginAuthActivity(); // the user backs out of the auth page
        idle();
        // Backing out starts no screen, closes the loading dialog, and leaves the login screen
        // open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(loadingShown());
        assertFalse(login.isFinishing());

        // A second tap with the same unregistered number goes on to the inviter screen, still with
        // no user stored.
        click(login, R.id.phone_login_tv);
        idleUntilStarted();
        InputInviterActivity inviter = next(InputInviterActivity.class);
        assertFalse(UserInfoManager.getInstanse().isLogin());
        type(inviter, R.id.invite_num_et, "HFXX999");
        // An unknown invite code gives the server's toast, shows no inviter and keeps the complete
        // button disabled.
        AppTestSupport.idleUntil(() -> "邀请码不存在".equals(toast()));
        assertFalse(inviter.findViewById(R.id.inviter_msg_rl).isShown());
        assertFalse(inviter.findViewById(R.id.complete_tv).isEnabled());
    }

    /** WeChat's signing certificate, as the OpenSDK checks it before sending a request. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355040613023836311230100603550408130947"
            + "75616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e"
            + "79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e"
            + "0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775"
            + "616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e7920"
            + "4c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e060355"
            + "0403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb"
            + "0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e4"
            + "0cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f5"
            + "20aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e38"
            + "9a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
}
