/*
 * Holds a single default invite code that callers set and read back.
 */
package com.tortavo.huafen.bean;

public class DefaultInviteCodeBean {

    private String defaultInviteCode;

    public String getDefaultInviteCode() {
        // An unset or null code reads back as an empty string, so callers never get null.
        return defaultInviteCode == null ? "" : defaultInviteCode;
    }

    public void setDefaultInviteCode(String defaultInviteCode) {
        this.defaultInviteCode = defaultInviteCode;
    }
}
