/*
 * Base activity that sets up the status bar, forwards login events from RxBus, lazily creates a
 * loading dialog and a main-looper Handler, and ties a presenter to the activity's lifetime.
 * Subclasses pick the status bar style by overriding isOverloadStatusBar, attach a presenter
 * through setPresenter, and react to login changes in onLoginStatus. onDestroy dismisses the
 * dialog, detaches the presenter and clears the subscriptions.
 */
package com.tortavo.huafen.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseUiView;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.common.event.LoginEvent;
import com.tortavo.huafen.common.event.RxBus;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.view.dialog.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 所有页面的基类：状态栏、加载框、UI线程Handler、登录状态事件和presenter的绑定与解绑
 */
public class BaseHsActivity<P extends BasePresenter> extends AppCompatActivity implements BaseUiView {

    protected P mPresenter;
    /**
     * Subscriptions added here, the login listener included, are cleared in onDestroy.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    private LoadingDialog loadingDialog;
    private Handler uiHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In the other branch, a white bar with fitsSystemWindows keeps content below the status
        // bar.
        if (isOverloadStatusBar()) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        }
        // No scheduler is set, so onLoginStatus runs on whatever thread posts the LoginEvent.
        disposables.add(RxBus.get().toFlowable(LoginEvent.class).subscribe(event -> onLoginStatus(event.isLogin())));
    }

    /**
     * 内容是否绘制到状态栏下面
     */
    protected boolean isOverloadStatusBar() {
        return false;
    }

    protected boolean needCheckClipboard() {
        return true;
    }

    protected void setPresenter(P presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    protected Handler getUiHandler() {
        // Created on first use and bound to the main looper, so posted work runs on the UI thread
        // even when posted from another thread.
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    public void showLoadingDialog() {
        // Showing a dialog on a finishing activity can fail because its window is going away, so
        // this returns early.
        if (isFinishing()) {
            return;
        }
        // The dialog is created once and reused for every later show.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onDataComplete() {
    }

    @Override
    public void showError(int errorCode, String info) {
        ToastUtils.showToast(info);
    }

    @Override
    public void onLoginStatus(boolean login) {
    }

    @Override
    public void skipLogin() {
        UserInfoManager.getInstanse().clearUserInfo();
        UserInfoManager.getInstanse().checkLoginAndSkip();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed before teardown so the dialog's window does not outlive the activity.
        dismissLoadingDialog();
        if (mPresenter != null) {
            // Detaching lets the presenter stop calling back into a destroyed view.
            mPresenter.detachView();
        }
        disposables.clear();
    }
}
