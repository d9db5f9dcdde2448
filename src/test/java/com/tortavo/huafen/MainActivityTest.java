/*
 * Drives MainActivity under Robolectric against the local server that AppTestSupport starts, and
 * checks four things: the tab container shows one fragment at a time, the static startActivity
 * helpers build intents that the running screen handles through newIntent, a browsable link
 * reaches the main screen through UrlSplashActivity, and a saved logged-in user is refreshed from
 * the server on start. Tab state is read by filtering the fragment manager for fragments placed in
 * the main container and checking their hidden flag. setUp must run first so requests use the
 * stored host and key.
 */
package com.tortavo.huafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.LoginApi;
import com.tortavo.huafen.ui.home.FansFragment;
import com.tortavo.huafen.ui.home.HomeFragment;
import com.tortavo.huafen.ui.home.OrderFragment;
import com.tortavo.huafen.utils.encode.AESUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J2: the main screen's tabs (show/hide), its start methods and the stored user's refresh. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Application context from Robolectric; used to build intents and, through its shadow, to pop
     * the activities the app started.
     */
    private Application app;

    @Before
    public void setUp() {
        // Runs before any activity is built, because the screen's requests read the base host and
        // sign key stored here.
        AppTestSupport.pointAppAtServer();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Keeps only fragments whose container id is main_container, so fragments the tabs add
     * elsewhere are not counted; the list grows as each tab is first opened.
     */
    private static List<Fragment> tabs(MainActivity main) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container) {
                tabs.add(f);
            }
        }
        return tabs;
    }

    /**
     * Returns the single fragment that is not hidden, fails the test if a second one is found, and
     * returns null if every tab is hidden.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : tabs(main)) {
            if (!f.isHidden()) {
                assertEquals("one tab at a time", null, visible);
                visible = f;
            }
        }
        return visible;
    }

    /**
     * Pops the oldest queued started intent, so each call consumes one; it returns null once the
     * queue is empty.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tabsSwitchByShowHideAndTheStartMethodsPickTheTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup();
        MainActivity main = c.get();
        // Advances the main looper clock by 100 ms so the fragment transactions committed during
        // setup run before the tab is checked.
        AppTestSupport.idleFor(100);
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.tab_home_tv).isSelected());

        main.findViewById(R.id.tab_order_tv).performClick();
        AppTestSupport.idleFor(100);
        assertTrue(shown(main) instanceof OrderFragment);
        assertTrue(main.findViewById(R.id.tab_order_tv).isSelected());
        assertFalse(main.findViewById(R.id.tab_home_tv).isSelected());
        // Switching hides the old tab instead of removing it, so after opening the order tab the
        // container holds two fragments, home and order.
        assertEquals("home kept, hidden", 2, tabs(main).size());

        // "my team" (HomeFragment / MineFragment) opens tab 3 of the running main screen
        MainActivity.startActivity(main, 3);
        // The helper only starts an intent; the test delivers it with newIntent to act as the
        // system reusing the running screen, which CLEAR_TOP asks for.
        Intent toFans = nextStarted();
        assertEquals(MainActivity.class.getName(), toFans.getComponent().getClassName());
        assertTrue((toFans.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        c.newIntent(toFans);
        AppTestSupport.idleFor(100);
        assertTrue(shown(main) instanceof FansFragment);

        // from a non-activity context (EarnFragment's "back home" passes an activity; a view may not)
        MainActivity.startActivity(app, true);
        Intent toHome = nextStarted();
        // Starting from the application context needs NEW_TASK, because that context has no task
        // of its own.
        assertTrue((toHome.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        c.newIntent(toHome);
        AppTestSupport.idleFor(100);
        assertTrue(shown(main) instanceof HomeFragment);
        // The home fragment is reused, so the count is three (home, order, fans) and not four.
        assertEquals(3, tabs(main).size());

        // a huafen:// link resolves to UrlSplashActivity, which hands its link to the main screen
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("huafen://open?tab=1"));
        // Intent resolution matches only filters that declare every category the intent carries,
        // so adding BROWSABLE checks that the link is open to a browser.
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(UrlSplashActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        UrlSplashActivity splash = Robolectric.buildActivity(UrlSplashActivity.class, link).setup().get();
        // The splash finishes during setup and forwards the link's data unchanged, which the
        // following checks confirm.
        assertTrue(splash.isFinishing());
        Intent fromLink = nextStarted();
        assertEquals(MainActivity.class.getName(), fromLink.getComponent().getClassName());
        assertEquals(link.getData(), fromLink.getData());
    }

    @Test
    public void startWithALoggedInUserRefreshesTheStoredUserFromTheToken() {
        // Logs in for real with AES-encoded parameters, blocking until the decoded user arrives.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", "13800000001");
        params.put("pwd", "huafen001");
        UserInfoBean user = LoginApi.getInstance().passwordLogin(AESUtils.getParams(params))
                .compose(RxUtils.handleResultByAes(UserInfoBean.class)).blockingFirst();
        // Overwriting the nickname and role before saving makes the stored copy stale, so the
        // later checks prove that the start replaced them from the server.
        user.setNickName("旧昵称");
        user.setUserRole("3");
        UserInfoManager.getInstanse().saveUserInfo(user);

        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // The reply comes on an io thread, so the test polls until the stored nickname equals the
        // one the server returns.
        AppTestSupport.idleUntil(() -> "华粉代理".equals(UserInfoManager.getInstanse().getUserInfo().getNickName()));
        UserInfoBean stored = UserInfoManager.getInstanse().getUserInfo();
        // The role goes back from the planted "3" to the server's "1", the token is kept, and the
        // invite code is filled in.
        assertEquals("1", stored.getUserRole());
        assertEquals(user.getToken(), stored.getToken());
        assertNotNull(stored.getInviteCode());
    }
}
