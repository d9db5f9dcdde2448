/*
 * Singleton that runs Baidu location lookups and opens third-party map apps for driving routes.
 * The first getBDLoc stores the callback, asks for coarse and fine location permission, then
 * builds the LocationClient in initLoc and starts it; later calls restart the existing client. The
 * registered listener reports the first POI of a fix that has a city, or of any fix after more
 * than 100 callbacks, and then stops the client through stopLocation. Static helpers convert
 * coordinates between Baidu's system and the GCJ-02 system used by Gaode, and build route URIs for
 * the Tencent, Baidu and Gaode map apps.
 */
package com.tortavo.huafen.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.bean.BDLocBean;
import com.tortavo.huafen.utils.HsLogUtils;
import com.tortavo.huafen.widget.acp.Acp;
import com.tortavo.huafen.widget.acp.AcpListener;
import com.tortavo.huafen.widget.acp.AcpOptions;

import java.math.BigDecimal;
import java.util.List;

public class BDMapManager{
    /**
     * Scan span in milliseconds that initLoc uses when it builds the client.
     */
    private int callbackInterval = 5000;

    /**
     * Volatile, so the unlocked null check in getInstanse never sees a partly built manager; the
     * locked recheck prevents a second instance.
     */
    private static volatile BDMapManager instanse;

    private BDMapManager(){
    }

    public static BDMapManager getInstanse(){
        if (instanse == null){
            synchronized (BDMapManager.class){
                if (instanse == null) instanse = new BDMapManager();
            }
        }
        return instanse;
    }

    /**
     * The new scan span is set on the client's current option after the start request; a client
     * not built yet (the permission request answers later) is built with it.
     */
    public void getBDLoc(int intervalTime,LocationCallBack locationCallBack){
        callbackInterval = intervalTime;
        getBDLoc(locationCallBack);
        if (mLocationClient != null) mLocationClient.getLocOption().setScanSpan(intervalTime);
    }

    public void getBDLoc(final LocationCallBack locationListener){
        HsLogUtils.auto("baidu location");
        // Replaced on every call, so only the latest caller gets later fixes or failures; the
        // single listener built in initLoc reads this field.
        this.locationListener = locationListener;
        // A null client means initLoc has not run yet, so permission is requested again; onGranted
        // builds and starts the client later, asynchronously.
        if (mLocationClient == null) {
            Acp.getInstance(MyApplication.getInstance()).request(new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION).build()
                    , new AcpListener() {
                        @Override
                        public void onGranted() {
                            initLoc();
                            mLocationClient.start();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {

                            // Only callers that implement LocationStrongCallBack get the failure
                            // message; every non-null callback then also gets isNoPermissions.
                            if(locationListener instanceof LocationStrongCallBack){
                                ((LocationStrongCallBack) locationListener).onLocationFailCallBack("没有定位权限，定位失败");
                            }

                            if(locationListener != null){
                                locationListener.isNoPermissions();
                            }
                        }
                    });
        }else {
            mLocationClient.start();
        }
    }

    /**
     * Receives each reported location; isNoPermissions is called when the location permission
     * request is denied.
     */
    public interface LocationCallBack{

        void onLocationCallBack(BDLocBean locBean);

        void isNoPermissions();
    }

    public interface LocationStrongCallBack extends LocationCallBack{

        void onLocationFailCallBack(String msg);
    }

    /**
     * Built once and reused; stopLocation stops it without clearing it, so a later getBDLoc
     * restarts the same client.
     */
    private LocationClient mLocationClient;
    private LocationCallBack locationListener;

