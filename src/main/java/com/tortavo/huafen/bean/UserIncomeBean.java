/*
 * Holds commission and balance figures as strings. Five of them have a display form: "￥" followed
 * by StringUtils.setormatPrice applied to the raw field. Every field starts as an empty string,
 * but only getUn_withdrawal swaps a null from its setter for ""; the other getters return the
 * stored value. yesterday_commission and thirty_commission have no formatted variant.
 */
package com.tortavo.huafen.bean;

import com.tortavo.huafen.utils.StringUtils;

import java.io.Serializable;

/**
 * 佣金数据实体
 */

public class UserIncomeBean implements Serializable {
    /**
     * Set to "" up front so a bean built without these keys still holds non-null values; a setter
     * call with null overrides that.
     */
    private String cur_month_commission = "";
    private String yesterday_commission = "";
    private String balance_sum = "";
    private String today_commission = "";
    private String thirty_commission = "";
    private String pre_month_commission = "";
    private String un_withdrawal = "";

    public String getCur_month_commission() {
        return cur_month_commission;
    }

    public void setCur_month_commission(String cur_month_commission) {
        this.cur_month_commission = cur_month_commission;
    }

    public String getYesterday_commission() {
        return yesterday_commission;
    }

    public void setYesterday_commission(String yesterday_commission) {
        this.yesterday_commission = yesterday_commission;
    }

    public String getBalance_sum() {
        return balance_sum;
    }

    public void setBalance_sum(String balance_sum) {
        this.balance_sum = balance_sum;
    }

    public String getToday_commission() {
        return today_commission;
    }

    public void setToday_commission(String today_commission) {
        this.today_commission = today_commission;
    }

    public String getThirty_commission() {
        return thirty_commission;
    }

    public void setThirty_commission(String thirty_commission) {
        this.thirty_commission = thirty_commission;
    }

    public String getPre_month_commission() {
        return pre_month_commission;
    }

    public void setPre_month_commission(String pre_month_commission) {
        this.pre_month_commission = pre_month_commission;
    }

    public String getUn_withdrawal() {
        return un_withdrawal == null ? "" : un_withdrawal;
    }

    public void setUn_withdrawal(String un_withdrawal) {
        this.un_withdrawal = un_withdrawal;
    }

    /**
     * Each ...Str method passes the field itself to setormatPrice, not its getter, so the null
     * guard in getUn_withdrawal does not apply to getUnWithdrawalStr.
     */
    public String getBalanceSumStr() {
        return "￥" + StringUtils.setormatPrice(balance_sum);
    }

    public String getTodayCommissionStr() {
        return "￥" + StringUtils.setormatPrice(today_commission);
    }

    public String getCurMonthCommissionStr() {
        return "￥" + StringUtils.setormatPrice(cur_month_commission);
    }

    public String getPreMonthCommissionStr() {
        return "￥" + StringUtils.setormatPrice(pre_month_commission);
    }

    public String getUnWithdrawalStr() {
        return "￥" + StringUtils.setormatPrice(un_withdrawal);
    }
}
