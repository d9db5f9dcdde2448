/*
 * Handles the withdrawal screen. It reads the user's earnings and Alipay binding status, fetches
 * Alipay authorization parameters, binds and unbinds Alipay, sends and checks SMS codes, and
 * submits a withdrawal. Each method sends one request through addSubscribe with the shared
 * scheduler transformer, and requests that return data decode the AES response into a bean. Most
 * failures reach the view as a null bean or as false plus a message. On error, getAlipayParams and
 * bindAlipay only dismiss the dialog and make no view callback. Nothing here enforces an order
 * between the calls.
 */
package com.tortavo.huafen.presenter;

import android.text.TextUtils;

import com.tortavo.huafen.bean.AlipayBindStatusBean;
import com.tortavo.huafen.bean.AlipayInfoBean;
import com.tortavo.huafen.bean.AlipayParamsBean;
import com.tortavo.huafen.bean.MyEarnBean;
import com.tortavo.huafen.contract.MineContract;
import com.tortavo.huafen.http.CommonSubscribe;
import com.tortavo.huafen.http.NoDataResponse;
import com.tortavo.huafen.http.RxPresenter;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.LoginApi;
import com.tortavo.huafen.http.api.MineApi;
import com.tortavo.huafen.utils.encode.AESUtils;

import java.util.HashMap;

/**
 * 花分提现
 */
public class WithdrawPresenter extends RxPresenter<MineContract.WithdrawView> implements MineContract.WithdrawPresenter {


    @Override
    public void getUserEarn() {
        // This read and getAlipayBindStatus show no loading dialog, so neither shows nor dismisses
        // one.
        addSubscribe(
                MineApi.getInstance().getMyEarnData()
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResultByAes(MyEarnBean.class))
                        .subscribeWith(new CommonSubscribe<MyEarnBean>(mView) {
                            @Override
                            public void onSuccess(MyEarnBean data) {
                                mView.setUserIncome(data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The inherited error handling runs before the view receives null
                                // for the income.
                                super.onError(e);
                                mView.setUserIncome(null);
                            }
                        })
        );
    }

    @Override
    public void getAlipayBindStatus() {
        addSubscribe(
                MineApi.getInstance().getAlipayStatus()
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResultByAes(AlipayBindStatusBean.class))
                        .subscribeWith(new CommonSubscribe<AlipayBindStatusBean>(mView) {
                            @Override
                            public void onSuccess(AlipayBindStatusBean data) {
                                mView.setAlipayStatus(data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Same pattern: after super, null tells the view that the binding
                                // status is unknown.
                                mView.setAlipayStatus(null);
                            }
                        })
        );
    }

