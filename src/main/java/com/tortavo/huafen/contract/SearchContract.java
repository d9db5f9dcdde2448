package com.tortavo.huafen.contract;

import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseUiView;
import com.tortavo.huafen.bean.HomeShopListBean;

public interface SearchContract {
    interface BaseSearchPresenter extends BasePresenter<BaseSearchView>{
        /**
         * The position is passed as two separate doubles, userLat and userLon, ahead of the search
         * key and the page number.
         */
        void getSearchResultData(double userLat,double userLon,String searchKey,int pageNo);
    }

    interface BaseSearchView extends BaseUiView{
        void setSearchResultData(HomeShopListBean homeShopListBean);
    }
}
