/*
 * Checks the Earn and Fans tabs of MainActivity for different logged-in roles. Each test starts
 * logged out, logs in through MineTestSupport.login, builds a fresh MainActivity and clicks a tab.
 * It then inspects the resource id of the apply picture, the intent a tap starts, or the shadow
 * state of the Fans tab's web view. The Fans test also fakes a pull-down gesture and ends the
 * spinner's animation by reflection, then logs in again to check that the user agent is rewritten
 * and the page reloaded.
 */
package com.tortavo.huafen.ui.home;

import static com.tortavo.huafen.ui.mine.MineTestSupport.login;
import static com.tortavo.huafen.ui.mine.MineTestSupport.nextStarted;
import static com.tortavo.huafen.ui.mine.MineTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortavo.huafen.AppTestSupport;
import com.tortavo.huafen.Constant;
import com.tortavo.huafen.MainActivity;
import com.tortavo.huafen.R;
import com.tortavo.huafen.common.HsWebJsInterface;
import com.tortavo.huafen.ui.TeamLeaderApplyActivity;
import com.tortavo.huafen.ui.mine.MineTestSupport;
import com.tortavo.huafen.utils.SystemUtils;
import com.tortavo.huafen.view.base.RefreshWebView;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** J17 the Earn tab's picture by apply status, J18 the Fans tab's H5 page. */
@RunWith(RobolectricTestRunner.class)
public class EarnFansTabTest {

    @Before
    public void setUp() {
        // Every test begins with no user, so the login call inside the test alone decides the role
        // the tabs see.
        MineTestSupport.loggedOut();
    }

    /**
     * Builds and fully sets up a new MainActivity, clicks the tab view with the given id, and runs
     * the looper for 100 ms so the tab's content has time to load before the caller asserts.
     */
    private static MainActivity tab(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tabId).performClick();
        AppTestSupport.idleFor(100);
        return main;
    }

    private static int picture(MainActivity main) {
        // Reads the resource id Robolectric recorded when the drawable was created, so callers
        // compare it with R.drawable constants instead of pixels; it throws if the view holds no
        // drawable.
        return shadowOf(((ImageView) main.findViewById(R.id.apply_iv)).getDrawable()).getCreatedFromResId();
    }

    private static Intent tapApply(MainActivity main) {
        // Started intents from earlier steps are cleared first, so nextStarted returns the one
        // this click produced and the class check cannot match a stale intent.
        MineTestSupport.clearStarted();
        main.findViewById(R.id.apply_iv).performClick();
        AppTestSupport.idleFor(50);
        Intent apply = nextStarted();
        assertEquals(TeamLeaderApplyActivity.class.getName(), apply.getComponent().getClassName());
        return apply;
    }

    /** Rejected → progress picture; back on the tab as a user who may apply → the apply picture. */
    @Test
    public void earnTabShowsApplyPictureAndOpensApplication() {
        login("13800000005", "huafen005");
        MainActivity main = tab(R.id.tab_earn_tv);
        // The apply status arrives asynchronously, so the test polls until the rejected user's
        // progress picture appears; tapping it must open the apply screen with type 4.
        waitFor(() -> picture(main) == R.drawable.bg_apply_progress);
        assertEquals(4, tapApply(main).getIntExtra("type", 0));

        // The test leaves the Earn tab before switching user, so tapping it again reloads the
        // status: the second user gets the apply picture and type 2.
        main.findViewById(R.id.tab_home_tv).performClick();
        login("13800000003", "huafen003");
        main.findViewById(R.id.tab_earn_tv).performClick();
        AppTestSupport.idleFor(100);
        assertEquals(R.drawable.bg_apply_tuan, picture(main));
        assertEquals(2, tapApply(main).getIntExtra("type", 0));
    }

    /** A group lead has nothing to apply for: the tab sends them home. */
    @Test
    public void earnTabSendsLeadHome() {
        login("13800000002", "huafen002");
        // Cleared before the activity is built, so the intent the loop below finds is the one sent
        // while the lead opened the tab.
        MineTestSupport.clearStarted();
        tab(R.id.tab_earn_tv);
        Intent[] home = new Intent[1];
        // A one-element array holds the result because the lambda can only capture effectively
        // final variables; the poll ends once any intent has been started.
        waitFor(() -> (home[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), home[0].getComponent().getClassName());
        assertTrue(home[0].getBooleanExtra("key_to_home", false));
    }

    /**
     * Sends a down event at y=10 at the horizontal centre, then 30 move events from y=30 to y=900
     * in 30-pixel steps, each stamped y milliseconds after the down, and lifts at y=900 after 1000
     * ms.
     */
    private static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 900; y += 30) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 900, 0));
    }

    /** The spinner's move-into-place animation ends (Robolectric draws no frames to run it). */
    private static void spinnerSettled(SwipeRefreshLayout srl) {
        try {
            // View.onAnimationEnd is not public, hence the reflective lookup and setAccessible;
            // only children that still hold an animation get the call, and any reflective failure
            // fails the test as an AssertionError.
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            for (int i = 0; i < srl.getChildCount(); i++) {
                if (srl.getChildAt(i).getAnimation() != null) {
                    end.invoke(srl.getChildAt(i));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void fansTabLoadsPageWithBridgeAndTokenAndRefreshes() {
        String leadToken = login("13800000002", "huafen002").getToken();
        MainActivity main = tab(R.id.tab_fans_tv);
        RefreshWebView web = main.findViewById(R.id.content_wv);
        ShadowWebView shadow = shadowOf(web);
        // The page loads FANS_URL and registers an HsWebJsInterface bridge under the name
        // "nativeInterface", whose UA arguments begin with the lead's token.
        assertEquals(Constant.FANS_URL, shadow.getLastLoadedUrl());
        assertTrue(shadow.getJavascriptInterface("nativeInterface") instanceof HsWebJsInterface);
        assertTrue(((HsWebJsInterface) shadow.getJavascriptInterface("nativeInterface")).getUaArgs().startsWith("token=" + leadToken + "&"));
        // The user agent must end with "---?token=" plus the token and the app's version name.
        assertTrue(web.getSettings().getUserAgentString().endsWith("---?token=" + leadToken + "&cbVersion=" + SystemUtils.getVersionName()));

        SwipeRefreshLayout srl = main.findViewById(R.id.root_srl);
        pullDown(srl);
        assertTrue(srl.isRefreshing());
        spinnerSettled(srl);
        // The reload is counted only after the spinner has settled; reporting 100 percent progress
        // through the chrome client must stop the refresh.
        assertEquals(1, shadow.getReloadInvocations());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertFalse(srl.isRefreshing());

        // A second login with another role must update the same web view in place, without
        // rebuilding the activity.
        String agentToken = login("13800000001", "huafen001").getToken();
        AppTestSupport.idleFor(100);
        String ua = web.getSettings().getUserAgentString();
        assertTrue(ua, ua.endsWith("---?token=" + agentToken + "&cbVersion=" + SystemUtils.getVersionName()));
        // The first and last "---?" positions are equal only if the marker occurs once, so the new
        // token replaced the old suffix instead of being appended after it.
        assertEquals(ua.indexOf("---?"), ua.lastIndexOf("---?"));
        // The login adds a second reload on top of the one caused by the pull-down.
        assertEquals(2, shadow.getReloadInvocations());
    }
}
