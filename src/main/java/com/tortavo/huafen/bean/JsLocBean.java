/*
 * Location result handed back to the H5 page. It has no getters; only the two constructors fill
 * its fields.
 */
package com.tortavo.huafen.bean;

/**
 * 返回给H5的定位信息，status：1 成功（或定位异常），2 没有定位权限
 */
public class JsLocBean {
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    private String town;
    private String street;
    private String status;

    public JsLocBean(double latitude, double longitude, String province, String city, String district, String town, String street, String status) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.town = town;
        this.street = street;
        this.status = status;
    }

    /**
     * Status-only form: the coordinates stay 0.0 and the address fields stay null, as for the
     * no-permission status "2".
     */
    public JsLocBean(String status) {
        this.status = status;
    }
}
