/*
 * Serializable location record built from either a Baidu map PoiInfo or a BDLocation fix, with
 * string getters that return an empty string in place of null. The BDLocation constructor fills
 * the administrative fields and builds name and address from them. getName falls back to town plus
 * street when name is empty. getBDWgsBean converts the stored coordinates through
 * PositionUtils.gcj02ToGps84 into a BDWgsBean that also carries city, city code and province.
 * equals and hashCode cover all ten fields, so two beans match only when the coordinates and every
 * string agree.
 */
package com.tortavo.huafen.bean;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.tortavo.huafen.utils.PositionUtils;

import java.io.Serializable;
import java.util.Objects;

public class BDLocBean implements Serializable {

    /**
     * Copies fields only when both the POI and its location are non-null; otherwise all fields
     * keep their defaults of 0.0 and null. cityCode, district, town and street are never set here.
     */
    public BDLocBean(PoiInfo location) {
        if (location != null && location.getLocation() != null) {
            longitude = location.getLocation().longitude;
            latitude = location.getLocation().latitude;
            city = location.getCity();
            province = location.getProvince();
            name = location.getName();
            address = location.getAddress();
        }
    }

    public BDLocBean() {
    }

    /**
     * A null fix leaves the bean at its defaults; otherwise the adcode is stored as cityCode.
     */
    public BDLocBean(BDLocation location) {
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            city = location.getCity();
            cityCode = location.getAdCode();
            province = location.getProvince();
            district = location.getDistrict();
            town = location.getTown();
            street = location.getStreet();
            // Uses the null-safe getters, so a missing town or street adds nothing rather than the
            // text "null".
            name = getTown() + getStreet();
            address = getProvince() + getCity()
                    + getDistrict() + getTown()
                    + getStreet();

        }
    }

    private double longitude;
    private double latitude;
    private String city;
    private String cityCode;
    private String province;
    private String district;
    private String town;
    private String street;
    private String name;
    private String address;

    public String getProvince() {
        return province == null ? "" : province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityCode() {
        return cityCode == null ? "" : cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean hasCity() {
        return !TextUtils.isEmpty(city);
    }

    public String getDistrict() {
        return district == null ? "" : district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTown() {
        return town == null ? "" : town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getStreet() {
        return street == null ? "" : street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * An empty or null name yields town plus street, each empty when null; a POI-built bean sets
     * neither, so its fallback is an empty string.
     */
    public String getName() {
        if (TextUtils.isEmpty(name)) {
            return this.getTown() + this.getStreet();
        } else {
            return name;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Any exception from the conversion is printed and turns into a null result, so callers must
     * check for null. The raw city, cityCode and province fields are passed on and may themselves
     * be null.
     */
    public BDWgsBean getBDWgsBean() {
        try {
            GpsBean wgsBean = PositionUtils.gcj02ToGps84(longitude, latitude);
            return new BDWgsBean(wgsBean.getWgLon(), wgsBean.wgLat, city, cityCode, province);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BDLocBean that = (BDLocBean) o;
        return Double.compare(that.latitude, latitude) == 0 && Double.compare(that.longitude, longitude) == 0 && Objects.equals(city, that.city) && Objects.equals(cityCode, that.cityCode) && Objects.equals(province, that.province) && Objects.equals(district, that.district) && Objects.equals(town, that.town) && Objects.equals(street, that.street) && Objects.equals(name, that.name) && Objects.equals(address, that.address);
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude, city, cityCode, province, district, town, street, name, address);
    }
}
