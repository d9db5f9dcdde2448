/*
 * Describes one request host choice: a display name, the address string and a selection flag for
 * the list view. Getters may return null, and nothing here keeps only one host selected.
 */
package com.tortavo.huafen.bean;

/**
 * 当前请求地址bean
 */

public class HostBean {
    private String hostName;//显示环境名称
    private String hostStr; //请求接口环境地址
    private boolean isSelect;//用于显示选中框

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostStr() {
        return hostStr;
    }

    public void setHostStr(String hostStr) {
        this.hostStr = hostStr;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
