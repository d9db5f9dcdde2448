/*
 * Serializable shop header data: name, image, label, display distance, and sold-out and
 * not-started flags.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 门店信息
 */
public class ShopInfoBean implements Serializable {
    private String storeName;
    private String storeImg;
    private String label;//门店标签
    /**
     * Kept as the server's ready-made text, so the app does no distance math or unit formatting.
     */
    private String distanceShow;//距离，如 1.2km
    /**
     * Set independently of the same-named flags on each ShopActivityBean in the shop's list.
     */
    private boolean saleOut;//活动名额已抢光
    private boolean wait;//活动未开始

    public String getStoreName() {
        // Like every String getter in this class, yields an empty string instead of null.
        return storeName == null ? "" : storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreImg() {
        return storeImg == null ? "" : storeImg;
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDistanceShow() {
        return distanceShow == null ? "" : distanceShow;
    }

    public void setDistanceShow(String distanceShow) {
        this.distanceShow = distanceShow;
    }

    public boolean isSaleOut() {
        return saleOut;
    }

    public void setSaleOut(boolean saleOut) {
        this.saleOut = saleOut;
    }

    public boolean isWait() {
        return wait;
    }

    public void setWait(boolean wait) {
        this.wait = wait;
    }
}
