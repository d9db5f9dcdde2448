/*
 * Fragment base that ties a presenter to the fragment's lifetime and implements the view
 * callbacks. Messages and errors become toasts, login events go to onLoginStatus, and the loading
 * dialog is handed to the host activity when that activity is a BaseHsActivity. The presenter is
 * attached in setPresenter and detached in onDestroy, where the subscriptions are also cleared.
 * onDestroy runs after onDestroyView, so the presenter stays attached while the views are already
 * unbound.
 */
package com.tortavo.huafen.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseUiView;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.common.event.LoginEvent;
import com.tortavo.huafen.common.event.RxBus;
import com.tortavo.huafen.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 带presenter的fragment：登录状态事件、刷新入口，加载框交给所在的activity
 */
public abstract class BasePresenterFragment<P extends BasePresenter> extends BaseFragment implements BaseUiView {

    protected P mPresenter;
    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login subscription lasts from onCreate to onDestroy, so it survives the view being
        // destroyed and recreated.
        disposables.add(RxBus.get().toFlowable(LoginEvent.class).subscribe(event -> onLoginStatus(event.isLogin())));
    }

    protected void setPresenter(P presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    /**
     * Empty hook that subclasses override to reload their content on request.
     */
    public void refreshData() {
    }

    @Override
    public void showLoadingDialog() {
        FragmentActivity activity = getActivity();
        // When detached, getActivity returns null and the instanceof check fails. The same happens
        // under a host of another type, so the call then does nothing.
        if (activity instanceof BaseHsActivity) {
            ((BaseHsActivity) activity).showLoadingDialog();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        FragmentActivity activity = getActivity();
        // Same delegation as showing, so the dialog opened through a fragment is the activity's
        // own single dialog.
        if (activity instanceof BaseHsActivity) {
            ((BaseHsActivity) activity).dismissLoadingDialog();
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
        // Only the message is shown; the error code is ignored here.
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
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        disposables.clear();
    }
}
