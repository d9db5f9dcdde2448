/*
 * Holds an authorization flag and a nickname; the nickname getter returns an empty string in place
 * of null.
 */
package com.tortavo.huafen.bean;

public class AlipayBindStatusBean {
    private boolean isAuth;
    private String nickName;


    public boolean isAuth() {
        return isAuth;
    }

    public void setAuth(boolean auth) {
        isAuth = auth;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
