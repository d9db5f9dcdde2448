/*
 * Wraps a single coupon click URL; its getter returns null when the URL is unset, and toString
 * labels it CouponClickAO.
 */
package com.tortavo.huafen.bean;

public class CouponClickBean {
    private String couponClickUrl;

    public String getCouponClickUrl() {
        return couponClickUrl;
    }

    public void setCouponClickUrl(String couponClickUrl) {
        this.couponClickUrl = couponClickUrl;
    }

    @Override
    public String toString() {
        return "CouponClickAO{" +
                "couponClickUrl='" + couponClickUrl + '\'' +
                '}';
    }
}
