/*
 * Holds three amounts as text plus an int count and a text, all with null-safe getters. Only
 * getAllStr prefixes "￥"; getYrzStr and getDrzStr return the setormatPrice result alone.
 */
package com.tortavo.huafen.bean;

import com.tortavo.huafen.utils.StringUtils;

import java.io.Serializable;

/**
 * 红包数量
 */

public class UserRedbagBean implements Serializable{
    private String all;
    private String yrz;
    private String drz;
    private int count;
    private String text;

    public String getYrz(){
        return yrz == null ? "" : yrz;
    }

    public void setYrz(String yrz){
        this.yrz = yrz;
    }
    public String getDrz(){
        return drz == null ? "" : drz;
    }

    public void setDrz(String drz) {
        this.drz = drz;
    }

    public String getAll() {
        return all == null ? "" : all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Reads the field directly rather than through getYrz, so a null here reaches setormatPrice
     * unchanged; the same holds for getDrzStr and getAllStr.
     */
    public String getYrzStr(){
        return StringUtils.setormatPrice(yrz);
    }

    public String getDrzStr() {
        return StringUtils.setormatPrice(drz);
    }

    public String getAllStr() {
        return "￥" + StringUtils.setormatPrice(all);
    }
}
