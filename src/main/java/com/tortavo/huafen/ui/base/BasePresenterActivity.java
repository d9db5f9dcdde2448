/*
 * Activity base that sets the layout from getLayoutId, binds views with ButterKnife, and then runs
 * initView and initData. All of this happens after the parent's status bar and login setup in
 * onCreate.
 */
package com.tortavo.huafen.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tortavo.huafen.base.BasePresenter;

import butterknife.ButterKnife;

/**
 * 布局由getLayoutId给出，绑定控件后依次调用initView和initData
 */
public abstract class BasePresenterActivity<P extends BasePresenter> extends BaseHsActivity<P> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();
}
