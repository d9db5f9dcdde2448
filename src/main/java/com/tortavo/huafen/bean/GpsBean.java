/*
 * Longitude and latitude pair. The constructor takes longitude first, and the protected fields are
 * open to subclasses.
 */
package com.tortavo.huafen.bean;

/**
 * 经纬度
 */
public class GpsBean {
    protected double wgLon;
    protected double wgLat;

    public GpsBean(double wgLon, double wgLat) {
        this.wgLon = wgLon;
        this.wgLat = wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }

    public double getWgLat() {
        return wgLat;
    }
}
