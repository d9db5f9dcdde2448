/*
 * Loads the data for the user's own page: the profile, the earnings, and whether the group-code
 * entry is shown. Each method starts an independent request through RxUtils' scheduler and
 * handleResultByAes transformers and registers it with addSubscribe. On success it hands the
 * decoded result to one view setter. No method overrides onError, so failures reach only
 * CommonSubscribe and the view setter is not called.
 */
package com.tortavo.huafen.presenter;

import com.tortavo.huafen.bean.GroupCodeStatusBean;
import com.tortavo.huafen.bean.MyEarnBean;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.contract.MineContract;
import com.tortavo.huafen.http.CommonSubscribe;
import com.tortavo.huafen.http.RxPresenter;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.LoginApi;
import com.tortavo.huafen.http.api.MineApi;

public class MinePresenter extends RxPresenter<MineContract.View> implements MineContract.Presenter {


    @Override
    public void getUserInfo() {
        addSubscribe(LoginApi.getInstance()
                .getUserInfoData()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResultByAes(UserInfoBean.class))
                .subscribeWith(new CommonSubscribe<UserInfoBean>(mView) {
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        // The profile is saved through UserInfoManager before the view is updated.
                        // OrderTypePresenter reads this stored record to decide which order tabs
                        // exist.
                        UserInfoManager.getInstanse().saveUserInfo(bean);
                        mView.setUserInfo(bean);
                    }
                })
        );
    }

    @Override
    public void getUserEarn() {
        addSubscribe(MineApi.getInstance()
                .getMyEarnData()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResultByAes(MyEarnBean.class))
                .subscribeWith(new CommonSubscribe<MyEarnBean>(mView) {
                    @Override
                    public void onSuccess(MyEarnBean bean) {
                        mView.setUserIncome(bean);
                    }
                })
        );
    }

    @Override
    public void getGroupCodeStatus() {
        addSubscribe(MineApi.getInstance()
                .getGroupCodeStatus()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResultByAes(GroupCodeStatusBean.class))
                .subscribeWith(new CommonSubscribe<GroupCodeStatusBean>(mView) {
                    @Override
                    public void onSuccess(GroupCodeStatusBean bean) {
                        // A null bean counts as hidden, so the view always receives a plain
                        // boolean.
                        mView.setGroupCodeStatus((null != bean && bean.showAble()));
                    }
                })
        );
    }
}
