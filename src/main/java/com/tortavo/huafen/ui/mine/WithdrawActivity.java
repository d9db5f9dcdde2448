/*
 * Drives the withdraw screen: it shows the cached balance at once, then asks the presenter for
 * fresh earnings and the Alipay binding state, and every presenter result comes back through the
 * WithdrawView callbacks below. The bind button uses the alipayBound flag to choose its action:
 * either it fetches auth parameters, which start the Alipay SDK authorisation on a worker thread
 * and pass the result string to bindAlipay, or it opens a confirm dialog that calls unBindAlipay.
 * A withdrawal first needs an SMS check through VerifyPhoneDialog, and the amount waits in
 * pendingAmount until verifyBySmsCodeCallBack succeeds. Later withdrawals on the same screen skip
 * the check, and each success refetches the balance and replaces the history fragment.
 */
package com.tortavo.huafen.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.AlipayBindStatusBean;
import com.tortavo.huafen.bean.AlipayInfoBean;
import com.tortavo.huafen.bean.AlipayParamsBean;
import com.tortavo.huafen.bean.MyEarnBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.contract.MineContract;
import com.tortavo.huafen.presenter.WithdrawPresenter;
import com.tortavo.huafen.ui.base.BaseTitleActivity;
import com.tortavo.huafen.utils.ToUtils;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.view.PublicConfirmDialog;
import com.tortavo.huafen.view.VerifyPhoneDialog;
import com.tortavo.huafen.view.WithdrawHistoryFragment;

import java.util.Map;

/**
 * 提现：余额、支付宝绑定/解绑、短信验证后提现、提现记录
 */
public class WithdrawActivity extends BaseTitleActivity<WithdrawPresenter> implements MineContract.WithdrawView {

    /**
     * Goes through ToUtils, so callers may pass a non-Activity context and the new-task flag is
     * added for them.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        ToUtils.startActivity(context, intent);
    }

    private TextView balanceTv;
    private TextView alipayStatusTv;
    private TextView alipayBindTv;
    private EditText amountEt;

    /**
     * Created on the first unverified withdraw attempt and reused after that; its listener sends
     * the entered code to verifyBySmsCode.
     */
    private VerifyPhoneDialog verifyDialog;
    /**
     * Once set, it stays true for the rest of this activity's life, so withdraw() then calls
     * withdrawHandle directly.
     */
    private boolean verified = false;//本页已通过短信验证
    /**
     * Written only by showAlipay; the bind button's click handler reads it to choose between
     * starting a bind and asking to unbind.
     */
    private boolean alipayBound = false;
    /**
     * Overwritten on every unverified attempt, so the most recently entered amount is the one sent
     * after verification.
     */
    private double pendingAmount;//验证通过后要提现的金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // The presenter must be set before the listeners and requests below use mPresenter.
        setPresenter(new WithdrawPresenter());
        setTitle("提现");

        balanceTv = findViewById(R.id.balance_tv);
        alipayStatusTv = findViewById(R.id.alipay_status_tv);
        alipayBindTv = findViewById(R.id.alipay_bind_tv);
        amountEt = findViewById(R.id.amount_et);

        alipayBindTv.setOnClickListener(v -> {
            if (alipayBound) {
                confirmUnbind();
            } else {
                mPresenter.getAlipayParams();
            }
        });
        findViewById(R.id.withdraw_tv).setOnClickListener(v -> withdraw());

