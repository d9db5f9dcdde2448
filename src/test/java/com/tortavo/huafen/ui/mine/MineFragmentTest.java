/*
 * Exercises the Mine tab of MainActivity for each role: logged out, agency, group lead and a
 * normal user. Every test starts logged out against the test server, logs in through
 * MineTestSupport, and waits until the network-fed figures are on screen. tap drains the queue of
 * started intents, clicks, runs the looper briefly, and returns the next started Intent, or null
 * if the tap started nothing. The assert helpers build on tap to check either the target activity
 * class or the web_url extra handed to WebViewActivity.
 */
package com.tortavo.huafen.ui.mine;

import static com.tortavo.huafen.ui.mine.MineTestSupport.login;
import static com.tortavo.huafen.ui.mine.MineTestSupport.nextStarted;
import static com.tortavo.huafen.ui.mine.MineTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortavo.huafen.AppTestSupport;
import com.tortavo.huafen.Constant;
import com.tortavo.huafen.MainActivity;
import com.tortavo.huafen.R;
import com.tortavo.huafen.ui.TeamLeaderApplyActivity;
import com.tortavo.huafen.ui.WebViewActivity;
import com.tortavo.huafen.ui.login.LoginActivity;
import com.tortavo.huafen.view.RmbTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J19: the Mine tab by role, its figures from the server, and where each tap leads. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Set by mineTab, so any helper that reads views must run after it in each test.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // The app's singletons survive between test methods, so each test begins with no stored
        // user.
        MineTestSupport.loggedOut();
    }

    private void mineTab() {
        // Idling for 100 ms after the tab click lets the tab switch and its first layout run
        // before views are read.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine_tv).performClick();
        AppTestSupport.idleFor(100);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String money(int id) {
        RmbTextView v = main.findViewById(id);
        // Reads only the last child of the money view, which holds the bare figure, so expected
        // values such as "35.5" carry no currency sign.
        return ((TextView) v.getChildAt(v.getChildCount() - 1)).getText().toString();
    }

    private boolean shown(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps a view (the click debounce lets the next one through once the looper ran) and returns what it started. */
    private Intent tap(int id) {
        // Without draining, an intent left over from an earlier tap would be taken for this tap's
        // result.
        MineTestSupport.clearStarted();
        main.findViewById(id).performClick();
        AppTestSupport.idleFor(50);
        // Returns null when the click started nothing, as for a tap that only opens a dialog or
        // switches tabs.
        return nextStarted();
    }

    private void assertOpens(int id, Class<?> screen) {
        // If nothing was started, tap returns null and this fails with an exception rather than an
        // assertion message.
        assertEquals(screen.getName(), tap(id).getComponent().getClassName());
    }

    private void assertOpensPage(int id, String url) {
        Intent web = tap(id);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("web_url"));
    }

    @Test
    public void groupLeadSeesFiguresAndEveryTapLeadsOn() {
        login("13800000002", "huafen002");
        mineTab();
        // The group-code entry and the balance both depend on the server reply, so the wait covers
        // both before any text is read.
        waitFor(() -> shown(R.id.create_group_code_sl) && money(R.id.balance_tv).equals("35.5"));
        assertEquals("番茄团长", text(R.id.user_name_tv));
        // The phone number is shown masked, with only the first three and last four digits
        // visible.
        assertEquals("138****0002", text(R.id.user_number_tv));
        assertEquals("邀请码：HFLD002", text(R.id.user_invite_code_tv));
        assertEquals("累计结算收益 ¥ 55.5", text(R.id.earn_history_tv));
        assertEquals("6.5", money(R.id.today_earn_tv));
        assertEquals("今日入账", text(R.id.today_earn_title_tv));
        // The group-lead layout shows its own balance block and the invite-captain entry, and
        // hides the agency balance block.
        assertTrue(shown(R.id.group_lead_balance_rl) && !shown(R.id.agency_balance_rl) && shown(R.id.invite_captain_sl));

        assertOpens(R.id.to_withdraw_tv, WithdrawActivity.class);
        assertOpens(R.id.setting_sl, SettingActivity.class);
        assertOpens(R.id.user_avatar_iv, SettingActivity.class);
        assertOpens(R.id.user_name_tv, SettingActivity.class);
        assertOpensPage(R.id.user_earn_rl, Constant.EARN_DETAIL_URL);
        assertOpensPage(R.id.create_group_code_sl, Constant.CREATE_GROUP_CODE_URL);
        assertOpensPage(R.id.invite_captain_sl, Constant.LEAD_TO_INVITE_LEAD);
        assertOpensPage(R.id.invite_fans_or_lead_tv, Constant.LEAD_TO_INVITE_FANS);
        assertOpensPage(R.id.contact_service_sl, Constant.SERVICE_URL);
        assertOpensPage(R.id.about_we_sl, Constant.ABOUT_WE_URL);
        // My Team relaunches MainActivity with key_index 3 instead of opening a separate screen.
        Intent team = tap(R.id.my_team_tv);
        assertEquals(MainActivity.class.getName(), team.getComponent().getClassName());
        assertEquals(3, team.getIntExtra("key_index", -1));
        // The label shows a prefix, but only the bare code is copied to the clipboard, and a toast
        // confirms it.
        tap(R.id.user_invite_code_tv);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HFLD002", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        tap(R.id.my_order_tv);
        // My Orders starts no activity; it selects the order tab and shows the pager in the same
        // MainActivity.
        assertTrue(main.findViewById(R.id.tab_order_tv).isSelected() && main.findViewById(R.id.content_vp).isShown());
    }

    /** Logged out, then an agency, then a normal user whose application may be made again. */
    @Test
    public void rendersLoggedOutAgencyAndNormalUser() {
        // No login happens first, so the tab renders its logged-out placeholders.
        mineTab();
        assertEquals("注册/登录", text(R.id.user_name_tv));
        assertEquals("登录解锁更多功能呢", text(R.id.user_number_tv));
        // While logged out, both the name and the withdraw button lead to the login screen, but
        // the About page opens without login.
        assertOpens(R.id.user_name_tv, LoginActivity.class);
        assertOpens(R.id.to_withdraw_tv, LoginActivity.class);
        assertOpensPage(R.id.about_we_sl, Constant.ABOUT_WE_URL);

        // The activity is not rebuilt; the LoginEvent posted by login must refresh the tab already
        // on screen.
        login("13800000001", "huafen001");
        waitFor(() -> shown(R.id.agency_balance_rl));
        // The agency balance arrives with the network reply, so it is awaited apart from the
        // layout switch.
        waitFor(() -> money(R.id.agency_balance_tv).equals("81.3"));
        assertTrue(!shown(R.id.group_lead_balance_rl) && !shown(R.id.invite_captain_sl) && !shown(R.id.create_group_code_sl));
        assertEquals("今日预估", text(R.id.today_earn_title_tv));
        assertEquals("我的团长", text(R.id.my_team_tv));
        assertTrue(text(R.id.this_month_earn_tv).startsWith("本月预估 ¥ "));
        // The same invite button leads agencies to a different page than group leads.
        assertOpensPage(R.id.invite_fans_or_lead_tv, Constant.AGENCY_TO_INVITE_LEAD);
        assertOpens(R.id.agency_withdraw_tv, WithdrawActivity.class);

        login("13800000003", "huafen003");
        // For the normal user the visible apply-status icon marks the moment the tab has
        // re-rendered.
        waitFor(() -> shown(R.id.user_apply_status_iv));
        assertEquals(R.mipmap.ic_apply_goto, shadowOf(((ImageView) main.findViewById(R.id.user_apply_status_iv)).getDrawable()).getCreatedFromResId());
        assertTrue(!shown(R.id.user_lv_iv) && !shown(R.id.user_invite_code_tv) && !shown(R.id.create_group_code_sl));
        // For a normal user My Team starts nothing at first; it opens a dialog instead.
        assertEquals(null, tap(R.id.my_team_tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        Intent apply = nextStarted();
        assertEquals(TeamLeaderApplyActivity.class.getName(), apply.getComponent().getClassName());
        // Confirming the dialog opens the team-leader application screen with type 2 in its
        // intent.
        assertEquals(2, apply.getIntExtra("type", 0));
    }
}
