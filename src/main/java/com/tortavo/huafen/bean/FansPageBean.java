/*
 * Holds one url string, set through either constructor or the setter; getUrl returns an empty
 * string for null.
 */
package com.tortavo.huafen.bean;

public class FansPageBean {
    private String url;

    public FansPageBean(String url) {
        this.url = url;
    }

    public FansPageBean() {
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
