/*
 * Carries one nickname string; the getter returns an empty string in place of null.
 */
package com.tortavo.huafen.bean;

public class AlipayInfoBean {
    private String alipayNickName;

    public String getAlipayNickName() {
        return alipayNickName == null ? "" : alipayNickName;
    }

    public void setAlipayNickName(String alipayNickName) {
        this.alipayNickName = alipayNickName;
    }
}
