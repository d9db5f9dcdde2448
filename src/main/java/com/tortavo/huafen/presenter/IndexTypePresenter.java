/*
 * Fetches index type entries for a parent id and shows them behind a loading dialog. The pid is
 * passed straight to IndexTypeApi instead of an AES parameter map, and the reply is unwrapped with
 * handleResult, not the AES variant. Errors are left to CommonSubscribe's own onError, which is
 * not overridden here.
 */
package com.tortavo.huafen.presenter;

import com.tortavo.huafen.bean.IndexTypeParentBean;
import com.tortavo.huafen.contract.IndexTypeContract;
import com.tortavo.huafen.http.CommonSubscribe;
import com.tortavo.huafen.http.RxPresenter;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.IndexTypeApi;

public class IndexTypePresenter extends RxPresenter<IndexTypeContract.View> implements IndexTypeContract.Presenter {

    @Override
    public void getIndexType(String pid) {
        mView.showLoadingDialog();
        addSubscribe(IndexTypeApi.getInstance().getIndexType(pid)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new CommonSubscribe<IndexTypeParentBean>(mView) {

                    @Override
                    public void onSuccess(IndexTypeParentBean indexTypeParentBean) {
                        mView.dismissLoadingDialog();
                        // An empty or missing list becomes null, so the view gets either a
                        // non-empty list or null. For example, a bean whose list has 0 entries
                        // yields null.
                        if(indexTypeParentBean != null && indexTypeParentBean.getList() != null && indexTypeParentBean.getList().size() > 0)
                            mView.showIndexType(indexTypeParentBean.getList());
                        else
                            mView.showIndexType(null);
                    }
                }));
    }
}
