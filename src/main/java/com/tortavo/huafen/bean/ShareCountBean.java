/*
 * Wraps a single share total count, which is 0 until set.
 */
package com.tortavo.huafen.bean;

public class ShareCountBean {

    private int shareTotal;

    public int getShareTotal() {
        return shareTotal;
    }

    public void setShareTotal(int shareTotal) {
        this.shareTotal = shareTotal;
    }
}
