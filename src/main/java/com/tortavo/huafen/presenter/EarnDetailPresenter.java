/*
 * Loads one page of earnings detail for a time filter. The page and filter go into a map that
 * AESUtils.getParams encrypts, and MineApi sends it. The reply is decrypted into an EarnDetailBean
 * and handed to the view. On error, after the shared CommonSubscribe handling, the view receives
 * null in place of data.
 */
package com.tortavo.huafen.presenter;

import com.tortavo.huafen.bean.EarnDetailBean;
import com.tortavo.huafen.contract.MineContract;
import com.tortavo.huafen.http.CommonSubscribe;
import com.tortavo.huafen.http.RxPresenter;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.MineApi;
import com.tortavo.huafen.utils.encode.AESUtils;

import java.util.HashMap;

public class EarnDetailPresenter extends RxPresenter<MineContract.EarnDetailView> implements MineContract.EarnDetailPresenter {

    @Override
    public void getEarnDetail(int page, String time) {
        HashMap<String, Object> map = new HashMap<>();
        // Page size is fixed at 20. The page number is sent as a string, so page 3 becomes "3".
        map.put("size", "20");
        map.put("page", page+"");
        map.put("time",time);
        addSubscribe(MineApi.getInstance().getEarnDetail(AESUtils.getParams(map))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResultByAes(EarnDetailBean.class))
                .subscribeWith(new CommonSubscribe<EarnDetailBean>(mView) {

                    @Override
                    public void onSuccess(EarnDetailBean earnDetailBean) {
                        mView.showEarnDetail(earnDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view gets null on failure, so it must treat null as "no page loaded"
                        // and not as an empty page.
                        mView.showEarnDetail(null);
                    }
                }));
    }
}
