/*
 * Entry point for scheme links: onCreate hands off to MainActivity.schemeStartActivity and
 * finishes at once, so this screen never stays visible.
 */
package com.tortavo.huafen;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tortavo.huafen.ui.base.BasePresenterActivity;

/**
 * 通过scheme链接启动主页
 */
public class UrlSplashActivity extends BasePresenterActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.schemeStartActivity(this);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_url_splash_test;
    }
}
