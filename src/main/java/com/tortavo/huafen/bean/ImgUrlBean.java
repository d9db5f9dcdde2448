/*
 * Carries one image URL returned by the server; every read passes the stored value through
 * StringUtils.addHttp.
 */
package com.tortavo.huafen.bean;

import com.tortavo.huafen.utils.StringUtils;

/**
 * 服务器放回图片url
 */

public class ImgUrlBean {
    @Override
    public String toString() {
        return "ImgUrlBean{" +
                "imgUrl='" + imgUrl + '\'' +
                '}';
    }

    /**
     * Starts as an empty string, but setImgUrl can still store null.
     */
    private String imgUrl = "";

    public String getImgUrl() {
        return StringUtils.addHttp(imgUrl);
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
