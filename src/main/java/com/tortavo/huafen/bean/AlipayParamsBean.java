/*
 * Pairs the appId and pid strings; each getter returns an empty string in place of null, so
 * callers never see null.
 */
package com.tortavo.huafen.bean;

public class AlipayParamsBean {
    private String appId;
    private String pid;

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPid() {
        return pid == null ? "" : pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
