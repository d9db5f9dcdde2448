/*
 * Bundles a list of IncomeMonthBean amounts, an order count and a list of IncomeListBean orders;
 * both list getters return the field as is, so either may be null.
 */
package com.tortavo.huafen.bean;

import java.util.List;

public class EarnDetailBean {

    private List<IncomeMonthBean> amounts;
    private int count;
    private List<IncomeListBean> orders;

    public List<IncomeMonthBean> getAmounts() {
        return amounts;
    }

    public void setAmounts(List<IncomeMonthBean> amounts) {
        this.amounts = amounts;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<IncomeListBean> getOrders() {
        return orders;
    }

    public void setOrders(List<IncomeListBean> orders) {
        this.orders = orders;
    }
}