    @Override
    public void getAlipayParams() {
        mView.showLoadingDialog();
        addSubscribe(
                MineApi.getInstance().getAlipayParams()
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResultByAes(AlipayParamsBean.class))
                        .subscribeWith(new CommonSubscribe<AlipayParamsBean>(mView) {
                            // On success the decoded parameters go to the view before the dialog
                            // is dismissed.
                            @Override
                            public void onSuccess(AlipayParamsBean data) {
                                mView.setAlipayParams(data);
                                mView.dismissLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On error the view gets no setAlipayParams call at all, only the
                                // dialog dismissal, so it must not wait for a null.
                                super.onError(e);

                                mView.dismissLoadingDialog();
                            }
                        })
        );
    }

    @Override
    public void getSmsCode(String phoneNumber,String captchaCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        // TextUtils.isEmpty is true for both null and an empty string. In either case the captcha
        // key is left out of the request entirely rather than sent empty.
        if(!TextUtils.isEmpty(captchaCode)){
            map.put("captcha", captchaCode);
        }
        addSubscribe(
                LoginApi.getInstance().getSmsCode(AESUtils.getParams(map))
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscribe<NoDataResponse>(mView) {
                            @Override
                            public void onSuccess(NoDataResponse data) {
                                if(data!=null){
                                    // The server's status code is passed through along with the
                                    // flag and message. Failure paths report status 0 instead.
                                    mView.smsCodeCallBack(data.isSuccess(), data.getMsg(),data.getStatus());
                                }else {
                                    mView.smsCodeCallBack(false,"发送短信验证码失败",0);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Because super is not called, CommonSubscribe's own onError is
                                // skipped, and the view gets only the fixed failure message.
                                mView.smsCodeCallBack(false,"发送短信验证码失败",0);
                            }
                        })
        );
    }

    @Override
    public void verifyBySmsCode(String smsCode) {
        HashMap<String, Object> params = new HashMap<>();
        //短信验证码
        params.put("captcha",smsCode);
        addSubscribe(
                MineApi.getInstance().verifyUserBySmsCode(AESUtils.getParams(params))
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscribe<NoDataResponse>(mView) {
                            @Override
                            public void onSuccess(NoDataResponse data) {
                                // A null response counts as a failed check with a fixed message.
                                // Otherwise the server's flag and message decide the result.
                                if(data!=null){
                                    mView.verifyBySmsCodeCallBack(data.isSuccess(), data.getMsg());
                                }else {
                                    mView.verifyBySmsCodeCallBack(false,"校验失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The throwable's message is passed on directly and may be null.
                                mView.verifyBySmsCodeCallBack(false,e.getMessage());
                            }
                        })
        );
    }

    @Override
    public void bindAlipay(String payParam) {
        mView.showLoadingDialog();
        HashMap<String, Object> params = new HashMap<>();
        //支付宝绑定参数
        params.put("paramStr",payParam);
        addSubscribe(
                MineApi.getInstance().bindAlipay(AESUtils.getParams(params))
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResultByAes(AlipayInfoBean.class))
                        .subscribeWith(new CommonSubscribe<AlipayInfoBean>(mView) {
                            @Override
                            public void onSuccess(AlipayInfoBean data) {
                                mView.bindAlipayCallBack(data);
                                mView.dismissLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // As in getAlipayParams, an error gives no bindAlipayCallBack,
                                // only the inherited handling and the dismissal.
                                super.onError(e);
                                mView.dismissLoadingDialog();
                            }
                        })
        );
    }

    @Override
    public void unBindAlipay() {
        mView.showLoadingDialog();
        addSubscribe(
                MineApi.getInstance().unbindAlipay()
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscribe<NoDataResponse>(mView) {
                            @Override
                            public void onSuccess(NoDataResponse data) {
                                if(data!=null){
                                    // The server's flag and message decide the result. A null
                                    // response and a request error both use the same fixed failure
                                    // message.
                                    mView.unbindAlipayCallBack(data.isSuccess(), data.getMsg());
                                }else {
                                    mView.unbindAlipayCallBack(false,"解绑失败，请稍后重试");
                                }
                                mView.dismissLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.unbindAlipayCallBack(false,"解绑失败，请稍后重试");
                                mView.dismissLoadingDialog();
                            }
                        })
        );
    }

    @Override
    public void withdrawHandle(double amount) {
        mView.showLoadingDialog();
        HashMap<String, Object> params = new HashMap<>();
        //花分数量
        params.put("amount",amount);
        addSubscribe(
                MineApi.getInstance().withdrawApply(AESUtils.getParams(params))
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscribe<NoDataResponse>(mView) {
                            @Override
                            public void onSuccess(NoDataResponse data) {
                                if(data!=null){
                                    mView.withdrawCallBack(data.isSuccess(), data.getMsg());
                                }else {
                                    mView.withdrawCallBack(false,"提现失败，请稍后重试");
                                }
                                mView.dismissLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Unlike the null-response branch, the view receives the
                                // throwable's message here instead of the fixed text. That message
                                // may be null.
                                mView.withdrawCallBack(false,e.getMessage());
                                mView.dismissLoadingDialog();
                            }
                        })
        );
    }
}
