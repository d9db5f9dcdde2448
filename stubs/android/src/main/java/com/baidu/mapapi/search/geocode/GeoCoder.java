// Stand-in for the Baidu search SDK's GeoCoder (a server): reverseGeoCode takes the nearest POI of the POI data file (see com.baidu.mapapi.StubPoiStore) within 50 km for the address and province/city/district, lists the POIs within 3 km nearest first, and answers the listener on the main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.StubPoiStore;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** False (and no answer) when destroyed or the option has no point. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) return false;
        LatLng p = option.location;
        StubPoiStore.Entry anchor = StubPoiStore.cityAnchor(p.latitude, p.longitude);
        ReverseGeoCodeResult.AddressComponent detail = null;
        String address = null;
        if (anchor != null) {
            detail = new ReverseGeoCodeResult.AddressComponent();
            detail.province = anchor.province;
            detail.city = anchor.city;
            detail.district = anchor.district;
            detail.street = StubPoiStore.streetOf(anchor.address);
            address = anchor.address;
        }
        List<PoiInfo> pois = new ArrayList<>();
        for (StubPoiStore.Entry e : StubPoiStore.nearest(p.latitude, p.longitude,
                StubPoiStore.NEARBY_METERS, StubPoiStore.MAX_RESULTS)) {
            pois.add(e.toPoiInfo());
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(detail, address, pois);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
