/*
 * Carries one money record: amounts, a numeric mode, a status string, apply and success
 * timestamps, a message and an order id. The string getters return an empty string in place of
 * null, so isFail and other callers can compare without null checks. getTime picks a single
 * timestamp from the two stored ones, and getModeName turns the mode code into a label.
 */
package com.tortavo.huafen.bean;

public class RecordBean {

    private String name;
    private String remark;
    private double sum;
    private int mode;
    private long successTime;
    private double withdrawAmount;
    private String status;
    private long applyTime;
    private String msg;
    private String orderId;

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public long getSuccessTime() {
        return successTime;
    }

    public void setSuccessTime(long successTime) {
        this.successTime = successTime;
    }

    public double getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getStatus() {
        return status==null?"":status;
    }

    /**
     * This is a case-sensitive exact match on "Fail"; a null status reads as empty through
     * getStatus, so the method returns false rather than throwing.
     */
    public boolean isFail(){
        return getStatus().equals("Fail");
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public String getMsg() {
        return msg==null?"":msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOrderId() {
        return orderId==null?"":orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    // Success time when set, otherwise the apply time
    public long getTime(){
        // Only a positive success time wins: with successTime 0 and applyTime 500, the result is
        // 500.
        if(successTime>0){
            return successTime;
        }
        return applyTime;
    }

    /**
     * Codes 1 to 4 each have their own label; code 3's label differs from the one returned for
     * every unmatched code, including the field's default 0.
     */
    public String getModeName(){
        switch (mode){
            case 1:
                return "淘宝";
            case 2:
                return "速麦淘";
            case 3:
                return "其他";
            case 4:
                return "团长";
            default:
                return "其他类型";
        }
    }
}
