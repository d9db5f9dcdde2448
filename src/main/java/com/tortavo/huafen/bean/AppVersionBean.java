/*
 * Describes an available app version: its version number, a tip message, a download URL and an
 * integer type. The three predicates map type to must (1), warn (2) and skip (0); any other type
 * value makes all three false.
 */
package com.tortavo.huafen.bean;

import com.tortavo.huafen.utils.SystemUtils;

public class AppVersionBean {
    private int currVersion;
    private String tipsMsg;
    private int type;
    private String androidDownloadUrl;

    public int getCurrVersion() {
        return currVersion;
    }

    public void setCurrVersion(int currVersion) {
        this.currVersion = currVersion;
    }

    public String getTipsMsg() {
        return tipsMsg == null ? "" : tipsMsg;
    }

    public void setTipsMsg(String tipsMsg) {
        this.tipsMsg = tipsMsg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAndroidDownloadUrl() {
        return androidDownloadUrl == null ? "" : androidDownloadUrl;
    }

    public void setAndroidDownloadUrl(String androidDownloadUrl) {
        this.androidDownloadUrl = androidDownloadUrl;
    }

    public boolean isMust() {
        return type == 1;
    }

    public boolean isWarn() {
        return type == 2;
    }

    public boolean isSkip() {
        return type == 0;
    }

    //判断版本
    public boolean isNew() {
        // Compares against the installed build through SystemUtils.getVersionCode(); for example,
        // currVersion 12 against an installed 11 is new, and equal values are not.
        return currVersion > SystemUtils.getVersionCode();
    }
}
