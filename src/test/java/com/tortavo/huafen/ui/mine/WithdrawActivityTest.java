package com.tortavo.huafen.ui.mine;

import static com.tortavo.huafen.ui.mine.MineTestSupport.find;
import static com.tortavo.huafen.ui.mine.MineTestSupport.login;
import static com.tortavo.huafen.ui.mine.MineTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.huafen.AppTestSupport;
import com.tortavo.huafen.MainActivity;
import com.tortavo.huafen.R;
import com.tortavo.huafen.view.RmbTextView;
import com.tortavo.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J21: withdrawing to Alipay after an SMS check, and the rules that refuse a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    private StubServer server;
    private WithdrawActivity withdraw;
    /**
     * The number sendCode uses to ask the server for the SMS code it last issued; open or the test
     * sets it first.
     */
    private String phone;

    @Before
    public void setUp() {
        MineTestSupport.loggedOut();
        server = AppTestSupport.server();
    }

    private void open(String mobile, String pwd) {
        phone = mobile;
        login(mobile, pwd);
        withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // history() gives -1 while no list is attached, so "> 0" waits past both that state and an
        // empty list, as well as past the loading status text.
        waitFor(() -> !text(R.id.alipay_status_tv).equals("获取中...") && history() > 0);
    }

    private String text(int id) {
        return ((TextView) withdraw.findViewById(id)).getText().toString();
    }

    private int history() {
        // The always-true filter collects every RecyclerView under the history container, and the
        // first one's item count is the row count. A result of -1 means no list exists yet, which
        // is different from an empty list (0).
        List<RecyclerView> lists = find(withdraw.findViewById(R.id.history_container), RecyclerView.class, r -> true);
        return lists.isEmpty() ? -1 : lists.get(0).getAdapter().getItemCount();
    }

    private static void alipayAccount(String account) {
        RuntimeEnvironment.getApplication().getSharedPreferences("alipay_stub", Context.MODE_PRIVATE)
                .edit().putString("account", account).commit();
    }

    private void click(View v) {
        v.performClick();
        AppTestSupport.idleFor(50);
    }

    /** Types an amount and taps withdraw; returns the SMS dialog if one opened (not the loading one). */
    private Dialog withdraw(String amount) {
        // Clearing the recorded dialogs means getLatestDialog below can only return one that this
        // tap opened.
        ShadowDialog.reset();
        ((EditText) withdraw.findViewById(R.id.amount_et)).setText(amount);
        click(withdraw.findViewById(R.id.withdraw_tv));
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing dialog that has the phone-number view counts as the SMS dialog. No dialog
        // or a loading dialog gives null, which the tests use to assert that no SMS check was
        // asked for.
        return d != null && d.isShowing() && d.findViewById(R.id.phone_num_tv) != null ? d : null;
    }

    private String sendCode(Dialog dialog) {
        // The earlier code lets the wait below tell a newly issued code from an older one, as when
        // the dialog is reopened.
        String before = server.lastSmsCode(phone);
        click(dialog.findViewById(R.id.send_code_tv));
        waitFor(() -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(before));
        return server.lastSmsCode(phone);
    }

    private void submit(Dialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.code_num_et)).setText(code);
        // Resetting makes the wait below stop on the toast from this submit rather than an earlier
        // one.
        ShadowToast.reset();
        click(dialog.findViewById(R.id.submit_tv));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void leadBindsAlipayVerifiesAndWithdrawsPartOfBalance() {
        login("13800000002", "huafen002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine_tv).performClick();
        AppTestSupport.idleFor(100);
        MineTestSupport.clearStarted();
        main.findViewById(R.id.to_withdraw_tv).performClick();
        // The intent that the mine tab fired is reused, so the page starts as it does from the
        // app.
        Intent next = MineTestSupport.nextStarted();
        phone = "13800000002";
        ActivityController<WithdrawActivity> c = Robolectric.buildActivity(WithdrawActivity.class, next).setup();
        withdraw = c.get();
        // This account starts with Alipay unbound and one history row.
        waitFor(() -> text(R.id.alipay_status_tv).equals("未绑定") && history() == 1);
        assertEquals("35.50", text(R.id.balance_tv));

        alipayAccount("");
        click(withdraw.findViewById(R.id.alipay_bind_tv));
        waitFor(() -> "支付宝授权失败".equals(ShadowToast.getTextOfLatestToast()));
        alipayAccount("lead@example.com");
        click(withdraw.findViewById(R.id.alipay_bind_tv));
        waitFor(() -> text(R.id.alipay_status_tv).equals("已绑定：lead"));

        Dialog sms = withdraw("10.5");
        // 13800000002 is shown masked as 138****0002 after +86.
        assertEquals("+86 138****0002", ((TextView) sms.findViewById(R.id.phone_num_tv)).getText().toString());
        submit(sms, sendCode(sms));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertFalse(sms.isShowing());
        // 35.50 minus 10.5 leaves 25.00, and the withdrawal adds a second history row.
        waitFor(() -> text(R.id.balance_tv).equals("25.00") && history() == 2);

        // Closing the page and switching tabs away and back makes the mine tab show the new
        // balance; the check reads the RmbTextView's last child.
        c.pause().stop().destroy();
        main.findViewById(R.id.tab_home_tv).performClick();
        main.findViewById(R.id.tab_mine_tv).performClick();
        RmbTextView balance = main.findViewById(R.id.balance_tv);
        waitFor(() -> ((TextView) balance.getChildAt(balance.getChildCount() - 1)).getText().toString().equals("25"));
    }

    /** The agency (Alipay bound, 81.30): refusals change neither balance nor history; unbound, no withdrawal. */
    @Test
    public void refusedWithdrawals() {
        open("13800000001", "huafen001");
        assertEquals("81.30", text(R.id.balance_tv));
        int rows = history();

        // An empty amount opens no SMS dialog and is refused with a toast.
        assertEquals(null, withdraw(""));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());

        Dialog sms = withdraw("100");
        sendCode(sms);
        TextView counting = sms.findViewById(R.id.send_code_tv);
        waitFor(() -> !counting.isEnabled());
        // Closing the dialog mid-countdown must reset it: the reopened dialog's send button is
        // checked to be enabled and to show its first label.
        click(sms.findViewById(R.id.close_iv)); // closed during the countdown, then opened again
        sms = withdraw("100");
        TextView send = sms.findViewById(R.id.send_code_tv);
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
        String code = sendCode(sms);
        // Any code other than the one issued is refused, and the dialog stays open for another
        // try.
        submit(sms, "000000");
        assertEquals("短信验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertTrue("a wrong code keeps the dialog", sms.isShowing());
        submit(sms, code);
        assertFalse(sms.isShowing());
        // The right code passes the SMS check, but 100 exceeds the 81.30 balance, so the request
        // is refused and the dialog closes.
        assertEquals("提现金额超出可提现余额", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Once verified on this page, a tap goes straight on without an SMS dialog, and 0.001 is
        // refused as a wrong amount.
        assertEquals("verified once on this page", null, withdraw("0.001"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提现金额错误", ShadowToast.getTextOfLatestToast());
        // None of the refusals changed the balance or the history.
        assertEquals("81.30", text(R.id.balance_tv));
        assertEquals(rows, history());

        click(withdraw.findViewById(R.id.alipay_bind_tv));
        // Unbinding asks for confirmation, which the right button gives.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn_tv).performClick();
        waitFor(() -> text(R.id.alipay_status_tv).equals("未绑定"));
        ShadowToast.reset();
        // With Alipay unbound, the withdrawal is refused with a toast and adds no history row.
        withdraw("1");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先绑定支付宝", ShadowToast.getTextOfLatestToast());
        assertEquals(rows, history());
    }
}
