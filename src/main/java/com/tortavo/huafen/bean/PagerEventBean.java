/*
 * Carries a page request event. Every constructor sets a page id and a page type, and the
 * overloads differ in which optional fields they also fill: title, subheading, picture URL, buy
 * time or cid. Fields the chosen constructor does not take stay null until a setter is called. The
 * getters return them unchanged, so a receiver sees null for anything the sender did not supply.
 */
package com.tortavo.huafen.bean;

/**
 * 页面请求事件数据实体类
 */
public class PagerEventBean {

    private String pagerId; //页面id
    private String cid;
    private String title;   //标题
    private String subheading;   //副标题
    private int pagerType;   //页面类型
    private String picUrl;   //图片地址

    private String buyTime;   //选择截止时间

    public PagerEventBean(String pagerId, String title, int pagerType, String subheading) {
        this.pagerId = pagerId;
        this.title = title;
        this.pagerType = pagerType;
        this.subheading = subheading;
    }

    public PagerEventBean(String pagerId, String title, int pagerType, String subheading,String picUrl) {
        this.pagerId = pagerId;
        this.title = title;
        this.pagerType = pagerType;
        this.subheading = subheading;
        this.picUrl = picUrl;
    }

    /**
     * Takes buyTime before pagerType, unlike the four-argument overload above, which takes
     * subheading last. With (String, String, String, int) against (String, String, int, String),
     * where the int sits decides which field the third string fills.
     */
    public PagerEventBean(String pagerId, String title,String buyTime, int pagerType) {
        this.pagerId = pagerId;
        this.title = title;
        this.pagerType = pagerType;
        this.buyTime = buyTime;
    }

    public PagerEventBean(String pagerId, String title, int pagerType) {
        this.pagerId = pagerId;
        this.title = title;
        this.pagerType = pagerType;
    }

    public PagerEventBean(String pagerId,  int pagerType) {
        this.pagerId = pagerId;
        this.pagerType = pagerType;
    }

    /**
     * Puts cid after pagerType, and leaves the title null.
     */
    public PagerEventBean(String pagerId, int pagerType, String cid) {
        this.pagerId = pagerId;
        this.pagerType = pagerType;
        this.cid = cid;
    }

    public String getPagerId() {
        return pagerId;
    }

    public void setPagerId(String pagerId) {
        this.pagerId = pagerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPagerType() {
        return pagerType;
    }

    public void setPagerType(int pagerType) {
        this.pagerType = pagerType;
    }

    public String getSubheading() {
        return subheading;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

}
