/*
 * Checks the Home tab against the server that AppTestSupport.pointAppAtServer configures. The
 * first test covers the nearest-first shop list, the location name, the banner, paging driven by
 * drag gestures, the state text on each row, and opening an activity page. The other two cover an
 * agency's waiting-members row with its invite page, and the host-switch dialog. Tests build
 * MainActivity with Robolectric, drive touches through UiSteps, poll on the adapter's data, and
 * read started intents from the application's shadow. The fixed screen qualifier gives the list a
 * real size for the drags to move through.
 */
package com.tortavo.huafen.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tortavo.huafen.AppTestSupport;
import com.tortavo.huafen.MainActivity;
import com.tortavo.huafen.R;
import com.tortavo.huafen.UiSteps;
import com.tortavo.huafen.adapter.HomeShopViewAdapter;
import com.tortavo.huafen.bean.ShopInfoBean;
import com.tortavo.huafen.ui.WebViewActivity;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.view.dialog.ChangeEnvironmentDialog;
import com.tortavo.huafen.view.refresh.RefreshDataLayout;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J10 Home list (location, banner, shops by distance, paging, activity page) and J14 host switch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Every test talks to the same configured server, which is set up before any activity is
        // built.
        AppTestSupport.pointAppAtServer();
    }

    /**
     * Reads a TextView from the holder bound at that adapter position; the row must be laid out,
     * or the holder lookup returns null and this throws.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Scrolls the row into view, then derives the expected label from that row's own shop: sold
     * out takes precedence over waiting, and otherwise the label is "立即抢". Adapter positions run
     * three ahead of getDataList, so position 3 checks data item 0.
     */
    private static void assertButton(RecyclerView list, HomeShopViewAdapter adapter, int position) {
        list.scrollToPosition(position);
        AppTestSupport.idleFor(50);
        ShopInfoBean shop = adapter.getDataList().get(position - 3).getStoreInfo();
        String expected = shop.isSaleOut() ? "已抢光" : shop.isWait() ? "未开始" : "立即抢";
        assertEquals(shop.getStoreName(), expected, text(list, position, R.id.skip_tv));
    }

    @Test
    public void homeShowsNearestShopsPagesThemAndOpensAnActivity() {
        UiSteps.inGuangzhou();
        // The controller stops after postCreate, and resume and visible are called only after the
        // first page has loaded.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null);
        MainActivity main = controller.get();
        RefreshDataLayout content = main.findViewById(R.id.content_rv);
        RecyclerView list = UiSteps.list(content);
        HomeShopViewAdapter adapter = (HomeShopViewAdapter) list.getAdapter();
        // the first page and the banner come before the device's first fix, as on a phone
        AppTestSupport.idleUntil(() -> UiSteps.homeLoaded(adapter));
        controller.resume().visible();
        // the fix is stored and the list reloaded nearest first
        UiSteps.waitUntil(() -> "660m".equals(adapter.getDataList().get(0).getStoreInfo().getDistanceShow()));
        // After the reload the list holds one full page of 10 shops, and the location name is both
        // stored in DataConfigManager and shown in loc_tv.
        assertEquals(10, adapter.getDataList().size());
        assertEquals("北京路步行街花铺", DataConfigManager.getInstanse().getPublicLocBean().getName());
        assertEquals("北京路步行街花铺", ((TextView) main.findViewById(R.id.loc_tv)).getText().toString());
        assertTrue(((ViewPager) main.findViewById(R.id.banner_vp)).getAdapter().getCount() > 1);
        // Adapter position 3 is the first shop row, here the nearest one, 660 m away.
        assertEquals("小城面馆(北京路店)", text(list, 3, R.id.title_tv));
        assertEquals("660m", text(list, 3, R.id.distance_tv));
        assertEquals("立即抢", text(list, 3, R.id.skip_tv));

        // the finger keeps scrolling up while nothing is loading, until the second page is in
        UiSteps.waitUntil(() -> {
            // A drag from 85 to 15 percent of the height scrolls the content upward, and it is
            // only issued when the layout is settled and fewer than 12 items are loaded, so a drag
            // never lands on a load already in progress; 12 is the first page of 10 plus 2 more.
            if (adapter.getDataList().size() < 12 && UiSteps.settled(content)) UiSteps.drag(content, 0.85f, 0.15f);
            return adapter.getDataList().size() == 12 && UiSteps.settled(content);
        });

        list.scrollToPosition(0);
        UiSteps.waitUntil(() -> !list.canScrollVertically(-1) && UiSteps.settled(content));
        // From the top of the list, dragging downward from 15 to 85 percent is a pull-to-refresh,
        // which brings the list back to one page of 10.
        UiSteps.drag(content, 0.15f, 0.85f);
        UiSteps.waitUntil(() -> adapter.getDataList().size() == 10);
        // every row's button tells its own shop's state, also in rows recycled from other shops
        for (int p = 3; p < 13; p++) {
            assertButton(list, adapter, p);
        }
        for (int p = 12; p >= 3; p--) {
            assertButton(list, adapter, p);
        }

        list.scrollToPosition(0);
        AppTestSupport.idleFor(50);
        // Empties the queue of started intents, so the next intent read is the one the row click
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent[] web = new Intent[1];
        UiSteps.waitUntil(() -> (web[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), web[0].getComponent().getClassName());
        // The URL is passed as the failure message; the first shop row must open an activity page
        // whose URL contains id=A501.
        assertTrue(web[0].getStringExtra("web_url"), web[0].getStringExtra("web_url").contains("id=A501"));
    }

    @Test
    public void agencySeesMembersWaitingForReviewAndOpensItsInvitePage() {
        // An agency login shows the waiting-members block once its data arrives, with one member
        // waiting.
        UiSteps.login("13800000001", "huafen001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View waiting = main.findViewById(R.id.agent_info_layout);
        UiSteps.waitUntil(() -> waiting.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.agent_layout).getVisibility());
        assertEquals("1", ((TextView) main.findViewById(R.id.agent_info_tv)).getText().toString());

        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        main.findViewById(R.id.agent_invite_iv).performClick();
        Intent[] web = new Intent[1];
        UiSteps.waitUntil(() -> (web[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), web[0].getComponent().getClassName());
        // The invite button opens a WebViewActivity whose URL ends with type=1 and the agency's
        // invite code.
        assertTrue(web[0].getStringExtra("web_url"), web[0].getStringExtra("web_url").endsWith("invite.html?type=1&inviteCode=HFAG001"));
    }

    @Test
    public void environmentSwitchListsHostsAndStoresTheChosenOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The host in use is read before the dialog opens; it must appear as the third entry, and
        // that entry's radio must be the selected one.
        String current = DataConfigManager.getInstanse().getBaseHost();
        View testTv = main.findViewById(R.id.test_tv);
        assertTrue(testTv.isShown());
        testTv.performClick();
        AppTestSupport.idleFor(100);
        // Picks the environment dialog out of every dialog shown so far; get() throws if it never
        // appeared.
        ChangeEnvironmentDialog dialog = (ChangeEnvironmentDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ChangeEnvironmentDialog).findFirst().get();
        RecyclerView hosts = dialog.findViewById(R.id.host_rv);
        assertEquals(3, hosts.getAdapter().getItemCount());
        assertEquals("https://api.app.example", text(hosts, 0, R.id.host_tv));
        assertEquals("灰度", text(hosts, 1, R.id.host_name_tv));
        assertEquals(current, text(hosts, 2, R.id.host_tv));
        assertTrue(hosts.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.radio_btn).isSelected());
        assertFalse(hosts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radio_btn).isSelected());

        // Clicking the second entry stores its host at once and closes the dialog.
        hosts.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://api-gray.app.example", DataConfigManager.getInstanse().getBaseHost());
        assertFalse(dialog.isShowing());
    }
}
