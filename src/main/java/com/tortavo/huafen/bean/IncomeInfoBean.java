/*
 * Holds one period's promotion income, sales amount and order count as strings; the two Str
 * getters add a yuan sign to the formatted amounts for display.
 */
package com.tortavo.huafen.bean;

import com.tortavo.huafen.utils.StringUtils;

import java.io.Serializable;

/**
 * 推广收益
 */
public class IncomeInfoBean implements Serializable {

    private String extend_amount;
    private String sales_amount;
    private String order_num;

    public String getExtend_amount() {
        return extend_amount;
    }

    /**
     * Passes the raw field, possibly null, to StringUtils.setormatPrice and prepends "¥" to the
     * result.
     */
    public String getExtendAmountStr() {
        return "¥" + StringUtils.setormatPrice(extend_amount);
    }

    public void setExtend_amount(String extend_amount) {
        this.extend_amount = extend_amount;
    }

    public String getSales_amount() {
        return sales_amount;
    }

    public String getSalesAmountStr() {
        return "¥" + StringUtils.setormatPrice(sales_amount);
    }

    public void setSales_amount(String sales_amount) {
        this.sales_amount = sales_amount;
    }

    /**
     * The order count is returned unformatted and may be null.
     */
    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }
}
