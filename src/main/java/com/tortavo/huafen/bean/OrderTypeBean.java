/*
 * Serializable order tab with a numeric type and a display name. Type 1 (settled) matches neither
 * helper, so isWaitType and isFailType both return false for it.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 订单类型：0 待结算，1 已结算，-1 已失效（请求时作为 balanceFlag）
 */
public class OrderTypeBean implements Serializable {
    private int type;
    private String name;

    public OrderTypeBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * 待结算
     */
    public boolean isWaitType() {
        return type == 0;
    }

    /**
     * 已失效
     */
    public boolean isFailType() {
        return type == -1;
    }
}
