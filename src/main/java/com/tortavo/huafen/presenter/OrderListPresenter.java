/*
 * Fetches one page of orders for a chosen order type and gives it to the list view with the type
 * attached. The request carries the type value as balanceFlag, the page number, a fixed page size
 * of 10 and the stored token, all passed through AESUtils.getParams.
 */
package com.tortavo.huafen.presenter;

import com.tortavo.huafen.bean.OrderListBean;
import com.tortavo.huafen.bean.OrderTypeBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.contract.OrderContract;
import com.tortavo.huafen.http.CommonSubscribe;
import com.tortavo.huafen.http.RxPresenter;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.OrderApi;
import com.tortavo.huafen.utils.HsLogUtils;
import com.tortavo.huafen.utils.encode.AESUtils;

import java.util.HashMap;

public class OrderListPresenter extends RxPresenter<OrderContract.BaseListView> implements OrderContract.BaseListPresenter {
    @Override
    public void getOrderList(OrderTypeBean typeBean,int page) {
        // The try covers only building and starting the request. A null typeBean throws at
        // getType; the exception is printed, no request is made and the view gets no callback.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("balanceFlag", typeBean.getType());
            map.put("page", page);
            map.put("size", 10);
            map.put("ca-token", UserInfoManager.getInstanse().getToken());
            addSubscribe(OrderApi.getInstance()
                    .getOrderListData(AESUtils.getParams(map))
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResultByAes(OrderListBean.class))
                    .subscribeWith(new CommonSubscribe<OrderListBean>(mView) {
                        @Override
                        public void onSuccess(OrderListBean bean) {
                            if (null != bean) {
                                // Attaching the type means the view receives the page together
                                // with the tab it was requested for.
                                bean.setTypeBean(typeBean);
                                mView.setOrderList(bean);
                                HsLogUtils.auto("orderList" + bean.toString());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mView.setOrderList(null);
                        }
                    })
            );
        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
