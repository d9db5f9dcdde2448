/*
 * Holds one application record: the applicant's profile, a store's name, address, coordinates and
 * business licence, and a numeric status. Each String getter returns an empty string when its
 * field is null, so views can bind the values directly. The int status is read as it is by
 * getStatus and isFailStatus. getRejectReasonStr builds its label from the null-safe getter, so a
 * missing reason yields the label alone.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 申请信息
 */

public class UserApplyInfoBean implements Serializable {
    /**
     * A plain int, so it reads 0 until setStatus is called, and isFailStatus compares against it.
     */
    private int status;
    private String chiefId;
    private String headerImg;
    private String nickName;
    private String mobile;
    private String name;
    private String applyTime;
    private String auditTime;
    private String contactMobile;
    private String storeName;
    private String storeAddress;
    /**
     * Coordinates are kept as text, so any distance or map use must parse them first.
     */
    private String longitude;
    private String latitude;
    private String businessLicense;
    private String rejectReason;

    /**
     * The setters store whatever they are given, null included, so the null-to-empty swap in every
     * String getter happens on each read, not on write.
     */
    public String getChiefId() {
        return chiefId == null ? "" : chiefId;
    }

    public void setChiefId(String chiefId) {
        this.chiefId = chiefId;
    }

    public String getHeaderImg() {
        return headerImg == null ? "" : headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getApplyTime() {
        return applyTime == null ? "" : applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getAuditTime() {
        return auditTime == null ? "" : auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRejectReason() {
        return rejectReason == null ? "" : rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    /**
     * True only when status is exactly 4; every other value, including the default 0, gives false.
     */
    public boolean isFailStatus() {
        return status == 4;
    }

    /**
     * Uses getRejectReason rather than the field, so a null reason gives "驳回原因：" with nothing
     * after it instead of the text "null".
     */
    public String getRejectReasonStr() {
        return "驳回原因：" + getRejectReason();
    }
}
