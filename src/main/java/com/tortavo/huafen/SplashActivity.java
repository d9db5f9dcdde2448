/*
 * Launch screen with two paths. If the current agreement is accepted, it waits about one second
 * and opens MainActivity. If not, it shows the privacy dialog and decides when the dialog closes:
 * it exits the process while still not agreed, or goes on to MainActivity once agreed. Every move
 * to the main screen goes through toSkip, which cancels the timer, starts MainActivity and
 * finishes. A second launcher start on top of an existing task is closed at once.
 */
package com.tortavo.huafen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tortavo.huafen.common.logcount.EventHelper;
import com.tortavo.huafen.contract.HomeContract;
import com.tortavo.huafen.presenter.SplashAdPresenter;
import com.tortavo.huafen.ui.base.BasePresenterActivity;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.utils.ToUtils;
import com.tortavo.huafen.view.dialog.PrivacyPolicyDialog;

public class SplashActivity extends BasePresenterActivity<SplashAdPresenter> implements HomeContract.SplashAdView {

    /**
     * 倒计时
     */
    private CountDownTimer countDownTimer;

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, SplashActivity.class);
        ToUtils.startActivity(mContext, intent);
    }

    @Override
    protected boolean needCheckClipboard() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spalsh;
    }

    @Override
    protected boolean isOverloadStatusBar() {
        return true;
    }

    /**
     * 隐藏底部导航栏
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.setAttributes(params);
        }
    }

    @Override
    public void initView() {
        super.initView();
        hideBottomUIMenu();
        //如果Activity不是任务栈底的activity，并且是MAIN行为开始的，直接关闭
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    cancelTimer();
                    finish();
                    return;
                }
            }
        }
        EventHelper.instance().onEvent(this, "APPstart");
        //check是否同意用户协议 ，同意了直接走自己的逻辑，否则就弹框拉起隐私政策
        if (DataConfigManager.getInstanse().isAgreeOnThisVersion()) {
            // 1000 ms in total with 500 ms ticks. The ticks do nothing; only onFinish, after about
            // one second, acts.
            countDownTimer = new CountDownTimer(1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    toSkip();
                }
            };
            countDownTimer.start();
        } else {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Dismissal alone is not acceptance, so the flag is read again and whatever
                    // the dialog recorded picks the branch.
                    if (!DataConfigManager.getInstanse().isAgreeOnThisVersion()) {
                        finish();
                        // System.exit(0) ends the whole process, not just this screen.
                        System.exit(0);
                    }else {
                        toSkip();
                    }
                }
            });
            dialog.show();
        }

    }

    /**
     * Shared by the timer, the dialog and the Back key. Cancelling first stops a pending timer
     * from calling this again after Back was pressed.
     */
    private void toSkip() {
        cancelTimer();
        MainActivity.startActivity(SplashActivity.this);
        finish();
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back skips the wait and opens the main screen instead of leaving the app.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toSkip();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending timer so that onFinish cannot open MainActivity after this screen is
        // gone.
        cancelTimer();
    }
}
