// Stand-in data for the Baidu location/search SDKs (not an SDK class): the POIs of the asset baidu_stub_pois.json (array of {name,address,city,province,district,adcode,lat,lng}, GCJ-02, the coordinate type the app asks for), read with the context the SDK was given (SDKInitializer.initialize, a LocationClient or a MapView), and the distance/nearest/keyword computations over them.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubPoiStore {
    public static final String ASSET = "baidu_stub_pois.json";
    /** POIs this close to a point count as "nearby" (location POI list, reverse geocoding). */
    public static final double NEARBY_METERS = 3000;
    /** The nearest POI this close to a point gives the point its province, city and district. */
    public static final double SAME_CITY_METERS = 50000;
    public static final int MAX_RESULTS = 10;

    private static Context appContext;
    private static List<Entry> entries;

    private StubPoiStore() {
    }

    public static final class Entry {
        public final String name, address, city, province, district, adcode;
        public final double lat, lng;

        Entry(JSONObject o) {
            name = o.optString("name");
            address = o.optString("address");
            city = o.optString("city");
            province = o.optString("province");
            district = o.optString("district");
            adcode = o.optString("adcode");
            lat = o.optDouble("lat");
            lng = o.optDouble("lng");
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.setName(name);
            info.setAddress(address);
            info.setCity(city);
            info.setProvince(province);
            info.setArea(district);
            info.setLocation(new LatLng(lat, lng));
            return info;
        }
    }

    public static synchronized void remember(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
    }

    /** All POIs; empty when no context was given yet or the asset is missing or bad. */
    public static synchronized List<Entry> all() {
        if (entries != null) return entries;
        if (appContext == null) return Collections.emptyList();
        List<Entry> list = new ArrayList<>();
        try (InputStream in = appContext.getAssets().open(ASSET)) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            JSONArray arr = new JSONArray(new String(buf.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < arr.length(); i++) list.add(new Entry(arr.getJSONObject(i)));
        } catch (Exception e) {
            android.util.Log.w("BaiduStub", "cannot read asset " + ASSET, e);
            return Collections.emptyList();
        }
        entries = Collections.unmodifiableList(list);
        return entries;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000.0;
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    /** Up to limit POIs within maxMeters of the point, nearest first. */
    public static List<Entry> nearest(double lat, double lng, double maxMeters, int limit) {
        List<Entry> near = new ArrayList<>();
        for (Entry e : all()) if (distance(lat, lng, e.lat, e.lng) <= maxMeters) near.add(e);
        Collections.sort(near, Comparator.comparingDouble(e -> distance(lat, lng, e.lat, e.lng)));
        return near.size() > limit ? new ArrayList<>(near.subList(0, limit)) : near;
    }

    /** The nearest POI within SAME_CITY_METERS, or null. */
    public static Entry cityAnchor(double lat, double lng) {
        List<Entry> one = nearest(lat, lng, SAME_CITY_METERS, 1);
        return one.isEmpty() ? null : one.get(0);
    }

    /** POIs of the city whose name or address contains the keyword (case-insensitive), in file order. */
    public static List<Entry> search(String city, String keyword) {
        List<Entry> found = new ArrayList<>();
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (Entry e : all()) {
            if (!sameCity(city, e.city)) continue;
            if (e.name.toLowerCase(Locale.ROOT).contains(k) || e.address.toLowerCase(Locale.ROOT).contains(k)) {
                found.add(e);
            }
        }
        return found;
    }

    /** "广州" and "广州市" name the same city. */
    public static boolean sameCity(String a, String b) {
        if (a == null || b == null) return false;
        return stripShi(a.trim()).equals(stripShi(b.trim()));
    }

    private static String stripShi(String s) {
        return s.endsWith("市") ? s.substring(0, s.length() - 1) : s;
    }

    private static final Pattern ADMIN = Pattern.compile("^(.*?省)?(.*?市)?(.*?(区|县))?");
    private static final Pattern STREET = Pattern.compile("^(.*?(大道|大街|路|街|巷|道))");

    /** The street of an address, e.g. "上海市黄浦区人民大道200号" gives "人民大道"; "" when none. */
    public static String streetOf(String address) {
        if (address == null) return "";
        Matcher admin = ADMIN.matcher(address);
        String rest = admin.find() ? address.substring(admin.end()) : address;
        Matcher m = STREET.matcher(rest);
        return m.find() ? m.group(1) : "";
    }
}
