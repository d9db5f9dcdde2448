/*
 * Loads the home screen's data: a paged list, banner posters, a waiting-audit count and agent
 * invite data. Each method puts the stored token under "ca-token", encrypts the map with
 * AESUtils.getParams, calls HomeApi and applies the scheduler transformer. It then decrypts the
 * reply into its bean and passes it to the matching view setter. On error each setter receives
 * null, so the view treats null as "no data". The try/catch blocks only catch exceptions thrown
 * while the map and chain are built. Failures after subscription arrive in onError instead.
 */
package com.tortavo.huafen.presenter;

import com.tortavo.huafen.bean.BDLocBean;
import com.tortavo.huafen.bean.BannerListBean;
import com.tortavo.huafen.bean.HomeAgentInviteBean;
import com.tortavo.huafen.bean.HomeAgentMsgBean;
import com.tortavo.huafen.bean.HomeShopListBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.contract.HomeContract;
import com.tortavo.huafen.http.CommonSubscribe;
import com.tortavo.huafen.http.RxPresenter;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.HomeApi;
import com.tortavo.huafen.utils.encode.AESUtils;

import java.util.HashMap;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    @Override
    public void getShopListData(BDLocBean loc, int pageNo) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Location is optional: with a null loc the userLat and userLon keys are left out
            // instead of being sent as null.
            if(loc != null){
                map.put("userLat", loc.getLatitude());
                map.put("userLon", loc.getLongitude());
            }
            map.put("ca-token", UserInfoManager.getInstanse().getToken());
            map.put("pageNo", pageNo);
            // pageNo and pageSize go in as Integers, not strings. The page size is fixed at 10.
            map.put("pageSize", 10);
            addSubscribe(HomeApi.getInstance().getActivityList(AESUtils.getParams(map))
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResultByAes(HomeShopListBean.class))
                    .subscribeWith(new CommonSubscribe<HomeShopListBean>(mView) {

                        @Override
                        public void onSuccess(HomeShopListBean homeShopListBean) {
                            mView.setShopListData(homeShopListBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // No super.onError call, so CommonSubscribe's shared error handling is
                            // skipped here and the view only sees null.
                            mView.setShopListData(null);
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getBannerData() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ca-token", UserInfoManager.getInstanse().getToken());
            addSubscribe(HomeApi.getInstance().getPosterList(AESUtils.getParams(map))
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResultByAes(BannerListBean.class))
                    .subscribeWith(new CommonSubscribe<BannerListBean>(mView) {

                        @Override
                        public void onSuccess(BannerListBean bannerListBean) {
                            mView.setBannerData(bannerListBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error is printed before null is passed on, and super.onError is
                            // again not called.
                            e.printStackTrace();
                            mView.setBannerData(null);
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAgentMsg() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ca-token", UserInfoManager.getInstanse().getToken());
            addSubscribe(HomeApi.getInstance().getWaitAuditNum(AESUtils.getParams(map))
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResultByAes(HomeAgentMsgBean.class))
                    .subscribeWith(new CommonSubscribe<HomeAgentMsgBean>(mView) {

                        @Override
                        public void onSuccess(HomeAgentMsgBean homeAgentMsgBean) {
                            mView.setAgentMsg(homeAgentMsgBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mView.setAgentMsg(null);
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAgentInviteData() {
        try {
            // This is the only method here that shows a loading dialog. Both callbacks close it
            // before handing over their result.
            mView.showLoadingDialog();
            HashMap<String, Object> map = new HashMap<>();
            map.put("ca-token", UserInfoManager.getInstanse().getToken());
            // shareParam is sent as the fixed string "1".
            map.put("shareParam","1");
            addSubscribe(HomeApi.getInstance().getAgentInviteData(AESUtils.getParams(map))
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResultByAes(HomeAgentInviteBean.class))
                    .subscribeWith(new CommonSubscribe<HomeAgentInviteBean>(mView) {

                        @Override
                        public void onSuccess(HomeAgentInviteBean homeAgentInviteBean) {
                            mView.dismissLoadingDialog();
                            mView.setAgentInviteData(homeAgentInviteBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // The dialog is closed before null reaches the view, matching the
                            // order in onSuccess.
                            mView.dismissLoadingDialog();
                            mView.setAgentInviteData(null);
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
