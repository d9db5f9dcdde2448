/*
 * Runs two independent requests for the main screen. Each is decoded into a bean by
 * RxUtils.handleResultByAes and tracked by addSubscribe. The user-info result is stored through
 * UserInfoManager before the view sees it, so other code that reads UserInfoManager sees the same
 * data the screen shows. Neither request shows a loading dialog or overrides onError, so failures
 * are handled only by CommonSubscribe and the view setters are not called.
 */
package com.tortavo.huafen.presenter;

import com.tortavo.huafen.bean.AppVersionBean;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.contract.MainContract;
import com.tortavo.huafen.http.CommonSubscribe;
import com.tortavo.huafen.http.RxPresenter;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.HsApi;
import com.tortavo.huafen.http.api.LoginApi;

/**
 * getUserInfo refreshes the stored user from the token; getVersionUpdate asks for the newest app
 * version.
 */
public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {
    @Override
    public void getVersionUpdate() {
        addSubscribe(HsApi.getInstance().getAppVersion()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResultByAes(AppVersionBean.class))
                .subscribeWith(new CommonSubscribe<AppVersionBean>(mView) {
                    @Override
                    public void onSuccess(AppVersionBean appVersionBean) {
                        mView.setNewVersion(appVersionBean);
                    }
                }));
    }

    @Override
    public void getUserInfo() {
        addSubscribe(LoginApi.getInstance().getUserInfoData()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResultByAes(UserInfoBean.class))
                .subscribeWith(new CommonSubscribe<UserInfoBean>(mView) {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        // Saving comes before setUserInfo, so the view, and anything it triggers,
                        // reads the fresh record from UserInfoManager.
                        UserInfoManager.getInstanse().saveUserInfo(userInfoBean);
                        mView.setUserInfo(userInfoBean);
                    }
                }));
    }
}
