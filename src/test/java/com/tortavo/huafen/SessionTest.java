package com.tortavo.huafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.http.CacheInterceptor;
import com.tortavo.huafen.ui.login.LoginActivity;
import com.tortavo.huafen.ui.login.PhoneLoginActivity;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.view.dialog.VersionDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J4: server time resync on 508, forced re-login on 50001 / 1009, LoginEvent to open screens. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.pointAppAtServer();
        app = RuntimeEnvironment.getApplication();
    }

    private MainActivity startMain(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private List<String> startedScreens() {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }

    private <T extends Activity> T start(Class<T> type) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void passwordLogin(PhoneLoginActivity screen, String phone, String pwd) {
        ((TextView) screen.findViewById(R.id.phone_num_et)).setText(phone);
        ((TextView) screen.findViewById(R.id.pwd_let)).setText(pwd);
        if (!screen.findViewById(R.id.agree_tv).isSelected()) {
            screen.findViewById(R.id.agree_tv).performClick();
            AppTestSupport.idleFor(10); // butterknife takes one click per frame
        }
        screen.findViewById(R.id.login_tv).performClick();
    }

    /**
     * One session (one test: the app's singletons keep the first test's Application context, so
     * screens they start are seen only in the first test of a JVM).
     */
    @Test
    public void resyncOn508ReloginOn50001And1009AndLoginEventToOpenScreens() {
        // a clock 10 min off: the signed requests get 508, the app resyncs, the next request works
        MyApplication.getInstance().setCurrTimeDiff(-10 * 60_000L);
        MainActivity.startActivity(app, 1);
        MainActivity orders = startMain(shadowOf(app).getNextStartedActivity());
        AppTestSupport.idleUntil(() -> Math.abs(MyApplication.getInstance().getCurrTimeDiff()) < 60_000L);
        for (int i = 0; i < 10; i++) {
            AppTestSupport.idleFor(50);
            AppTestSupport.idleUntil(() -> true);
        }
        assertNull("the version request failed", DataConfigManager.getInstanse().getAppVersionBean());
        assertFalse(ShadowDialog.getLatestDialog() instanceof VersionDialog);
        startMain(new Intent(app, MainActivity.class));
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // a token the server does not know: the user is cleared and the login screen opens
        UserInfoBean stale = new UserInfoBean();
        stale.setToken("no-such-token");
        UserInfoManager.getInstanse().saveUserInfo(stale);
        startedScreens();
        startMain(new Intent(app, MainActivity.class));
        AppTestSupport.idleUntil(() -> !UserInfoManager.getInstanse().isLogin());
        assertTrue(startedScreens().contains(LoginActivity.class.getName()));

        // a frozen account: "该账号已冻结！" and the login screen again
        PhoneLoginActivity.startActivity(app, null);
        PhoneLoginActivity phoneLogin = start(PhoneLoginActivity.class);
        passwordLogin(phoneLogin, "13800000006", "huafen006");
        AppTestSupport.idleUntil(() -> "该账号已冻结！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(startedScreens().contains(LoginActivity.class.getName()));
        assertFalse(UserInfoManager.getInstanse().isLogin());

        // logging in reaches the screens still open: the first main screen's order tab, a login screen
        View needLogin = orders.findViewById(R.id.need_login_layout);
        assertEquals(View.VISIBLE, needLogin.getVisibility());
        orders.findViewById(R.id.skip_login_tv).performClick();
        LoginActivity login = start(LoginActivity.class);
        passwordLogin(phoneLogin, "13800000001", "huafen001");
        AppTestSupport.idleUntil(() -> UserInfoManager.getInstanse().isLogin());
        assertEquals("order tab redrawn", View.GONE, needLogin.getVisibility());
        assertTrue("login screen closed by the event", login.isFinishing());
    }

    /** The cache layer answers a failed request from its store; with nothing stored the failure stays one. */
    @Test
    public void failedRequestWithNothingCachedStaysAFailure() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CacheInterceptor()).build();
        try {
            client.newCall(new Request.Builder().url("http://127.0.0.1:1/never-cached").build()).execute();
            fail("an empty 200 in place of the failure");
        } catch (IOException expected) {
        }
    }
}
