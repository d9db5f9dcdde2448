/*
 * Builds the order-type tabs locally, without any request, from the stored user record.
 */
package com.tortavo.huafen.presenter;

import com.tortavo.huafen.bean.OrderTypeBean;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.contract.OrderContract;
import com.tortavo.huafen.http.RxPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderTypePresenter extends RxPresenter<OrderContract.BaseTypeView> implements OrderContract.BaseTypePresenter {
    @Override
    public void getOrderTypeList() {
        List<OrderTypeBean> list = new ArrayList<>();
        UserInfoBean infoBean = UserInfoManager.getInstanse().getUserInfo();
        // Only agency users get the type 0 tab. A non-agency or missing user gets two tabs, 1 then
        // -1; an agency user gets 0, 1, -1. These values become balanceFlag in OrderListPresenter.
        if (null != infoBean && infoBean.isAgency())
            list.add(new OrderTypeBean(0,"待结算"));
        list.add(new OrderTypeBean(1,"已结算"));
        list.add(new OrderTypeBean(-1,"已失效"));
        mView.setOrderTypeList(list);
    }
}
