/*
 * Holds the page address for one activity. getUrl returns an empty string when none was sent.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 活动页面跳转地址
 */
public class ShopActivityUrlBean implements Serializable {
    private String url;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
