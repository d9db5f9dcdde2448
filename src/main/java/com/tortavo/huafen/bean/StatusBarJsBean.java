/*
 * Status bar style flag sent by the H5 page; false when absent.
 */
package com.tortavo.huafen.bean;

/**
 * H5 设置状态栏样式
 */
public class StatusBarJsBean {
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
