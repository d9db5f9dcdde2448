/*
 * Loads one page of the user's withdrawal records and passes the list held inside the decoded
 * WithdrawRecordBean to the history view. The page size is fixed at 20, and both paging values go
 * into the encrypted map as strings; for example, pageNo 3 is sent as "3". A response with no
 * bean, or a failed request, both deliver null to the view.
 */
package com.tortavo.huafen.presenter;

import com.tortavo.huafen.bean.WithdrawRecordBean;
import com.tortavo.huafen.contract.MineContract;
import com.tortavo.huafen.http.CommonSubscribe;
import com.tortavo.huafen.http.RxPresenter;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.MineApi;
import com.tortavo.huafen.utils.encode.AESUtils;

import java.util.HashMap;

/**
 * 提现记录
 */
public class WithdrawHistoryPresenter extends RxPresenter<MineContract.WithdrawHistoryView> implements MineContract.WithdrawHistoryPresenter {

    @Override
    public void getWithdrawHistoryDetail(int pageNo) {
        //定义map集合，用于存放字段
        HashMap map = new HashMap<String, Object>();
        //添加需要传递的参数
        map.put("size", "20");
        map.put("page", pageNo+"");
        addSubscribe(
                MineApi.getInstance().getWithdrawRecordDetail(AESUtils.getParams(map))
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResultByAes(WithdrawRecordBean.class))
                        .subscribeWith(new CommonSubscribe<WithdrawRecordBean>(mView) {
                            @Override
                            public void onSuccess(WithdrawRecordBean data) {
                                // Only the record list is forwarded, not the whole bean. A null
                                // bean becomes a null list, so the view has to handle null.
                                if(data!=null){
                                    mView.showWithdrawHistoryDetail(data.getWithdrawInfo());
                                }else {
                                    mView.showWithdrawHistoryDetail(null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The inherited error handling runs first, then onDataComplete,
                                // then the null list. onDataComplete is called only on this error
                                // path, never from onSuccess.
                                super.onError(e);
                                mView.onDataComplete();
                                mView.showWithdrawHistoryDetail(null);
                            }
                        })
        );
    }
}
