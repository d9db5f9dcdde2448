/*
 * Handles phone-number login: password login, SMS-code login, sending an SMS code and fetching an
 * image code. Each method shows the loading dialog, builds a HashMap of inputs, passes it through
 * AESUtils.getParams and subscribes through addSubscribe. Every success and error path ends with a
 * view callback followed by dismissLoadingDialog, so each call gets one reply and the dialog is
 * closed. The two login methods share setLoginBack, with null meaning failure after
 * CommonSubscribe's onError has run.
 */
package com.tortavo.huafen.presenter;

import android.text.TextUtils;

import com.tortavo.huafen.bean.ImgVerifyCodeBean;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.contract.LoginContract;
import com.tortavo.huafen.http.CommonSubscribe;
import com.tortavo.huafen.http.HsApiException;
import com.tortavo.huafen.http.NoDataResponse;
import com.tortavo.huafen.http.RxPresenter;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.LoginApi;
import com.tortavo.huafen.utils.encode.AESUtils;

import java.util.HashMap;

public class PhoneLoginPresenter extends RxPresenter<LoginContract.BasePhoneLoginView> implements LoginContract.BasePhoneLoginPresenter {
    @Override
    public void passwordLogin(String mobile, String pwd,String token) {
        if (null != mView)
            mView.showLoadingDialog();

        HashMap<String,Object> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("pwd",pwd);
        // The token is sent only when it is non-empty; a null or empty token leaves the key out of
        // the request.
        if (!TextUtils.isEmpty(token)){
            map.put("token",token);
        }
        addSubscribe(LoginApi.getInstance()
                .passwordLogin(AESUtils.getParams(map))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResultByAes(UserInfoBean.class))
                .subscribeWith(new CommonSubscribe<UserInfoBean>(mView) {
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        mView.setLoginBack(bean);
                        if (null != mView)
                            mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setLoginBack(null);
                        if (null != mView)
                            mView.dismissLoadingDialog();
                    }
                })
        );
    }

    @Override
    public void sendSms(String mobile, String captcha) {
        if (null != mView)
            mView.showLoadingDialog();

        HashMap<String,Object> map = new HashMap<>();
        map.put("mobile",mobile);
        // captcha is optional here, unlike smsCodeLogin, which always sends it.
        if (!TextUtils.isEmpty(captcha))
            map.put("captcha",captcha);
        addSubscribe(LoginApi.getInstance()
                .getSmsCode(AESUtils.getParams(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscribe<NoDataResponse>(mView){
                    @Override
                    public void onSuccess(NoDataResponse response) {
                        // A null response is reported as a failure with the fixed message and
                        // status 0.
                        if (response != null)
                            mView.setSmsStatusBack(response.isSuccess(),response.getMsg(),response.getStatus());
                        else
                            mView.setSmsStatusBack(false,"发送短信验证码失败",0);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An HsApiException passes on its own status. Any other error reports
                        // status 0, the same value used for a null response.
                        if (e instanceof HsApiException)
                            mView.setSmsStatusBack(false,e.getMessage(),((HsApiException) e).getStatus());
                        else
                            mView.setSmsStatusBack(false,e.getMessage(),0);
                        mView.dismissLoadingDialog();
                    }
                })
        );
    }


    @Override
    public void sendImgCode(String mobile) {
        if (null != mView)
            mView.showLoadingDialog();

        HashMap<String,Object> map = new HashMap<>();
        map.put("mobile",mobile);
        addSubscribe(LoginApi.getInstance()
                .getImgCode(AESUtils.getParams(map))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResultByAes(ImgVerifyCodeBean.class))
                .subscribeWith(new CommonSubscribe<ImgVerifyCodeBean>(mView){
                    @Override
                    public void onSuccess(ImgVerifyCodeBean bean) {
                        // A null bean gives an empty string, and the error path also sends an
                        // empty string, so the view gets "" whenever no image arrives.
                        mView.setImgCode((null != bean)?bean.getImgBase64():"");
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setImgCode("");
                        mView.dismissLoadingDialog();
                    }
                })
        );
    }

    @Override
    public void smsCodeLogin(String mobile, String captcha,String token) {
        if (null != mView)
            mView.showLoadingDialog();
        HashMap<String,Object> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("captcha",captcha);
        if (!TextUtils.isEmpty(token))
            map.put("token",token);

        addSubscribe(LoginApi.getInstance()
                .smsCodeLogin(AESUtils.getParams(map))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResultByAes(UserInfoBean.class))
                .subscribeWith(new CommonSubscribe<UserInfoBean>(mView) {
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        mView.setLoginBack(bean);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the view gets null, the same failure
                        // signal passwordLogin uses.
                        super.onError(e);
                        mView.setLoginBack(null);
                        mView.dismissLoadingDialog();
                    }
                })
        );
    }
}
