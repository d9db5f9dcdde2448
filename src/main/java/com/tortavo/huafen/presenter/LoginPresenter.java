/*
 * Sends login credentials to LoginApi and hands the resulting UserInfoBean back to the login view.
 * Both methods follow one pattern: show the loading dialog, put the inputs into a HashMap, pass it
 * through AESUtils.getParams, run the call through RxUtils' scheduler and result transformers, and
 * register the subscription with addSubscribe. On success the view gets the decoded bean. On
 * failure CommonSubscribe's own onError runs first and the view then gets null, so one view method
 * serves both outcomes. The loading dialog is dismissed in either branch.
 */
package com.tortavo.huafen.presenter;

import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.contract.LoginContract;
import com.tortavo.huafen.http.CommonSubscribe;
import com.tortavo.huafen.http.RxPresenter;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.LoginApi;
import com.tortavo.huafen.utils.HsLogUtils;
import com.tortavo.huafen.utils.encode.AESUtils;

import java.util.HashMap;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter{

    @Override
    public void toWxLogin(String code) {
        if (null != mView)
            mView.showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("code",code);
        addSubscribe(LoginApi.getInstance()
                .wxToLogin(AESUtils.getParams(map))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResultByAes(UserInfoBean.class))
                .subscribeWith(new CommonSubscribe<UserInfoBean>(mView) {
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        mView.setWxLoginInfo(bean);
                        if (null != mView)
                            mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super.onError first keeps CommonSubscribe's shared error
                        // handling before the view is told the login failed with null.
                        super.onError(e);
                        mView.setWxLoginInfo(null);
                        if (null != mView)
                            mView.dismissLoadingDialog();
                    }
                })
        );
    }

    @Override
    public void toJvVerifyPhoneLogin(String loginToken, String token) {
        if (null != mView)
            mView.showLoadingDialog();

        HashMap<String, Object> map = new HashMap<>();
        map.put("loginToken",loginToken);
        map.put("token",token);
        addSubscribe(LoginApi.getInstance()
                .jvVerifyPhoneLogin(AESUtils.getParams(map))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResultByAes(UserInfoBean.class))
                .subscribeWith(new CommonSubscribe<UserInfoBean>(mView) {
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        mView.setJvVerifyLoginBack(bean);
                        if (null != mView)
                            mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // These two log lines show how far the error path got: the view callback,
                        // or the dialog dismissal after it.
                        HsLogUtils.auto("onError >>> setJvVerifyLoginBack");
                        mView.setJvVerifyLoginBack(null);
                        if (null != mView){
                            HsLogUtils.auto("onError >>> dismissLoadingDialog");
                            mView.dismissLoadingDialog();
                        }

                    }
                })
        );
    }
}
