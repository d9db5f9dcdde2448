/*
 * Pairs a presenter that requests a red packet by account, shop and order ids with a view that
 * receives it as a String.
 */
package com.tortavo.huafen.contract;

import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseUiView;

public interface PayResultContract {
    interface Presenter extends BasePresenter<View>{
        void getConsumerRedPackage(String accountId,String shopId,String orderId);
    }

    interface View extends BaseUiView{
        void setRedPackage(String redPackage);
    }
}
