/*
 * Pairs a presenter that loads the fans page summary with a view that takes a FansPageBean, and a
 * paged list presenter with a view that takes a List of FansBean. The list view extends BaseView
 * rather than BaseUiView.
 */
package com.tortavo.huafen.contract;

import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseUiView;
import com.tortavo.huafen.base.BaseView;
import com.tortavo.huafen.bean.FansBean;
import com.tortavo.huafen.bean.FansPageBean;

import java.util.List;

public interface FansContract {
    interface BaseFansPresenter extends BasePresenter<BaseFansView>{
        void getFansPageData();
    }

    interface BaseFansView extends BaseUiView{
        void setFansPageData(FansPageBean fansPageBean);
    }

    interface  BaseListPresenter extends BasePresenter<BaseListView>{
        void getFansList(String type, int pageNo);
    }

    interface  BaseListView extends BaseView{
        void setFansList(List<FansBean> fans);
    }
}
