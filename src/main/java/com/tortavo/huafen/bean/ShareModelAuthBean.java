/*
 * Holds the server's answer for one share mode: the share URL and short URL, whether authorization
 * has happened, the URL to authorize at, and tip text. isAuth reduces the integer authorization
 * flag to a boolean; the other members only store and return values.
 */
package com.tortavo.huafen.bean;

public class ShareModelAuthBean {

    // 分享模式 (对应请求参数中的model)
    // 团长现金权益 LEADER_CASH
    // 授权淘客 AUTH_TAOKE
    private String model;

    // 分享模式对应的URL，如果该URL是长连接，则shortUrl存放的是短连接
    private String shareUrl;

    // 是否已经授权:1-是，0-否
    private int isAuthorize;

    // 授权URL
    private String authUrl;

    // 提示标题
    private String tipsTitle;

    // 提示内容
    private String tipsContent;

    // 分享的短链接
    private String shortUrl;

    /**
     * True only for exactly 1; 0, which is the default when the field is never set, and any other
     * value all count as not authorized.
     */
    public boolean isAuth(){
        return isAuthorize==1;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getIsAuthorize() {
        return isAuthorize;
    }

    public void setIsAuthorize(int isAuthorize) {
        this.isAuthorize = isAuthorize;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public String getTipsTitle() {
        return tipsTitle;
    }

    public void setTipsTitle(String tipsTitle) {
        this.tipsTitle = tipsTitle;
    }

    public String getTipsContent() {
        return tipsContent;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }
}
