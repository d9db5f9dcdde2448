/*
 * Carries an app name and a path as a Serializable pair. Both getters turn null into an empty
 * string, so callers never see null.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

public class OpenWxJsBean implements Serializable {

    private String appName;
    private String path;

    public String getAppName() {
        return appName == null ? "" : appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
