/*
 * Extends GpsBean's coordinate pair with a city, a city code and a province name. The coordinates
 * go to the GpsBean constructor, and the three strings read back as empty when null.
 */
package com.tortavo.huafen.bean;

public class BDWgsBean extends GpsBean {
    private String city;
    private String cityCode;
    private String provinceName;

    public BDWgsBean(double wgLon, double wgLat, String city, String cityCode, String provinceName) {
        super(wgLon, wgLat);
        this.city = city;
        this.cityCode = cityCode;
        this.provinceName = provinceName;
    }


    /**
     * Coordinates-only form: the three place strings stay null, so their getters return empty
     * strings.
     */
    public BDWgsBean(double wgLon, double wgLat) {
        super(wgLon, wgLat);
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode == null ? "" : cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
