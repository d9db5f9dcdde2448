/*
 * Holds a flag, a token and an OpenID, each starting as an empty string. The two status checks
 * compare flag with TextUtils.equals, which accepts null, so a null flag makes both checks return
 * false.
 */
package com.tortavo.huafen.bean;

import android.text.TextUtils;

/**
 * 微信用户信息
 */

public class WxUserInfoBean {

    private String flag = "";
    private String token = "";
    private String OpenID = "";

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpenID() {
        return OpenID;
    }

    public void setOpenID(String OpenID) {
        this.OpenID = OpenID;
    }

    @Override
    public String toString() {
        return "WeiXinInfoAO{" +
                "flag='" + flag + '\'' +
                ", token='" + token + '\'' +
                ", OpenID='" + OpenID + '\'' +
                '}';
    }

    /**
     * True only for flag "3". A flag of "2" selects isNeedBindingPhone instead, and any other
     * value makes both checks false.
     */
    public boolean isLoginSuccess(){
        return TextUtils.equals(flag, "3");
    }

    public boolean isNeedBindingPhone(){
        return TextUtils.equals(flag, "2");
    }
}
