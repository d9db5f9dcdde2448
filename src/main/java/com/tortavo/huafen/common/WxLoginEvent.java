/*
 * Carries one code string, set once at construction, as an event object.
 */
package com.tortavo.huafen.common;

public class WxLoginEvent {
    private String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
