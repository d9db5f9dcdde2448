/*
 * Holds a single text value, wxNo, whose getter returns an empty string instead of null.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 微信信息实体
 */

public class WxInfoBean implements Serializable {
    private String wxNo;

    public String getWxNo(){
        return wxNo == null ? "" : wxNo;
    }

    public void setWxNo(String wxNo){
        this.wxNo = wxNo;
    }
}