        // 先显示缓存的余额，再请求最新的
        MyEarnBean cached = UserInfoManager.getInstanse().getUserEarn();
        if (cached != null) {
            setUserIncome(cached);
        }
        showHistory();
        mPresenter.getUserEarn();
        mPresenter.getAlipayBindStatus();
    }

    /** 提现记录：每次换一个新的 fragment 即重新从第一页加载 */
    private void showHistory() {
        // commitAllowingStateLoss lets the replace go through even when it runs after the activity
        // state has been saved, for example when withdrawCallBack arrives while the screen is in
        // the background.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.history_container, WithdrawHistoryFragment.newInstance())
                .commitAllowingStateLoss();
    }

    /**
     * Parses the trimmed amount field; empty or non-numeric text throws NumberFormatException and
     * only shows a prompt. Any value Double.parseDouble accepts, such as "0" or "-5", is passed on
     * as it is.
     */
    private void withdraw() {
        double amount;
        try {
            amount = Double.parseDouble(amountEt.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.showToast("请输入提现金额");
            return;
        }
        // After one successful SMS check the request goes straight out. Otherwise the amount is
        // parked, the dialog is shown, and verifyBySmsCodeCallBack completes the withdrawal.
        if (verified) {
            mPresenter.withdrawHandle(amount);
        } else {
            pendingAmount = amount;
            if (verifyDialog == null) {
                verifyDialog = new VerifyPhoneDialog(this);
                verifyDialog.setListener(smsCode -> mPresenter.verifyBySmsCode(smsCode));
            }
            verifyDialog.show();
        }
    }

    /**
     * Asks before unbinding; only the right button sends unBindAlipay, and the left button's
     * handler does nothing.
     */
    private void confirmUnbind() {
        PublicConfirmDialog.getInstance()
                .with(this)
                .setContentText("确定要解绑支付宝吗？")
                .setOnDialogBtnListener(new PublicConfirmDialog.OnDialogBtnListener() {
                    @Override
                    public void onLeftBtnClick() {
                    }

                    @Override
                    public void onRightBtnClick() {
                        mPresenter.unBindAlipay();
                    }
                })
                .show();
    }

    /**
     * The single place that keeps alipayBound in step with the labels. It also re-shows the bind
     * button, which setAlipayStatus hides after a failed status fetch. A null nickname shows the
     * bound label with nothing after it.
     */
    private void showAlipay(boolean bound, String nickName) {
        alipayBound = bound;
        alipayStatusTv.setText(bound ? "已绑定：" + (nickName == null ? "" : nickName) : "未绑定");
        alipayBindTv.setText(bound ? "解绑" : "去绑定");
        alipayBindTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserIncome(MyEarnBean myEarnBean) {
        // A null bean or an empty balance string shows "0" rather than a blank field; any other
        // balance text is displayed exactly as received.
        String balance = myEarnBean == null ? null : myEarnBean.getBalance();
        balanceTv.setText(TextUtils.isEmpty(balance) ? "0" : balance);
    }

    @Override
    public void setAlipayStatus(AlipayBindStatusBean bean) {
        if (bean == null) {
            // 获取失败：按钮不出现，状态文字可点击重试
            alipayStatusTv.setText("获取失败，点击重试");
            alipayStatusTv.setOnClickListener(v -> mPresenter.getAlipayBindStatus());
            alipayBindTv.setVisibility(View.GONE);
            return;
        }
        // Removes the retry listener left by an earlier failure, so tapping the status text no
        // longer refetches once the status is known.
        alipayStatusTv.setOnClickListener(null);
        showAlipay(bean.isAuth(), bean.getNickName());
    }

    /**
     * 支付宝授权：SDK 要求在子线程里调用，结果回到主线程后交给服务器绑定
     */
    @Override
    public void setAlipayParams(AlipayParamsBean bean) {
        // A null bean means fetching the parameters failed, and no authorisation is started.
        if (bean == null) return;
        // Builds the authorisation request from the server's app id and pid; target_id takes the
        // current millisecond time, so each request carries a different value.
        String authInfo = "apiname=com.alipay.account.auth&app_id=" + bean.getAppId()
                + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice"
                + "&method=alipay.open.auth.sdk.code.get&pid=" + bean.getPid()
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + System.currentTimeMillis();
        new Thread(() -> {
            Map<String, String> result = new AuthTask(WithdrawActivity.this).authV2(authInfo, true);
            getUiHandler().post(() -> {
                String resultStr = result == null ? null : result.get("result");
                // Binding goes ahead only when resultStatus is exactly "9000" and the result
                // string contains "result_code=200". A null map, a missing result or any other
                // status shows the failure toast. The whole result string, not a parsed code, goes
                // to bindAlipay.
                if (result != null && "9000".equals(result.get("resultStatus"))
                        && resultStr != null && resultStr.contains("result_code=200")) {
                    mPresenter.bindAlipay(resultStr);
                } else {
                    ToastUtils.showToast("支付宝授权失败");
                }
            });
        }).start();
    }

    @Override
    public void bindAlipayCallBack(AlipayInfoBean bean) {
        // A non-null bean updates the label from its nickname right away. A null bean falls back
        // to re-querying the bind status, so the screen follows the server.
        if (bean != null) {
            showAlipay(true, bean.getAlipayNickName());
            ToastUtils.showToast("绑定成功");
        } else {
            mPresenter.getAlipayBindStatus();
        }
    }

    @Override
    public void unbindAlipayCallBack(boolean status, String msg) {
        if (status) {
            showAlipay(false, null);
            // An empty server message falls back to the default success text.
            ToastUtils.showToast(TextUtils.isEmpty(msg) ? "解绑成功" : msg);
        }
        // 失败时 presenter 的 super.onError 已经提示过错误
    }

    @Override
    public void smsCodeCallBack(boolean status, String msg, int responseCode) {
        // 验证码由 VerifyPhoneDialog 自己发送，这里只提示失败
        if (!status) {
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void verifyBySmsCodeCallBack(boolean status, String msg) {
        // The flag is set before withdrawHandle so later withdrawals skip the dialog, and the
        // amount saved in withdraw() is the one sent.
        if (status) {
            verified = true;
            if (verifyDialog != null) {
                verifyDialog.dismiss();
            }
            mPresenter.withdrawHandle(pendingAmount);
        } else {
            // An empty message falls back to a default verification-failed text.
            ToastUtils.showToast(TextUtils.isEmpty(msg) ? "验证码校验失败" : msg);
        }
    }

    @Override
    public void withdrawCallBack(boolean status, String msg) {
        // Success clears the input, refetches earnings so the balance updates, and replaces the
        // history fragment so the new request shows in the list.
        if (status) {
            ToastUtils.showToast(TextUtils.isEmpty(msg) ? "提现申请已提交" : msg);
            amountEt.setText("");
            mPresenter.getUserEarn();
            showHistory();
        }
        // 失败只会来自 onError，super.onError 已经提示过错误
    }
}
