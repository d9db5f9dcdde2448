/*
 * Backs the settings screen with three server calls: logout, fetching a temporary object-storage
 * configuration, and saving a new avatar URL to the user's profile. Each method shows the loading
 * dialog first and subscribes through addSubscribe with the shared scheduler transformer. Every
 * success and error path then ends by dismissing the dialog. None of the methods keeps state of
 * its own, so they can be called in any order.
 */
package com.tortavo.huafen.presenter;

import com.tortavo.huafen.bean.ObsConfigBean;
import com.tortavo.huafen.contract.LoginContract;
import com.tortavo.huafen.http.CommonSubscribe;
import com.tortavo.huafen.http.NoDataResponse;
import com.tortavo.huafen.http.RxPresenter;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.CommonApi;
import com.tortavo.huafen.http.api.LoginApi;
import com.tortavo.huafen.http.api.MineApi;
import com.tortavo.huafen.utils.encode.AESUtils;

import java.util.HashMap;

/**
 * 设置页面
 */
public class SettingPresenter extends RxPresenter<LoginContract.SettingView> implements LoginContract.SettingPresenter {


    @Override
    public void exitApp() {
        mView.showLoadingDialog();
        addSubscribe(
                LoginApi.getInstance().logout()
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscribe<NoDataResponse>(mView) {
                            @Override
                            public void onSuccess(NoDataResponse data) {
                                // The view is told about the result before the dialog is
                                // dismissed, in both branches.
                                mView.exitAppStatus(true,"");
                                mView.dismissLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Logout is reported as successful even when the request fails, so
                                // the view always goes on with exiting whatever the server
                                // answered.
                                mView.exitAppStatus(true,"");
                                mView.dismissLoadingDialog();
                            }
                        })
        );
    }

    @Override
    public void getObsConfig() {
        mView.showLoadingDialog();
        addSubscribe(
                CommonApi.getInstance().getHwObsTempToken()
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResultByAes(ObsConfigBean.class))
                        .subscribeWith(new CommonSubscribe<ObsConfigBean>(mView) {
                            @Override
                            public void onSuccess(ObsConfigBean data) {
                                // handleResultByAes has already decoded the response into an
                                // ObsConfigBean, which is passed on as is.
                                mView.setObsConfig(data);
                                mView.dismissLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Null tells the view that no storage configuration is available.
                                mView.setObsConfig(null);
                                mView.dismissLoadingDialog();
                            }
                        })
        );
    }

    @Override
    public void uploadUserAvatar(final String avatarUrl) {
        mView.showLoadingDialog();
        //定义map集合，用于存放字段
        HashMap<String, Object> map = new HashMap<>();
        //添加需要传递的参数
        map.put("headImgUrl", avatarUrl);
        addSubscribe(MineApi.getInstance().uploadUserAvatar(AESUtils.getParams(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscribe<NoDataResponse>(mView) {
                    @Override
                    public void onSuccess(NoDataResponse data) {
                        // A non-null response passes through the server's own success flag and
                        // message, together with the URL that was asked to be saved. The flag can
                        // therefore still be false here.
                        if(data!=null){
                            mView.uploadUserAvatarStatus(data.isSuccess(),data.getMsg(),avatarUrl);
                        }else {
                            // A null response is treated like a request error, with a fixed
                            // failure message and an empty URL.
                            mView.uploadUserAvatarStatus(false,"头像上传失败","");
                        }
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.uploadUserAvatarStatus(false,"头像上传失败","");
                        mView.dismissLoadingDialog();
                    }
                }));
    }
}
