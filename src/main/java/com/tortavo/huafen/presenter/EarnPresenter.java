/*
 * Fetches the current user's info with no request parameters and decrypts it into a UserInfoBean.
 * On success the data is stored in UserInfoManager and then shown. On error the view gets null.
 */
package com.tortavo.huafen.presenter;

import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.contract.EarnContract;
import com.tortavo.huafen.http.CommonSubscribe;
import com.tortavo.huafen.http.RxPresenter;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.LoginApi;

public class EarnPresenter extends RxPresenter<EarnContract.BaseEarnView> implements EarnContract.BaseEarnPresenter {

    @Override
    public void getUserInfo() {
        addSubscribe(LoginApi.getInstance().getUserInfoData()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResultByAes(UserInfoBean.class))
                .subscribeWith(new CommonSubscribe<UserInfoBean>(mView) {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        // The save happens before the view update, so anything the view reads from
                        // UserInfoManager in setUserInfo already holds the new data.
                        UserInfoManager.getInstanse().saveUserInfo(userInfoBean);
                        mView.setUserInfo(userInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError is not called, so CommonSubscribe's shared error handling
                        // is skipped and the view only receives null.
                        mView.setUserInfo(null);
                    }
                })
        );
    }
}
