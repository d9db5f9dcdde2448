/*
 * Carries order filter settings: three integer type codes plus a start and an end time string. One
 * constructor takes only the times, the other all five values; setters can change any field
 * afterwards.
 */
package com.tortavo.huafen.bean;

public class EventShopOrderFliterBean {
    private int taobaoOrPeanutType;
    private int orderType;// 订单来源类型(3:拼多多,1:淘宝,2:其它)
    private int channelType;//1我买的0分享赚钱
    private String startTime;
    private String endTime;

    /**
     * Sets only the times, so taobaoOrPeanutType, orderType and channelType stay 0. For
     * channelType that is the share-to-earn value, and 0 is not among orderType's listed codes.
     */
    public EventShopOrderFliterBean(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getTaobaoOrPeanutType() {
        return taobaoOrPeanutType;
    }

    public void setTaobaoOrPeanutType(int taobaoOrPeanutType) {
        this.taobaoOrPeanutType = taobaoOrPeanutType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    /**
     * Sets all five fields at once; there is no range check, so any int is stored as given.
     */
    public EventShopOrderFliterBean(int taobaoOrPeanutType, int orderType, int channelType, String startTime, String endTime) {
        this.taobaoOrPeanutType = taobaoOrPeanutType;
        this.orderType = orderType;
        this.channelType = channelType;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
