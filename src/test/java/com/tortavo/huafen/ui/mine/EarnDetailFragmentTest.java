/*
 * Checks the earnings detail list for a logged-in group lead under Robolectric. The fragment is
 * hosted in a bare FragmentActivity and its first visible RecyclerView is found. After waiting
 * until the server's six seeded entries are in the adapter, every row is bound through the
 * adapter. The test then checks the newest row's month header and summed total, the settlement
 * prefix, the red negative withdrawal, and that the short list offers no further page.
 */
package com.tortavo.huafen.ui.mine;

import static com.tortavo.huafen.ui.mine.MineTestSupport.find;
import static com.tortavo.huafen.ui.mine.MineTestSupport.login;
import static com.tortavo.huafen.ui.mine.MineTestSupport.rows;
import static com.tortavo.huafen.ui.mine.MineTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tortavo.huafen.R;
import com.tortavo.huafen.utils.StringUtils;
import com.tortavo.huafen.view.EarnDetailFragment;
import com.tortavo.huafen.view.refresh.RefreshRecycleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

/** J22: the earnings detail list (myAccountInfo): month headers, settlements and withdrawals, one page of 20. */
@RunWith(RobolectricTestRunner.class)
public class EarnDetailFragmentTest {

    /**
     * Reads the text of a child TextView by id; the cast fails if that id is not a TextView in the
     * row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void groupLeadSeesSettlementsAndWithdrawalByMonth() {
        MineTestSupport.loggedOut();
        login("13800000002", "huafen002");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist when the decor view is
        // searched on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, EarnDetailFragment.newInstance()).commitNow();
        // find skips views that are not VISIBLE, so this is the first visible RecyclerView in
        // drawing order, and the predicate accepts any.
        RecyclerView list = find(host.getWindow().getDecorView(), RecyclerView.class, r -> true).get(0);
        // Six is the number of seeded entries listed below, so the wait ends only once the network
        // reply has filled the adapter.
        waitFor(() -> list.getAdapter().getItemCount() == 6);

        List<View> rows = rows(list);
        View newest = rows.get(0);
        // the seed's settled orders and withdrawal of 10002: days back and amounts
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Shanghai"));
        // The month is the yyyy-MM prefix of the newest entry's date, taken 8 days back in the
        // Shanghai zone, so the expected header does not depend on the test machine's zone.
        String month = today.minusDays(8).toString().substring(0, 7);
        int[] daysBack = {8, 21, 30, 34, 48, 73};
        String[] amounts = {"7.8", "11.2", "-20", "15", "9.5", "12"};
        BigDecimal total = BigDecimal.ZERO;
        // Sums only the entries whose date falls in that month. If today is the 28th, 8 and 21
        // days back are the 20th and the 7th of the same month while 30 days back is not, so the
        // total is 7.8 + 11.2 = 19.0.
        for (int i = 0; i < daysBack.length; i++) {
            if (today.minusDays(daysBack[i]).toString().startsWith(month)) {
                total = total.add(new BigDecimal(amounts[i]));
            }
        }
        assertEquals(View.VISIBLE, newest.findViewById(R.id.time_title_tv).getVisibility());
        assertEquals(month + "  " + StringUtils.addMoneyFlag(total.doubleValue()), text(newest, R.id.time_title_tv));
        assertEquals("+¥ 7.8", text(newest, R.id.money_tv));
        // Only the first five characters are compared, because the rest of the settlement title
        // varies per order.
        assertEquals("订单结算-", text(newest, R.id.earn_title_tv).substring(0, 5));
        View withdrawal = null;
        // If several rows carry the withdrawal title, the last one wins; if none does, the test
        // fails at the lookup below.
        for (View row : rows) {
            if (text(row, R.id.earn_title_tv).equals("提现到支付宝")) {
                withdrawal = row;
            }
        }
        assertEquals("¥ -20", text(withdrawal, R.id.money_tv));
        assertEquals(Color.parseColor("#ff3333"), ((TextView) withdrawal.findViewById(R.id.money_tv)).getCurrentTextColor());

        // The list's direct parent is the refresh container that owns paging.
        RefreshRecycleView refresh = (RefreshRecycleView) list.getParent();
        // Paging is queried only after the container has settled back to its idle state following
        // the first load.
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertFalse("fewer than 20 rows: no further page", refresh.autoLoadMore());
    }
}
