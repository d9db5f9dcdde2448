/*
 * Holds one income-list row. Its fields cover plain records (date and amount), withdrawal
 * statistics (billDate and the sums) and frozen amounts (remark and infoDate). String getters turn
 * null into an empty string, and the double fields read 0.0 when never set.
 */
package com.tortavo.huafen.bean;

public class IncomeListBean {
    private String date;//时间
    private String amount;//金额
    //收益统计
    private String billDate;//交易时间
    /**
     * The three sums are stored separately, and nothing here checks that befSum minus curSum
     * equals aftSum. For 100.0 before and 30.0 withdrawn, the caller must set aftSum to 70.0
     * itself.
     */
    private double befSum;//提现前总金额
    private double aftSum;//提现后总金额
    private double curSum;//本次提现
    private double monthAmount;//月累计收益
    //冻结金额
    private String remark;//备注
    /**
     * Start and end times arrive together as one string, and nothing here splits them.
     */
    private String infoDate;//开始时间 ---结束时间

    public double getMonthAmount() {
        return monthAmount;
    }

    public void setMonthAmount(double monthAmount) {
        this.monthAmount = monthAmount;
    }

    public double getBefSum() {
        return befSum;
    }

    public void setBefSum(double befSum) {
        this.befSum = befSum;
    }

    public double getAftSum() {
        return aftSum;
    }

    public void setAftSum(double aftSum) {
        this.aftSum = aftSum;
    }

    public double getCurSum() {
        return curSum;
    }

    public void setCurSum(double curSum) {
        this.curSum = curSum;
    }

    public String getBillDate() {
        return billDate == null ? "" : billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInfoDate() {
        return infoDate == null ? "" : infoDate;
    }

    public void setInfoDate(String infoDate) {
        this.infoDate = infoDate;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount == null ? "" : amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
