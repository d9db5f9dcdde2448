/*
 * Serializable user record returned by the login, register and user-info calls. String getters
 * turn null into an empty string. The role and status helpers compare the raw fields: the role is
 * a string code and the application status an int code.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 用户信息，登录/注册/获取用户信息接口返回，整体以json存在本地
 */
public class UserInfoBean implements Serializable {
    private String token;
    private String userId;
    private String headerImg;
    private String nickName;
    private String inviteCode;//自己的邀请码
    private String mobile;
    private String mobileToShow;//脱敏后的手机号
    /**
     * Held as a string, so isAgency and isGroupLead compare it with "1" and "2". Calling equals on
     * the literal makes a null role give false. A role of "3" matches neither helper.
     */
    private String userRole;//1 代理，2 团长，3 普通用户
    /**
     * Defaults to 0 when absent, which matches none of the status helpers. Status 1 (approved) has
     * no helper, so callers compare getStatus() directly.
     */
    private int status;//团长申请状态：1 已通过，2 可申请，3 审核中，4 申请失败
    /**
     * The pair setRegister and isRegister is the usual boolean bean naming for a field called
     * isRegister.
     */
    private boolean isRegister;//false 时需要绑定手机号或注册

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeaderImg() {
        return headerImg == null ? "" : headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getInviteCode() {
        return inviteCode == null ? "" : inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileToShow() {
        return mobileToShow == null ? "" : mobileToShow;
    }

    public void setMobileToShow(String mobileToShow) {
        this.mobileToShow = mobileToShow;
    }

    public String getUserRole() {
        return userRole == null ? "" : userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isRegister() {
        return isRegister;
    }

    public void setRegister(boolean register) {
        isRegister = register;
    }

    /**
     * 是否代理
     */
    public boolean isAgency() {
        return "1".equals(userRole);
    }

    /**
     * 是否团长
     */
    public boolean isGroupLead() {
        return "2".equals(userRole);
    }

    /**
     * 未申请（可申请）团长
     */
    public boolean isNoApplyStatus() {
        return status == 2;
    }

    /**
     * 申请已提交，审核中
     */
    public boolean isApplySuccessStatus() {
        // Despite the method name, status 3 is the submitted, under-review state, not approval.
        return status == 3;
    }

    /**
     * 申请失败
     */
    public boolean isApplyFailStatus() {
        return status == 4;
    }
}
