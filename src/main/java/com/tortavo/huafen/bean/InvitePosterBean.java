/*
 * Carries invite-poster data: the share and QR links, the invite code, the sharer's id and
 * picture, a red-packet QR link and the poster templates. Getters replace null with an empty
 * string or a new empty list, except getCodeRedPacketUrl, which returns the field as it is.
 */
package com.tortavo.huafen.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请海报
 */
public class InvitePosterBean {
    private String shareUrl;//分享地址
    private String inviteCodeUrl;//邀请码二维码链接
    private String inviteCode;//邀请码
    private String userId;//分享人id
    private String userPic;//分享人图标
    private String codeRedPacketUrl;//二维码红包链接
    private List<PosterTemplateBean> templateList;//邀请海报模板

    public String getShareUrl() {
        return shareUrl == null ? "" : shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getInviteCodeUrl() {
        return inviteCodeUrl == null ? "" : inviteCodeUrl;
    }

    public void setInviteCodeUrl(String inviteCodeUrl) {
        this.inviteCodeUrl = inviteCodeUrl;
    }

    public String getInviteCode() {
        return inviteCode == null ? "" : inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPic() {
        return userPic == null ? "" : userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public List<PosterTemplateBean> getTemplateList() {
        // A null list gives a fresh empty ArrayList on each call; adding to it stores nothing in
        // this bean, so templates must be stored with setTemplateList.
        return templateList == null ? new ArrayList<>() : templateList;
    }

    public void setTemplateList(List<PosterTemplateBean> templateList) {
        this.templateList = templateList;
    }

    /**
     * Unlike the other string getters, this one can return null, so callers must check it before
     * use.
     */
    public String getCodeRedPacketUrl() {
        return codeRedPacketUrl;
    }

    public void setCodeRedPacketUrl(String codeRedPacketUrl) {
        this.codeRedPacketUrl = codeRedPacketUrl;
    }
}
