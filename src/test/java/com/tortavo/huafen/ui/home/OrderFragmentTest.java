/*
 * Checks the Order tab: the logged-out prompt, the categories each role sees, paging by 10 in a
 * category, and retrying a load-more that failed. Helpers open the tab on a fresh MainActivity,
 * find the RecyclerView of the ViewPager's current page, and read order numbers from its rows.
 * Tests poll with waitFor because list contents and refresh states arrive asynchronously.
 */
package com.tortavo.huafen.ui.home;

import static com.tortavo.huafen.ui.mine.MineTestSupport.find;
import static com.tortavo.huafen.ui.mine.MineTestSupport.login;
import static com.tortavo.huafen.ui.mine.MineTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tortavo.huafen.AppTestSupport;
import com.tortavo.huafen.MainActivity;
import com.tortavo.huafen.R;
import com.tortavo.huafen.ui.login.LoginActivity;
import com.tortavo.huafen.ui.mine.MineTestSupport;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.view.home.OrderListView;
import com.tortavo.huafen.view.refresh.RefreshRecycleView;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tortavo.huafen.widget.margicindicator.buildins.commonnavigator.titles.OrderPagerTitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J16: the order tab by role, its paging by 10, and the logged-out prompt. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    @Before
    public void setUp() {
        // Each test starts with no user; tests that need a role log in themselves, either before
        // or after the tab is built.
        MineTestSupport.loggedOut();
    }

    private static List<String> texts(List<? extends TextView> views) {
        List<String> out = new ArrayList<>();
        for (TextView v : views) {
            out.add(v.getText().toString());
        }
        return out;
    }

    private static MainActivity orderTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_order_tv).performClick();
        AppTestSupport.idleFor(100);
        return main;
    }

    /** The list of the pager's current page. */
    private static RecyclerView currentList(MainActivity main) {
        ViewPager vp = main.findViewById(R.id.content_vp);
        for (OrderListView page : find(vp, OrderListView.class, p -> true)) {
            // ViewPager places page i at left offset i times its width, so with current item 2 on
            // a 720-pixel pager the page whose left is 1440 is the one shown; null means no page
            // is laid out there yet.
            if (page.getLeft() == vp.getCurrentItem() * vp.getWidth()) {
                return find(page, RecyclerView.class, r -> true).get(0);
            }
        }
        return null;
    }

    private static int currentCount(MainActivity main) {
        RecyclerView list = currentList(main);
        // Returns -1 while no list exists, so waitFor conditions stay false instead of throwing.
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    private static List<String> orderNos(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : MineTestSupport.rows(list)) {
            out.add(((TextView) row.findViewById(R.id.order_no_tv)).getText().toString());
        }
        return out;
    }

    @Test
    public void loggedOutPromptThenAgentPagesThroughThreeTypes() {
        MainActivity main = orderTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.need_login_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.category_layout).getVisibility());
        main.findViewById(R.id.skip_login_tv).performClick();
        // The login link on the logged-out prompt starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), MineTestSupport.nextStartedClass());

        // Logging in while the tab is open must hide the prompt and build the agent's three
        // categories in place.
        login("13800000001", "huafen001");
        AppTestSupport.idleFor(100);
        assertEquals(View.GONE, main.findViewById(R.id.need_login_layout).getVisibility());
        List<OrderPagerTitleView> titles = find(main.findViewById(R.id.category_mi), OrderPagerTitleView.class, t -> true);
        assertEquals(List.of("待结算", "已结算", "已失效"), texts(titles));
        // The first category holds 6 orders.
        waitFor(() -> currentCount(main) == 6);

        titles.get(2).performClick();
        // The third category fills exactly one page of 10, so another page may exist.
        waitFor(() -> currentCount(main) == 10);
        RecyclerView failed = currentList(main);
        RefreshRecycleView refresh = (RefreshRecycleView) failed.getParent();
        assertEquals("报名编号 HF2024100013", orderNos(failed).get(0));
        // autoLoadMore reports whether a load began, so it is only called once the refresh layout
        // is idle.
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertTrue("pull up to load more", refresh.autoLoadMore());
        // The second page adds a single order, making 11; index 10 is the first order of that
        // page.
        waitFor(() -> failed.getAdapter().getItemCount() == 11);
        assertEquals("报名编号 HF2024100019", orderNos(failed).get(10));
        waitFor(() -> refresh.getState() == RefreshState.None);
        // A page shorter than 10 marks the end of the data, so a further load-more does not start.
        assertFalse("a short page ends paging", refresh.autoLoadMore());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        login("13800000001", "huafen001");
        MainActivity main = orderTab();
        find(main.findViewById(R.id.category_mi), OrderPagerTitleView.class, t -> true).get(2).performClick();
        waitFor(() -> currentCount(main) == 10);
        RecyclerView failed = currentList(main);
        RefreshRecycleView refresh = (RefreshRecycleView) failed.getParent();
        waitFor(() -> refresh.getState() == RefreshState.None);

        DataConfigManager.getInstanse().setSignPublicKey(""); // the server cannot read the next sign and refuses it
        // The refused request still returns the layout to idle, which lets a second load-more be
        // asked for.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> refresh.getState() == RefreshState.None);
        // Restoring the server setup makes the retry succeed and add the eleventh order.
        AppTestSupport.pointAppAtServer();
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> failed.getAdapter().getItemCount() == 11);
        assertEquals("报名编号 HF2024100019", orderNos(failed).get(10));
    }

    @Test
    public void groupLeadSeesTwoTypes() {
        // A group lead sees only the settled and expired categories, and the first of them lists 5
        // orders.
        login("13800000002", "huafen002");
        MainActivity main = orderTab();
        List<OrderPagerTitleView> titles = find(main.findViewById(R.id.category_mi), OrderPagerTitleView.class, t -> true);
        assertEquals(List.of("已结算", "已失效"), texts(titles));
        waitFor(() -> currentCount(main) == 5);
    }
}
