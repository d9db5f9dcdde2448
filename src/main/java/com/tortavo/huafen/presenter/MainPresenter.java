package com.tortavo.huafen.presenter;

import com.tortavo.huafen.contract.MainContract;
import com.tortavo.huafen.http.RxPresenter;

/**
 * Both methods have empty bodies, so calling them sends no request and the view gets no reply.
 */
public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {
    @Override
    public void getVersionUpdate() {

    }

    @Override
    public void getUserInfo() {

    }
}
