/*
 * Validates an invite code and registers a user bound to that code. Both methods put their fields
 * into a map, encrypt it with AESUtils.getParams, call LoginApi, apply the scheduler transformer
 * and decrypt the reply into a UserInfoBean for the view. On failure the view receives null, so
 * the view must read null as "invalid code" or "not registered". Each subscription is passed to
 * the base presenter's addSubscribe.
 */
package com.tortavo.huafen.presenter;

import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.contract.LoginContract;
import com.tortavo.huafen.http.CommonSubscribe;
import com.tortavo.huafen.http.RxPresenter;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.LoginApi;
import com.tortavo.huafen.utils.encode.AESUtils;

import java.util.HashMap;

public class BindInviterPresenter extends RxPresenter<LoginContract.BindInviterView> implements LoginContract.BindInviterPresenter {

    @Override
    public void checkInviter(String inviter) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("inviteCode", inviter);
        // The AES result transformer runs after the scheduler transformer and turns the encrypted
        // body into a UserInfoBean before onSuccess sees it.
        addSubscribe(LoginApi.getInstance().checkInviter(AESUtils.getParams(map))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResultByAes(UserInfoBean.class))
                .subscribeWith(new CommonSubscribe<UserInfoBean>(mView) {

                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        mView.setInviterMsg(userInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs CommonSubscribe's shared error handling first. Null
                        // then tells the view that the code could not be confirmed.
                        super.onError(e);
                        mView.setInviterMsg(null);
                    }
                }));
    }

    @Override
    public void registerAndBind(String token, String inviter) {
        // The dialog opens before the request is built, and both onSuccess and onError close it,
        // so either outcome clears it.
        mView.showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("inviteCode", inviter);
        // registerSource is always the fixed string "1" for registrations made through this
        // method.
        map.put("registerSource", "1");
        addSubscribe(LoginApi.getInstance().registerAndBind(AESUtils.getParams(map))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResultByAes(UserInfoBean.class))
                .subscribeWith(new CommonSubscribe<UserInfoBean>(mView) {

                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        mView.setRegisterStatus(userInfoBean);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As in checkInviter, the shared handling runs first. The view then
                        // receives null as "registration failed", followed by the dialog
                        // dismissal.
                        mView.setRegisterStatus(null);
                        mView.dismissLoadingDialog();
                    }
                }));
    }
}
