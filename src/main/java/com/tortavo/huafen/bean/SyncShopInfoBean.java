/*
 * Serializable merchant details used to prefill the group-lead application form. Each getter
 * returns an empty string for a missing value.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 同步的商家信息，用于填充团长申请表单
 */
public class SyncShopInfoBean implements Serializable {
    private String name;
    private String contactMobile;
    private String storeName;
    private String storeAddress;
    /**
     * Coordinates are kept as strings. A missing one comes back as "", which Double.parseDouble
     * rejects with NumberFormatException, so check for empty before parsing.
     */
    private String longitude;
    private String latitude;
    /**
     * Image address held as text; an empty string when no license image was sent.
     */
    private String businessLicense;//营业执照图片地址

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactMobile() {
        return contactMobile == null ? "" : contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress == null ? "" : storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getBusinessLicense() {
        return businessLicense == null ? "" : businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }
}
