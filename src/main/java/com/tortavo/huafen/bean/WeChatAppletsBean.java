/*
 * Carries a user name and a path, and both getters return an empty string in place of null.
 */
package com.tortavo.huafen.bean;

/**
 * 微信小程序信息
 */

public class WeChatAppletsBean {
    private String userName;
    private String path;

    public String getPath() {
        return path == null ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
