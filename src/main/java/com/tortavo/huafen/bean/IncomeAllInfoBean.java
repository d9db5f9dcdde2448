/*
 * Groups commission figures for four periods, each as an IncomeInfoBean: the current month, the
 * previous month, today and yesterday. The account balance is kept as a string. The period getters
 * return the raw references, which stay null when no data was set.
 */
package com.tortavo.huafen.bean;

import com.tortavo.huafen.utils.StringUtils;

import java.io.Serializable;

/**
 * 收益总信息
 */
public class IncomeAllInfoBean implements Serializable {

    /**
     * Renaming these fields changes the serialized form, because no serialVersionUID is declared
     * and default Java serialization uses field names.
     */
    private IncomeInfoBean cur_month_commission;
    private IncomeInfoBean pre_month_commission;
    private IncomeInfoBean today_commission;
    private IncomeInfoBean yesterday_commission;

    private String balance_sum;//账户余额

    public IncomeInfoBean getCur_month_commission() {
        return cur_month_commission;
    }

    public void setCur_month_commission(IncomeInfoBean cur_month_commission) {
        this.cur_month_commission = cur_month_commission;
    }

    public IncomeInfoBean getPre_month_commission() {
        return pre_month_commission;
    }

    public void setPre_month_commission(IncomeInfoBean pre_month_commission) {
        this.pre_month_commission = pre_month_commission;
    }

    public IncomeInfoBean getToday_commission() {
        return today_commission;
    }

    public void setToday_commission(IncomeInfoBean today_commission) {
        this.today_commission = today_commission;
    }

    public IncomeInfoBean getYesterday_commission() {
        return yesterday_commission;
    }

    public void setYesterday_commission(IncomeInfoBean yesterday_commission) {
        this.yesterday_commission = yesterday_commission;
    }

    public String getBalance_sum() {
        return balance_sum;
    }

    public void setBalance_sum(String balance_sum) {
        this.balance_sum = balance_sum;
    }

    /**
     * Prepends the yuan sign to whatever StringUtils.setormatPrice returns for the raw balance,
     * which may be null.
     */
    public String getBalanceSumStr() {
        return "¥" + StringUtils.setormatPrice(balance_sum);
    }
}
