// Stand-in for the Baidu location SDK's LocationClient (a device). Setting: SharedPreferences file "baidu_location_stub", keys "lat", "lng" (decimal strings, GCJ-02), "city", "address", "error" (an error code, e.g. 63: every attempt fails with it, as the SDK reports one: that code, coordinates 4.9E-324, no place); without lat/lng the fix is People's Square, Shanghai (31.2304, 121.4737). City/province/district come from the nearest POI of the POI data file within 50 km (a "city" setting overrides the city), the POI list is the POIs within 3 km nearest first; with none within reach it is one place made from the fix itself (the address setting, else the city, as its name), as a device names any spot. start() reports on the main looper, again every scanSpan ms (if >= 1000) until stop().
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.StubPoiStore;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String PREFS = "baidu_location_stub";
    public static final double DEFAULT_LAT = 31.2304;
    public static final double DEFAULT_LNG = 121.4737;
    /** Accuracy radius (m) the stand-in device reports. */
    private static final float RADIUS = 30f;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable report = this::report;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        StubPoiStore.remember(context);
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    /** Starts reporting; no effect while already started. */
    public void start() {
        if (started) return;
        started = true;
        main.post(report);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(report);
    }

    private void report() {
        if (!started) return;
        BDLocation loc = currentFix();
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
            if (!started) break;
            l.onReceiveLocation(loc);
        }
        if (started && option.scanSpan >= 1000) main.postDelayed(report, option.scanSpan);
    }

    private BDLocation currentFix() {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        BDLocation loc = new BDLocation();
        String error = sp.getString("error", "");
        if (error != null && !error.trim().isEmpty()) {
            loc.locType = Integer.parseInt(error.trim());
            loc.latitude = loc.longitude = Double.MIN_VALUE;
            return loc;
        }
        loc.locType = BDLocation.TypeNetWorkLocation;
        loc.latitude = parse(sp.getString("lat", null), DEFAULT_LAT);
        loc.longitude = parse(sp.getString("lng", null), DEFAULT_LNG);
        loc.radius = RADIUS;
        if (option.isNeedAddress) {
            StubPoiStore.Entry anchor = StubPoiStore.cityAnchor(loc.latitude, loc.longitude);
            String city = sp.getString("city", "");
            if (city == null || city.isEmpty()) city = anchor == null ? "" : anchor.city;
            loc.city = city;
            boolean anchorInCity = anchor != null && StubPoiStore.sameCity(city, anchor.city);
            loc.province = anchorInCity ? anchor.province : "";
            loc.district = anchorInCity ? anchor.district : "";
            loc.adCode = anchorInCity ? anchor.adcode : "";
            String address = sp.getString("address", "");
            if (address == null || address.isEmpty()) {
                address = anchorInCity ? anchor.province.equals(anchor.city)
                        ? anchor.city + anchor.address
                        : anchor.province + anchor.city + anchor.address : "";
            }
            loc.addrStr = address;
            loc.street = StubPoiStore.streetOf(address);
            loc.town = ""; // the POI data has no town level
        }
        if (option.isNeedLocationPoiList) {
            List<Poi> pois = new ArrayList<>();
            for (StubPoiStore.Entry e : StubPoiStore.nearest(loc.latitude, loc.longitude,
                    StubPoiStore.NEARBY_METERS, StubPoiStore.MAX_RESULTS)) {
                pois.add(new Poi(e.name, e.address));
            }
            if (pois.isEmpty()) {
                String city = sp.getString("city", ""), address = sp.getString("address", "");
                String name = address.isEmpty() ? city : address;
                if (!name.isEmpty()) pois.add(new Poi(name, name));
            }
            loc.poiList = pois;
        }
        return loc;
    }

    private static double parse(String s, double fallback) {
        if (s == null || s.trim().isEmpty()) return fallback;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
