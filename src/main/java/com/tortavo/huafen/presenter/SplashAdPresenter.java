package com.tortavo.huafen.presenter;

import com.tortavo.huafen.contract.HomeContract;
import com.tortavo.huafen.http.RxPresenter;

/**
 * 开屏广告
 */
public class SplashAdPresenter extends RxPresenter<HomeContract.SplashAdView> implements HomeContract.SplashAdPresenter {


}
