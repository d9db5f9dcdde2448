/*
 * Holds one bill row: identifiers and a note as strings, whose getters map null to empty; a set of
 * money amounts as doubles; and two times as longs. There is no logic beyond the accessors. The
 * amounts are not summed or checked against each other here, so any total or split has to be
 * worked out by the caller.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

public class OrderRowsBean implements Serializable  {

    /**
     * getId maps null to an empty string, so an empty result means no id of either kind was set.
     */
    private String id;//账单id 赎地账单传id、转运账单传voucherId
    private String orderCode;//订单编号
    private String orderName;//订单名称
    /**
     * Stored as a double. String.valueOf on a value of ten million or more prints E notation
     * (10000000 gives 1.0E7), so an eight-digit value turned into text directly will not show as
     * the plain digit form the note gives.
     */
    private double billDate;//账单日期(格式：yyyyMMdd)
    /**
     * Every amount is a double that defaults to 0.0 when absent, so a missing amount and a real
     * zero look the same. Doubles also carry binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004, which shows if a sum is printed without formatting.
     */
    private double commissionAmount;//佣金
    private double serviceAmount;//服务费
    private double agentAmount;//代理
    private double chiefAmount;//总监
    private double userAmount;//个人实现
    private double subsideAmount;//补贴
    private double inviterAmount;//邀请补贴
    private double firstAmount;//发展补贴
    /**
     * incomeAmount has no note and is not computed from the other amounts in this class; it holds
     * only what was set.
     */
    private double incomeAmount;
    /**
     * Both times are longs that default to 0 when absent, and this class does not fix their unit.
     */
    private long updateTime;//更新时间
    private long storageTime;//入账时间
    private String note;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode == null ? "" : orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderName() {
        return orderName == null ? "" : orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public double getBillDate() {
        return billDate;
    }

    public void setBillDate(double billDate) {
        this.billDate = billDate;
    }

    public double getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(double commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public double getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(double serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public double getAgentAmount() {
        return agentAmount;
    }

    public void setAgentAmount(double agentAmount) {
        this.agentAmount = agentAmount;
    }

    public double getChiefAmount() {
        return chiefAmount;
    }

    public void setChiefAmount(double chiefAmount) {
        this.chiefAmount = chiefAmount;
    }

    public double getUserAmount() {
        return userAmount;
    }

    public void setUserAmount(double userAmount) {
        this.userAmount = userAmount;
    }

    public double getSubsideAmount() {
        return subsideAmount;
    }

    public void setSubsideAmount(double subsideAmount) {
        this.subsideAmount = subsideAmount;
    }

    public double getInviterAmount() {
        return inviterAmount;
    }

    public void setInviterAmount(double inviterAmount) {
        this.inviterAmount = inviterAmount;
    }

    public double getFirstAmount() {
        return firstAmount;
    }

    public void setFirstAmount(double firstAmount) {
        this.firstAmount = firstAmount;
    }

    public double getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(double incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getStorageTime() {
        return storageTime;
    }

    public void setStorageTime(long storageTime) {
        this.storageTime = storageTime;
    }

    public String getNote() {
        return note == null ? "" : note;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
