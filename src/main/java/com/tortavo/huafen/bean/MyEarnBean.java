/*
 * Holds the figures for an earnings summary as strings, each kept as received, with no arithmetic
 * done here. Every getter maps a null field to an empty string, so a missing figure shows as blank
 * rather than "null". Callers that need numbers must parse the text themselves and handle the
 * empty case.
 */
package com.tortavo.huafen.bean;

/**
 * 我的收益详情
 */
public class MyEarnBean {

    private String copyWriting;//文案文字
    private String todayCommission;//今日预计收益
    private String yesterdayCommission;//昨日预计收益
    private String lastMonthCommission;//上月预计收益
    private String monthCommission;//本月预计收益
    private String allCommission;//累计收益
    /**
     * The balance is stored beside the commission totals but is not derived from them here, since
     * every field is set on its own.
     */
    private String balance;//我的余额
    private String waitCommission;//待结算收益

    public String getCopyWriting() {
        return copyWriting == null ? "" : copyWriting;
    }

    public void setCopyWriting(String copyWriting) {
        this.copyWriting = copyWriting;
    }

    /**
     * An empty result means the value was absent, not zero. For example, Double.parseDouble on it
     * throws NumberFormatException instead of giving 0.
     */
    public String getTodayCommission() {
        return todayCommission == null ? "" : todayCommission;
    }

    public void setTodayCommission(String todayCommission) {
        this.todayCommission = todayCommission;
    }

    public String getYesterdayCommission() {
        return yesterdayCommission == null ? "" : yesterdayCommission;
    }

    public void setYesterdayCommission(String yesterdayCommission) {
        this.yesterdayCommission = yesterdayCommission;
    }

    public String getLastMonthCommission() {
        return lastMonthCommission == null ? "" : lastMonthCommission;
    }

    public void setLastMonthCommission(String lastMonthCommission) {
        this.lastMonthCommission = lastMonthCommission;
    }

    public String getMonthCommission() {
        return monthCommission == null ? "" : monthCommission;
    }

    public void setMonthCommission(String monthCommission) {
        this.monthCommission = monthCommission;
    }

    public String getAllCommission() {
        return allCommission == null ? "" : allCommission;
    }

    public void setAllCommission(String allCommission) {
        this.allCommission = allCommission;
    }

    public String getBalance() {
        return balance == null ? "" : balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getWaitCommission() {
        return waitCommission == null ? "" : waitCommission;
    }

    public void setWaitCommission(String waitCommission) {
        this.waitCommission = waitCommission;
    }
}
