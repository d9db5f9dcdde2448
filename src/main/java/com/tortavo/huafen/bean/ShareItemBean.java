/*
 * Describes one share option by a numeric id, an int resource id and a display name; the
 * constructor requires all three, and setters can change them afterwards.
 */
package com.tortavo.huafen.bean;

public class ShareItemBean {

    private int shareId;
    private int resId;
    private String shareName;

    public ShareItemBean(int shareId, int resId, String shareName) {
        this.shareId = shareId;
        this.resId = resId;
        this.shareName = shareName;
    }

    public int getShareId() {
        return shareId;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }
}
