/*
 * Pairs a presenter that looks up places by city and query or by a LatLng point with a view that
 * gets either result as a List of PoiInfo.
 */
package com.tortavo.huafen.contract;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseUiView;

import java.util.List;

public interface MapContract {
    interface BaseMapPresenter extends BasePresenter<BaseMapView>{
        void getLocData(String city,String query);
        void getLocDataByLatlng(LatLng point);
    }

    interface BaseMapView extends BaseUiView{
        void setLocData(List<PoiInfo> listData);
    }
}
