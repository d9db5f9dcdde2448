/*
 * Serializable monthly income total. getDate returns an empty string for a missing month, and
 * amount stays 0 when absent.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 收益明细的月度合计
 */
public class IncomeMonthBean implements Serializable {
    private String date;//月份，与 IncomeListBean.billDate 对应
    private double amount;//当月合计

    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
