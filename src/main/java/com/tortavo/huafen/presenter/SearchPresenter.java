/*
 * Requests one page of search results around the user's location and hands them to the search
 * view. The method fills a parameter map, encrypts it with AESUtils.getParams and runs the call
 * through the shared scheduler transformer. It then decodes the AES response into a
 * HomeShopListBean and registers the subscription with addSubscribe. Success passes the bean to
 * setSearchResultData, and failure passes null.
 */
package com.tortavo.huafen.presenter;

import com.tortavo.huafen.bean.HomeShopListBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.contract.SearchContract;
import com.tortavo.huafen.http.CommonSubscribe;
import com.tortavo.huafen.http.RxPresenter;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.HomeApi;
import com.tortavo.huafen.utils.encode.AESUtils;

import java.util.HashMap;

/**
 * 搜索页面
 */
public class SearchPresenter extends RxPresenter<SearchContract.BaseSearchView> implements SearchContract.BaseSearchPresenter {

    @Override
    public void getSearchResultData(double userLat, double userLon, String keyword,int pageNo) {
        try{
            //定义map集合，用于存放字段
            HashMap<String, Object> map = new HashMap<>();
            //添加需要传递的参数
            map.put("ca-token", UserInfoManager.getInstanse().getToken());
            map.put("userLat",userLat);
            map.put("userLon",userLon);
            map.put("keyWord",keyword);
            map.put("pageNo",pageNo);
            // Page size is fixed at 10, so only pageNo changes between calls for the same keyword
            // and location.
            map.put("pageSize",10);
            addSubscribe(HomeApi.getInstance().getSearchActivityList(AESUtils.getParams(map))
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResultByAes(HomeShopListBean.class))
                    .subscribeWith(new CommonSubscribe<HomeShopListBean>(mView) {
                        @Override
                        public void onSuccess(HomeShopListBean data) {
                            mView.setSearchResultData(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Null is the failure signal to the view. Because super is not called,
                            // CommonSubscribe's own onError handling is replaced here rather than
                            // extended.
                            mView.setSearchResultData(null);
                        }
                    }));
        }catch (Exception e){
            // Only exceptions thrown while the request is built or subscribed reach this catch,
            // for example from getToken or getParams. In that case the view gets no callback at
            // all.
            e.printStackTrace();
        }
    }
}
