/*
 * Groups four device identifiers: deviceId, regId, oaId and androidId. Every getter returns an
 * empty string for a null field, so an unset identifier cannot be told apart from one set to an
 * empty string.
 */
package com.tortavo.huafen.bean;

public class DeviceIdJsonBean {
    private String deviceId;
    private String regId;
    private String oaId;
    private String androidId;

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getRegId() {
        return regId == null ? "" : regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getOaId() {
        return oaId == null ? "" : oaId;
    }

    public void setOaId(String oaId) {
        this.oaId = oaId;
    }

    public String getAndroidId() {
        return androidId == null ? "" : androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }
}
