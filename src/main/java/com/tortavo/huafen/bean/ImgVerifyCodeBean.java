/*
 * Carries a captcha image as a Base64 string; the getter returns an empty string instead of null.
 */
package com.tortavo.huafen.bean;

/**
 * 图形验证码
 */
public class ImgVerifyCodeBean {
    private String imgBase64;

    public String getImgBase64() {
        return imgBase64 == null ? "" : imgBase64;
    }

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }
}
