/*
 * Makes no network call. It wraps Constant.FANS_URL in a FansPageBean and passes it to the view on
 * the calling thread, so getFansPageData delivers its data at once.
 */
package com.tortavo.huafen.presenter;

import com.tortavo.huafen.Constant;
import com.tortavo.huafen.bean.FansPageBean;
import com.tortavo.huafen.contract.FansContract;
import com.tortavo.huafen.http.RxPresenter;

public class FansPresenter extends RxPresenter<FansContract.BaseFansView> implements FansContract.BaseFansPresenter {

    @Override
    public void getFansPageData() {
        mView.setFansPageData(new FansPageBean(Constant.FANS_URL));
    }
}
