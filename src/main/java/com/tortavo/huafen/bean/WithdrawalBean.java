/*
 * Pairs a numeric balance with a WithdrawalCardBean. The balance is a double rather than text, and
 * getBalanceSumStr hands it to setormatPrice without a currency sign.
 */
package com.tortavo.huafen.bean;

import com.tortavo.huafen.utils.StringUtils;

import java.io.Serializable;

/**
 * 提现基本数据
 */

public class WithdrawalBean implements Serializable {

    private double balance_sum;
    private WithdrawalCardBean user_bank_card;

    public double getBalance_sum() {
        return balance_sum;
    }

    public void setBalance_sum(double balance_sum) {
        this.balance_sum = balance_sum;
    }

    /**
     * Returned as stored, so it is null when no card was set; callers must check before reading
     * from it.
     */
    public WithdrawalCardBean getUser_bank_card() {
        return user_bank_card;
    }

    public void setUser_bank_card(WithdrawalCardBean user_bank_card) {
        this.user_bank_card = user_bank_card;
    }

    public String getBalanceSumStr(){
        return StringUtils.setormatPrice(balance_sum);
    }

}
