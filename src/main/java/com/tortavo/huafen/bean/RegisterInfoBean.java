/*
 * Collects the data for a phone login or registration flow: third-party profile fields, invite
 * code, phone, SMS code and a user type that selects login or registration. setUserLoginType or
 * setUserResiterType must be called before getSmsType, which derives the SMS request type from the
 * user type; until then the type is null and getSmsType returns "-1". Several string getters
 * return an empty string in place of null. Because the class implements Serializable, all its
 * fields, including the two type constants, are written when it is serialized.
 */
package com.tortavo.huafen.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class RegisterInfoBean implements Serializable {

    /**
     * These are instance constants rather than static ones, so each object carries them; userType
     * is only compared against these two values inside this class.
     */
    private final String USER_TYPE_LOGIN  = "1";
    private final String USER_TYPE_REG  = "2";

    private String openId;
    private String unoinId;
    private String name;
    private String headImg;
    private String sex;
    private String inviteCode;
    private String phone;
    private String userType;//1登录  2注册
    private String smsCheckStr;

    private String wxCountry,wxProvince,wxCity;
    private String smsCode;

    /**
     * The no-argument and invite-code-only constructors leave every other field null until setters
     * are called.
     */
    public RegisterInfoBean() {
    }

    public RegisterInfoBean(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public RegisterInfoBean(String openId, String unoinId, String name, String headImg, String sex, String inviteCode) {
        this.openId = openId;
        this.unoinId = unoinId;
        this.name = name;
        this.headImg = headImg;
        this.sex = sex;
        this.inviteCode = inviteCode;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnoinId() {
        return unoinId;
    }

    public void setUnoinId(String unoinId) {
        this.unoinId = unoinId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Returning an empty string in place of null lets callers send the invite code without a null
     * check.
     */
    public String getInviteCode() {
        return inviteCode==null?"":inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Maps user type "1" to "1" and "2" to "4": after setUserResiterType, userType is "2" and this
     * returns "4"; any other type, or a null one, yields "-1".
     */
    public String getSmsType(){//1登录 4注册
        if(isUserLogin()){
            return "1";
        }else if(isUserRegister()){
            return "4";
        }
        return "-1";
    }

    public void setUserLoginType(){
        setUserType(USER_TYPE_LOGIN);
    }
    public void setUserResiterType(){
        setUserType(USER_TYPE_REG);
    }

    /**
     * TextUtils.equals accepts null, so a null userType gives false here instead of throwing.
     */
    public boolean isUserLogin() {
        return TextUtils.equals(userType,USER_TYPE_LOGIN);
    }
    public boolean isUserRegister() {
        return TextUtils.equals(userType,USER_TYPE_REG);
    }

    public String getSmsCheckStr() {
        return smsCheckStr;
    }

    public void setSmsCheckStr(String smsCheckStr) {
        this.smsCheckStr = smsCheckStr;
    }

    public String getWxCountry() {
        return wxCountry==null?"":wxCountry;
    }

    public void setWxCountry(String wxCountry) {
        this.wxCountry = wxCountry;
    }

    public String getWxProvince() {
        return wxProvince==null?"":wxProvince;
    }

    public void setWxProvince(String wxProvince) {
        this.wxProvince = wxProvince;
    }

    public String getWxCity() {
        return wxCity==null?"":wxCity;
    }

    public void setWxCity(String wxCity) {
        this.wxCity = wxCity;
    }

    public String getSmsCode() {
        return smsCode==null?"":smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
