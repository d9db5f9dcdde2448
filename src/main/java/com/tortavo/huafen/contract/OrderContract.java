package com.tortavo.huafen.contract;

import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseUiView;
import com.tortavo.huafen.base.BaseView;
import com.tortavo.huafen.bean.OrderListBean;
import com.tortavo.huafen.bean.OrderTypeBean;

import java.util.List;

public interface OrderContract {
    interface BaseListPresenter extends BasePresenter<BaseListView>{
        /**
         * The order type is passed as a whole bean together with page. BaseListView extends
         * BaseView rather than BaseUiView.
         */
        void getOrderList(OrderTypeBean orderTypeBean,int page);
    }
    interface BaseListView extends BaseView{
        void setOrderList(OrderListBean orderListBean);
    }

    interface  BaseTypePresenter extends BasePresenter<BaseTypeView>{
        void getOrderTypeList();
    }

    interface  BaseTypeView extends BaseUiView{
        /**
         * Delivers the OrderTypeBean values that getOrderList takes one at a time.
         */
        void setOrderTypeList(List<OrderTypeBean> listData);
    }
}
