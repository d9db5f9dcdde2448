/*
 * Holds a user's profile, balance, fan and commission figures as plain fields with matching
 * getters and setters. Unlike several other beans here, none of its getters returns an empty
 * string in place of null, so callers must handle null strings themselves. Numeric fields stay 0
 * until set. Setters store any value without range checks, including on the flag fields whose
 * meanings are noted in their comments.
 */
package com.tortavo.huafen.bean;

public class RegUserInfoBean {

    private String headerImg;
    private String role;
    private String code;
    private String nickName;
    private String openid;
    private String mobile;
    /**
     * This is stored as a String while the other money totals are doubles, so it passes through as
     * received and any arithmetic needs parsing first.
     */
    private String balanceSum;
    private double allSum;
    private double todaySum;
    private int funs;
    /**
     * Daily counters come in today and yesterday pairs, as do the commission fields below; nothing
     * here links one to the other or rolls one into the other.
     */
    private int todayCount;
    private int yestdCount;
    private double preSettlement;
    /**
     * This is a plain long timestamp that stays 0 until set, since no default is assigned.
     */
    private long createTime;
    private double preCommission;
    private double curCommission;
    private double todayCommission;
    private double yestdCommission;
    private String aliNo;
    private String realName;
    private int isReceiveIncome;//0包含非新增粉丝  1只包含新增粉丝
    private int isReceiveFuns;//0包含新增送的粉丝    1不包含新增送的粉丝

    /**
     * userTagStatus and userTags are set independently; nothing in this class keeps the status at
     * 1 only when the tag list is non-empty, so callers should read both.
     */
    private int userTagStatus; // 0:无id组，1:有id组
    private String userTags; //身份id组，多个使用英文逗号分隔

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getAliNo() {
        return aliNo;
    }

    public void setAliNo(String aliNo) {
        this.aliNo = aliNo;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBalanceSum() {
        return balanceSum;
    }

    public void setBalanceSum(String balanceSum) {
        this.balanceSum = balanceSum;
    }

    public double getAllSum() {
        return allSum;
    }

    public void setAllSum(double allSum) {
        this.allSum = allSum;
    }

    public double getTodaySum() {
        return todaySum;
    }

    public void setTodaySum(double todaySum) {
        this.todaySum = todaySum;
    }

    public int getFuns() {
        return funs;
    }

    public void setFuns(int funs) {
        this.funs = funs;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }

    public int getYestdCount() {
        return yestdCount;
    }

    public void setYestdCount(int yestdCount) {
        this.yestdCount = yestdCount;
    }

    public double getPreSettlement() {
        return preSettlement;
    }

    public void setPreSettlement(double preSettlement) {
        this.preSettlement = preSettlement;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getPreCommission() {
        return preCommission;
    }

    public void setPreCommission(double preCommission) {
        this.preCommission = preCommission;
    }

    public double getCurCommission() {
        return curCommission;
    }

    public void setCurCommission(double curCommission) {
        this.curCommission = curCommission;
    }

    public double getTodayCommission() {
        return todayCommission;
    }

    public void setTodayCommission(double todayCommission) {
        this.todayCommission = todayCommission;
    }

    public double getYestdCommission() {
        return yestdCommission;
    }

    public void setYestdCommission(double yestdCommission) {
        this.yestdCommission = yestdCommission;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Returns the raw flag value; when never set it is 0, which per the field comment means fans
     * that are not new are included.
     */
    public int getIsReceiveIncome() {
        return isReceiveIncome;
    }

    public void setIsReceiveIncome(int isReceiveIncome) {
        this.isReceiveIncome = isReceiveIncome;
    }

    /**
     * This is 0 when never set, the case the field comment lists first.
     */
    public int getIsReceiveFuns() {
        return isReceiveFuns;
    }

    public void setIsReceiveFuns(int isReceiveFuns) {
        this.isReceiveFuns = isReceiveFuns;
    }

    public int getUserTagStatus() {
        return userTagStatus;
    }

    public void setUserTagStatus(int userTagStatus) {
        this.userTagStatus = userTagStatus;
    }

    /**
     * Returns the raw comma-separated string, possibly null; splitting it into ids is left to
     * callers.
     */
    public String getUserTags() {
        return userTags;
    }

    public void setUserTags(String userTags) {
        this.userTags = userTags;
    }
}
