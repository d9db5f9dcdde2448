// Stand-in for the Baidu search SDK's PoiInfo (a server's POI record): one place with name, address, city, province, district (area) and location.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Plain holder that StubPoiStore.Entry.toPoiInfo fills; any field left unset stays null, and the
 * district is kept as area.
 */
public class PoiInfo {
    private String name;
    private String address;
    private String city;
    private String province;
    private String area;
    private LatLng location;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
    public LatLng getLocation() { return location; }
    public void setLocation(LatLng location) { this.location = location; }

    @Override
    public String toString() {
        return "PoiInfo{name=" + name + ", address=" + address + ", city=" + city + ", area=" + area
                + ", location=" + location + "}";
    }
}