    private void initLoc(){
        try {
            mLocationClient = new LocationClient(MyApplication.getInstance());
            BDAbstractLocationListener myListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    String city = bdLocation.getCity();
                    requestIndex++;
                    // The counter survives across starts and only stopLocation resets it; a fix
                    // without a city is skipped until the count passes 100.
                    if(!TextUtils.isEmpty(city) || requestIndex > 100){
                        try {
                            // A fix without POIs makes this access or get(0) throw; the catch then
                            // skips the callback, and stopLocation below still runs.
                            List<Poi> poiList = bdLocation.getPoiList();
                            Poi poi = poiList.get(0);
                            PoiInfo poiInfo = new PoiInfo();
                            poiInfo.setName(poi.getName());
                            poiInfo.setAddress(poi.getAddr());
                            // The coordinates come from the fix itself, not from the POI, in the
                            // gcj02 system set on the option.
                            poiInfo.setLocation(new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude()));
                            if(locationListener != null){
                                locationListener.onLocationCallBack(new BDLocBean(poiInfo));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Stops the client after the first fix that passes the check, whether or
                        // not its report succeeded, which ends the repeating scan.
                        stopLocation();
                    }
                }
            };
            mLocationClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedLocationPoiList(true);
            option.setIsNeedAddress(true);
            option.setNeedNewVersionRgc(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // GCJ-02 is the input that openBaiDuMap expects and converts with gaoDeToBaidu.
            option.setCoorType("gcj02");
            // Repeats every callbackInterval ms (5000 unless the interval overload set another)
            // until stopLocation is called.
            option.setScanSpan(callbackInterval);
            option.setOpenGps(true);
            option.setLocationNotify(false);
            option.setIgnoreKillProcess(false);
            option.SetIgnoreCacheException(false);
            option.setWifiCacheTimeOut(5*60*1000);
            option.setEnableSimulateGps(false);
            option.setEnableSimulateGps(false);
            option.setNeedNewVersionRgc(true);
            mLocationClient.setLocOption(option);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定位回调次数计数，超过100次后即使没有城市信息也结束定位
     */
    private int requestIndex = 0;

    /**
     * Reverses gaoDeToBaidu by iteration. Starting from the fixed offsets x and y, each of the two
     * passes converts the current guess forward and corrects it by the remaining error. It takes
     * (lng, lat) and returns {lng, lat}, each rounded to eight decimals. A zero coordinate or any
     * thrown error returns the input unchanged.
     */
    public static double[] baidu2AMap(double lng, double lat) {
        if(lng == 0 || lat == 0 ){
            return new double[]{lng, lat};
        }
        double[] tempPoint = null;
        double x = 0.0060424805, y = 0.006401062;
        try {
            for (int i = 0; i < 2; i++) { //迭代2次
                tempPoint = new double[2];
                double dy = lat - y;
                double dx = lng - x;
                double[] encrypted = new double[2];
                //根据火星(高德)与百度地的坐标系关系计算偏移后的坐标
                double z = sinOffset(dy) + Math.sqrt(dy * dy + dx * dx);
                double theta = cosOffset(dx) + Math.atan2(dy, dx);

                encrypted[1] = roundToEightDigits(Math.sin(theta) * z + 0.006);
                encrypted[0] = roundToEightDigits(Math.cos(theta) * z + 0.0065);

                // The new guess is the old guess (dx, dy) plus the input minus the forward result
                // of that guess; x and y then hold this guess's offset for the next pass.
                tempPoint[1] = roundToEightDigits(lat + dy - encrypted[1]);
                tempPoint[0] = roundToEightDigits(lng + dx - encrypted[0]);

                //结果保存，用于下次迭代
                y = lat - tempPoint[1];
                x = lng - tempPoint[0];
            }
        } catch (Throwable e) {
            return new double[]{lng, lat};
        }

        return tempPoint;
    }


    /**
     * 利用公式得到加密后的偏移系数
     */
    private static double sinOffset(double y) {
        // These are the same sine and cosine terms as in gaoDeToBaidu, so the forward step in
        // baidu2AMap matches that conversion.
        return Math.sin(y * 3000.0 * (Math.PI / 180.0)) * 0.00002;
    }

    private static double cosOffset(double y) {
        return Math.cos(y * 3000.0 * (Math.PI / 180.0)) * 0.000003;
    }

    /**
     * Rounds half up at the eighth decimal, so 1.234567891 becomes 1.23456789.
     */
    private static double roundToEightDigits(double value) {
        return new BigDecimal(value)
                .setScale(8, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void stopLocation(){
        // Setting it to 1 rather than 0 means the next run stops waiting for a city at its 100th
        // callback instead of its 101st.
        requestIndex = 1;
        if(mLocationClient != null) mLocationClient.stop();
    }

    /**
     * Forward conversion from GCJ-02 to Baidu coordinates. It takes (lat, lon) and returns {lat,
     * lon}, unlike the lng-first order of baidu2AMap.
     */
    public static double[] gaoDeToBaidu(double gcj_lat, double gcj_lon) {
        double x = gcj_lon, y = gcj_lat;
        // 52.35987755982988 = 3000 * PI / 180
        double z = Math.sqrt(x * x + y * y) + Math.sin(y * 52.35987755982988) * 0.00002;
        double theta = Math.atan2(y, x) + Math.cos(x * 52.35987755982988) * 0.000003;
        double bd_lon = Math.cos(theta) * z + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lat, bd_lon};
    }

    /**
     * 安卓调用腾讯地图，路线规划
     */
    public static void openTencentMap(Context context, double fromLatitube, double fromLongitube, String fromAlias,
                                   double toLatitube, double toLongitube, String toAlais){
        StringBuilder sb = new StringBuilder();

        sb.append("qqmap://map/routeplan?type=drive&policy=0&referer=exampleref");

        // A start latitude of exactly 0 leaves the origin out of the URI.
        if(fromLatitube != 0x0){
            sb.append("&from=").append(fromAlias).append("&fromcoord="+fromLatitube+","+fromLongitube);
        }

        sb.append("&to="+toAlais+"&tocoord="+toLatitube+","+toLongitube);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.tencent.map");
        intent.setData(Uri.parse(sb.toString()));
        context.startActivity(intent);
    }

    /**
     * 安卓调用百度地图，路线规划
     */
    public static void openBaiDuMap(Context context, double fromLatitube, double fromLongitube, String fromAlias,
                                  double toLatitube, double toLongitube, String toAlais){
        // The destination, and the origin below, are converted from GCJ-02 to Baidu coordinates
        // before the URI is built; the Tencent and Gaode URIs use them unchanged.
        double[] latlngs = gaoDeToBaidu(toLatitube, toLongitube);
        toLatitube  = latlngs[0];
        toLongitube = latlngs[1];

        StringBuilder sb = new StringBuilder();

        sb.append("baidumap://map/direction?mode=driving&");

        if(fromLatitube != 0x0){
            latlngs = gaoDeToBaidu(fromLatitube, fromLongitube);
            fromLatitube  = latlngs[0];
            fromLongitube = latlngs[1];
            sb.append("origin=latlng:").append(fromLatitube).append(",").append(fromLongitube).append("|name:").append(fromAlias);
        }
        sb.append("&destination=latlng:").append(toLatitube).append(",").append(toLongitube).append("|name:").append(toAlais);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(sb.toString()));
        context.startActivity(intent);
    }

    /**
     * 安卓调用高德地图，路线规划
     */
    public static void openGaoDeMap(Context context, double fromLatitube, double fromLongitube, String fromAlias,
                                 double toLatitube, double toLongitube, String toAlais){
        StringBuilder sb = new StringBuilder();

        sb.append("amapuri://route/plan?").append("sourceApplication=exampleapp");

        if(fromLatitube != 0x0){
            sb.append("&sname=").append(fromAlias).append("&slat=").append(fromLatitube).append("&slon=").append(fromLongitube);
        }

        sb.append("&dlat="+toLatitube+"&dlon="+toLongitube).append("&dname="+toAlais).append("&dev=0");

        sb.append("&t=0");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(sb.toString()));
        context.startActivity(intent);
    }
}
