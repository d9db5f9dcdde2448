/*
 * Drives the team-leader application screen. It loads synced shop info, a WeChat contact, the
 * user's earlier application and temporary object-storage config, and it submits the application
 * form. Four of the five requests send the session token as ca-token in an AES-encrypted map.
 * Responses that carry data are decoded from AES into a bean and forwarded to the view. Every
 * method shows the loading dialog before its request. Only getObsConfig overrides onError; the
 * other methods handle success only and leave errors to the onError they inherit from
 * CommonSubscribe.
 */
package com.tortavo.huafen.presenter;

import com.tortavo.huafen.bean.ObsConfigBean;
import com.tortavo.huafen.bean.SyncShopInfoBean;
import com.tortavo.huafen.bean.UserApplyInfoBean;
import com.tortavo.huafen.bean.WxInfoBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.contract.EarnContract;
import com.tortavo.huafen.http.CommonSubscribe;
import com.tortavo.huafen.http.NoDataResponse;
import com.tortavo.huafen.http.RxPresenter;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.CommonApi;
import com.tortavo.huafen.http.api.EarnApi;
import com.tortavo.huafen.http.api.HsApi;
import com.tortavo.huafen.utils.encode.AESUtils;

import java.util.HashMap;

/**
 * 申请团队长
 */
public class TeamLeaderApplyPresenter extends RxPresenter<EarnContract.BaseApplyView> implements EarnContract.BaseApplyPresenter {


    @Override
    public void getSyncShopInfo() {
        // The try block catches only failures raised synchronously while the request is being
        // built, such as from getToken or getParams. Once the request is subscribed, errors go to
        // the subscriber instead.
        try{
            mView.showLoadingDialog();
            //定义map集合，用于存放字段
            HashMap<String, Object> map = new HashMap<>();
            //添加需要传递的参数
            map.put("ca-token", UserInfoManager.getInstanse().getToken());
            addSubscribe(EarnApi.getInstance().getSyncShopInfo(AESUtils.getParams(map))
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResultByAes(SyncShopInfoBean.class))
                    .subscribeWith(new CommonSubscribe<SyncShopInfoBean>(mView) {
                        @Override
                        public void onSuccess(SyncShopInfoBean data) {
                            // The dialog is dismissed before the data is delivered, so it is
                            // already gone when setSyncShopInfo runs. In this method the dismissal
                            // happens only in onSuccess.
                            mView.dismissLoadingDialog();
                            mView.setSyncShopInfo(data);
                        }
                    }));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getWxNo() {
        try{
            mView.showLoadingDialog();
            //定义map集合，用于存放字段
            HashMap<String, Object> map = new HashMap<>();
            //添加需要传递的参数
            map.put("ca-token", UserInfoManager.getInstanse().getToken());
            addSubscribe(EarnApi.getInstance().getWxNo(AESUtils.getParams(map))
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResultByAes(WxInfoBean.class))
                    .subscribeWith(new CommonSubscribe<WxInfoBean>(mView) {
                        @Override
                        public void onSuccess(WxInfoBean data) {
                            // Same order as above: dismiss, then deliver the decoded WxInfoBean,
                            // which may be whatever handleResultByAes produced.
                            mView.dismissLoadingDialog();
                            mView.setWxNo(data);
                        }
                    }));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void sendApplyInfo(String name, String contactMobile, String storeName, String storeAddress, String longitude, String latitude, String businessLicense) {
        try{
            // All seven form values are sent as given, with no null or empty checks here.
            // Longitude and latitude arrive as strings rather than numbers.
            mView.showLoadingDialog();
            //定义map集合，用于存放字段
            HashMap<String, Object> map = new HashMap<>();
            //添加需要传递的参数
            map.put("ca-token", UserInfoManager.getInstanse().getToken());
            map.put("name",name);
            map.put("contactMobile",contactMobile);
            map.put("storeName",storeName);
            map.put("storeAddress",storeAddress);
            map.put("longitude",longitude);
            map.put("latitude",latitude);
            map.put("businessLicense",businessLicense);
            addSubscribe(
                    EarnApi.getInstance().applyTeamLeader(AESUtils.getParams(map))
                            .compose(RxUtils.rxSchedulerHelper())
                            .subscribeWith(new CommonSubscribe<NoDataResponse>(mView) {
                                @Override
                                public void onSuccess(NoDataResponse data) {
                                    mView.dismissLoadingDialog();
                                    // The response is reduced to one boolean, so a null response
                                    // and a response with isSuccess false both report false. The
                                    // server's message is not passed on.
                                    mView.onApplyInfoBack((data!=null)&&data.isSuccess());
                                }
                            })
            );
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getObsConfig() {
        // Unlike the other requests in this class, this one adds no token and handles errors. On
        // error the view gets a null config and the dialog is still dismissed.
        mView.showLoadingDialog();
        addSubscribe(
                CommonApi.getInstance().getHwObsTempToken()
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResultByAes(ObsConfigBean.class))
                        .subscribeWith(new CommonSubscribe<ObsConfigBean>(mView) {
                            @Override
                            public void onSuccess(ObsConfigBean data) {
                                mView.setObsConfig(data);
                                mView.dismissLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.setObsConfig(null);
                                mView.dismissLoadingDialog();
                            }
                        })
        );
    }

    @Override
    public void getApplyInfo() {
        try{
            mView.showLoadingDialog();
            //定义map集合，用于存放字段
            HashMap<String, Object> map = new HashMap<>();
            //添加需要传递的参数
            map.put("ca-token", UserInfoManager.getInstanse().getToken());
            // chiefId is the current user's id, so this asks for the application the logged-in
            // user submitted.
            map.put("chiefId",UserInfoManager.getInstanse().getUserId());
            addSubscribe(HsApi.getInstance().getApplyInfo(AESUtils.getParams(map))
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResultByAes(UserApplyInfoBean.class))
                    .subscribeWith(new CommonSubscribe<UserApplyInfoBean>(mView) {
                        @Override
                        public void onSuccess(UserApplyInfoBean data) {
                            mView.dismissLoadingDialog();
                            // The decoded UserApplyInfoBean goes to the view after the dialog is
                            // closed, so the screen can be filled from an earlier application.
                            mView.setApplyInfo(data);
                        }
                    }));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
