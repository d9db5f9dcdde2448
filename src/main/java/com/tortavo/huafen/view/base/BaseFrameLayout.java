/*
 * Base container view for a presenter-driven screen part. The constructor clears the children,
 * paints the background white, then calls the subclass hooks initView and initData, and subscribes
 * to login events on the RxBus. A presenter is attached through setPresenter, and detachView
 * releases both the presenter and the bus subscription. Login events reach onLoginStatus, which is
 * a no-op unless overridden.
 */
package com.tortavo.huafen.view.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseView;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.common.event.LoginEvent;
import com.tortavo.huafen.common.event.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public abstract class BaseFrameLayout<T extends BasePresenter> extends FrameLayout implements BaseView {

    /**
     * Holds the RxBus subscription so that detachView can release it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    protected T mPresenter;

    public BaseFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView and initData run inside the superclass constructor, before any subclass field
     * initializers, so subclass fields set in declarations are still at their defaults during
     * these calls.
     */
    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        removeAllViews();
        setBackgroundColor(Color.WHITE);
        initView();
        initData();
        registerLoginEvent();
    }

    @SuppressLint("CheckResult")
    private void registerLoginEvent() {
        // Each LoginEvent posted on the bus is forwarded to onLoginStatus with its login flag.
        disposables.add(RxBus.get().toFlowable(LoginEvent.class).subscribe(new Consumer<LoginEvent>() {
            @Override
            public void accept(LoginEvent event) throws Exception {
                onLoginStatus(event.isLogin());
            }
        }));
    }

    protected abstract void initView();

    protected abstract void initData();

    /**
     * The presenter must not be null, since attachView is called on it right away.
     */
    public void setPresenter(T presenter) {
        this.mPresenter = presenter;
        mPresenter.attachView(this);
    }

    public void detachView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // clear() disposes the login subscription but leaves the container usable; registration
        // happens only in the constructor, so no login events arrive after this.
        disposables.clear();
    }

    @Override
    public void onLoginStatus(boolean login) {
    }

    @Override
    public void skipLogin() {
        // User info is cleared first, so the check that follows sees a logged-out state.
        UserInfoManager.getInstanse().clearUserInfo();
        UserInfoManager.getInstanse().checkLoginAndSkip();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
    }

}
