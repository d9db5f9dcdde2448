// Stand-in for the Baidu location SDK's BDLocation (a device's fix): built by LocationClient from its setting and the POI data file.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    int locType;
    double latitude;
    double longitude;
    float radius;
    String province;
    String city;
    String district;
    String street;
    String town;
    String adCode;
    String addrStr;
    List<Poi> poiList;

    /** 61/66/161 a fix; any other code a failed attempt (no coordinates, 4.9E-324, no place). */
    public int getLocType() { return locType; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    /** Heading in degrees; the stand-in device does not move, so 0. */
    public float getDirection() { return 0f; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getTown() { return town; }
    public String getStreet() { return street; }
    public String getAdCode() { return adCode; }
    public String getAddrStr() { return addrStr; }
    public List<Poi> getPoiList() { return poiList; }

    @Override
    public String toString() {
        return "BDLocation{type=" + locType + ", lat=" + latitude + ", lng=" + longitude + ", city=" + city
                + ", addr=" + addrStr + ", pois=" + (poiList == null ? 0 : poiList.size()) + "}";
    }
}
