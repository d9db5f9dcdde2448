/*
 * Turns a city plus a keyword, or a map point, into a list of PoiInfo for the map view, using the
 * Baidu map SDK's PoiSearch and GeoCoder. Each engine is created on first use, given its listener
 * once, and then reused. Results arrive asynchronously in those listeners, which pass the list to
 * mView.setLocData. The isSearch flag is shared between getLocData and the POI listener and keeps
 * city searches one at a time. detachView destroys and nulls both engines, so a later call builds
 * fresh ones.
 */
package com.tortavo.huafen.presenter;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;
import com.tortavo.huafen.contract.MapContract;
import com.tortavo.huafen.http.RxPresenter;
import com.tortavo.huafen.utils.HsLogUtils;
import com.tortavo.huafen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MapPresenter extends RxPresenter<MapContract.BaseMapView> implements MapContract.BaseMapPresenter {

    /**
     * Reverse-geocoding engine; null until the first getLocDataByLatlng call and null again after
     * detachView.
     */
    private GeoCoder geoCoder;

    /**
     * POI search engine, created in getLocData; it has the same lifecycle as geoCoder.
     */
    private PoiSearch mPoiSearch;

    @Override
    public void getLocData(String city,String keyWord) {
        // A missing city or keyword returns without searching and without any view callback.
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(keyWord))
            return;

        // Only one city search runs at a time. The flag is cleared in onGetPoiResult, or stays
        // clear when the SDK rejects the search; a search whose result never arrives blocks all
        // later searches.
        if (isSearch)
            return;
        HsLogUtils.auto("getLocData>>>");
        // The listener is attached only when the engine is created, so repeated searches share one
        // listener.
        if (null == mPoiSearch) {
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
                @Override
                public void onGetPoiResult(PoiResult poiResult) {
                    isSearch = false;
                    HsLogUtils.auto("onGetPoiResult>>>"+poiResult);
                    // A null result or any error code shows the toast.
                    if (null != poiResult && poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                        //获取POI检索结果
                        mView.setLocData(poiResult.getAllPoi());
                    } else {
                        ToastUtils.showToast("未找到结果");
                    }
                }

                @Override
                public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

                }

                @Override
                public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
                    HsLogUtils.auto("onGetPoiDetailResult>>>"+new Gson().toJson(poiDetailSearchResult));
                }

                @Override
                public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                    HsLogUtils.auto("onGetPoiIndoorResult>>>"+new Gson().toJson(poiIndoorResult));
                }
            });
        }


        // This is set after the call, so the guard above rejects new requests until the listener
        // fires; a search the SDK rejects (false) sets no flag.
        isSearch = mPoiSearch.searchInCity(new PoiCitySearchOption()
                .city(city) //搜索城市
                .keyword(keyWord)); //搜索关键字
    }

    @Override
    public void getLocDataByLatlng(LatLng point) {
        if (null == geoCoder){
            // This logs only when the engine is first built; later calls reverse-geocode without
            // logging.
            HsLogUtils.auto("getLocDataByLatlng>>>"+point);
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

                @Override
                public void onGetGeoCodeResult(GeoCodeResult geocodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

                    // Any exception in this block is printed and the view gets no callback.
                    // Examples are a null result, or an empty POI list that makes get(0) fail.
                    try {
                        String city = "";
                        String quxian = "";
                        if (null != result.getAddressDetail()) {
                            city = result.getAddressDetail().city;
                            quxian = result.getAddressDetail().district;
                        }

                        // Only the first POI of the reply is kept, so the list passed to the view
                        // holds exactly one entry.
                        List<PoiInfo> list = new ArrayList<>();
                        list.add(result.getPoiList().get(0));
                        // Fills a blank city or area on the kept POI from the reply's address
                        // detail and keeps values that are already set. For example, a POI with an
                        // empty city and a set area takes the detail's city and keeps its own
                        // area.
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.isEmpty(list.get(i).getCity())) {
                                list.get(i).setCity(city);
                            }
                            if (TextUtils.isEmpty(list.get(i).getArea())) {
                                list.get(i).setArea(quxian);
                            }
                        }
                        mView.setLocData(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
        // Every call sends a new request, and each reply comes back through the single listener
        // set when the engine was created.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
    }

    @Override
    public void detachView() {
        // super.detachView runs first. Each engine is then destroyed and set to null, so the next
        // call recreates it with a new listener.
        super.detachView();
        if (null != mPoiSearch){
            mPoiSearch.destroy();
            mPoiSearch = null;
        }

        if (null != geoCoder){
            geoCoder.destroy();
            geoCoder = null;
        }
    }


    /**
     * True while a city search started by getLocData is waiting for onGetPoiResult.
     */
    private boolean isSearch = false;
}
