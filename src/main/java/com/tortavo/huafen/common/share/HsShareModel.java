/*
 * Serializable holder for share content: titles, a picture, user status, invite text, link URL,
 * link title and info, and a background image. Each getter returns the stored field as is, so null
 * stays null, except getPic, which passes the value through StringUtils.addHttp on each read.
 */
package com.tortavo.huafen.common.share;

import com.tortavo.huafen.utils.StringUtils;

import java.io.Serializable;

public class HsShareModel implements Serializable {

    /**
     * All fields start as null until set, and no getter here substitutes an empty string.
     */
    private String typeTitle;
    private String title;
    private String pic;
    private String userStatus;
    private String inviteInfo;
    private String linkUrl;
    private String bgImgUrl;
    private String linkTitle;
    private String linkInfo;

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        // Only pic goes through addHttp; bgImgUrl and linkUrl are returned exactly as they were
        // set.
        return StringUtils.addHttp(pic);
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getInviteInfo() {
        return inviteInfo;
    }

    public void setInviteInfo(String inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkInfo() {
        return linkInfo;
    }

    public void setLinkInfo(String linkInfo) {
        this.linkInfo = linkInfo;
    }
}
