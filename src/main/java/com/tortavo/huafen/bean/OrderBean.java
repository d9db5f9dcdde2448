/*
 * Holds one order entry: mostly strings whose getters map null to an empty string, plus a numeric
 * amount. hasLabelType reports whether a label code is present. getSignupIdStr builds the prefixed
 * registration-number text.
 */
package com.tortavo.huafen.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class OrderBean implements Serializable {

    private String signupId;    //报名编号
    /**
     * Defaults to 0.0 when the value is absent, which cannot be told apart from a real zero. The
     * label or activity fields are what tell the cases apart.
     */
    private double amount;       //订单实际支付金额（不含赠送的劵而充值的价格，如果使用劵支付，有改金额为0，可用活动标签进行判断订单类型）
    private String activityInfo;//活动信息 ""时无活动
    private String labelType;//标签类型：lz凌赠(送积分金额超出实付一半)，lj零佣(实付金额没有佣金)，lh零货(实付金额没有货款)，ld零代(实付金额没有代运营保证金)
    private String rejectReason;//拒绝原因
    private String auditTime;  //审核时间
    private String storeName;//渠道名称
    private String storePic;//渠道图片
    private String balanceTimeName;//渐变时间名称
    private String breachTime; //违约结束时间（已开通的赎地合作，有该字段 则可以进行违约）

    public String getSignupId() {
        return signupId == null ? "" : signupId;
    }

    public void setSignupId(String signupId) {
        this.signupId = signupId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRejectReason() {
        return rejectReason == null ? "" : rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getBalanceTimeName() {
        return balanceTimeName == null ? "" : balanceTimeName;
    }

    public void setBalanceTimeName(String balanceTimeName) {
        this.balanceTimeName = balanceTimeName;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePic() {
        return storePic == null ? "" : storePic;
    }

    public void setStorePic(String storePic) {
        this.storePic = storePic;
    }

    public String getActivityInfo() {
        return activityInfo == null ? "" : activityInfo;
    }

    public void setActivityInfo(String activityInfo) {
        this.activityInfo = activityInfo;
    }

    public String getLabelType() {
        return labelType == null ? "" : labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    /**
     * Reads the raw field, so both null and an empty string give false. getLabelType returns an
     * empty string in either case, so this method is the check to make before branching on the
     * code.
     */
    public boolean hasLabelType() {
        return !TextUtils.isEmpty(labelType);
    }

    public String getAuditTime() {
        return auditTime == null ? "" : auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    /**
     * The prefix always ends with a space. For example, a null signupId gives the prefix and its
     * trailing space with nothing after it.
     */
    public String getSignupIdStr() {
        return "报名编号 " + getSignupId();
    }

    public String getBreachTime() {
        return breachTime == null ? "" : breachTime;
    }

    public void setBreachTime(String breachTime) {
        this.breachTime = breachTime;
    }
}
