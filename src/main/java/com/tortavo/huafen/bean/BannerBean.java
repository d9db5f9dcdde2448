/*
 * Serializable banner or popup ad with a name, an image and a link. Each getter returns an empty
 * string instead of null, so callers can use the value directly.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 轮播图/弹窗广告
 */
public class BannerBean implements Serializable {
    private String name;
    private String pic;//图片地址
    private String url;//点击跳转地址

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic == null ? "" : pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * An empty result is what SkipCommon opens when no link was sent.
     */
    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
