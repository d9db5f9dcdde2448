// Stand-in for the Baidu search SDK's ReverseGeoCodeResult (a server's answer): address of a point and the POIs around it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
    }

    private final AddressComponent addressDetail;
    private final String address;
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(AddressComponent addressDetail, String address, List<PoiInfo> poiList) {
        this.addressDetail = addressDetail;
        this.address = address;
        this.poiList = poiList;
        error = addressDetail == null ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    /** Province/city/district/street of the point; null when it is in no known city. */
    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    /** Address of the nearest POI; null when it is in no known city. */
    public String getAddress() {
        return address;
    }

    /** POIs within 3 km, nearest first (at most 10); may be empty. */
    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
