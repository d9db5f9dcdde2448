/*
 * Carries a single invite URL; the getter returns an empty string instead of null.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 首页代理邀请
 */
public class HomeAgentInviteBean implements Serializable {

    private String url;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
