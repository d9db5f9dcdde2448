/*
 * Keeps the signed-in user's profile and earnings as JSON strings in the private
 * "user_preferences" file, reached through one shared instance. Each getter reads and parses the
 * stored JSON on every call. Each refresh method reads, edits and writes back the whole object, so
 * there is no in-memory copy to keep in step. Login state comes from the token inside the stored
 * profile, and clearing the profile also resets the application's session id.
 */
package com.tortavo.huafen.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.bean.MyEarnBean;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.ui.login.LoginActivity;
import com.tortavo.huafen.utils.GsonUtils;

public class UserInfoManager {
    /**
     * The holder class is initialized on the first call, so the instance and its preferences file
     * are created once, lazily.
     */
    public static UserInfoManager getInstanse(){
        return Instance.instanse;
    }

    private static final Context context = MyApplication.getInstance();
    private final SharedPreferences mshardPreferences;

    private final String TAG_TOKEN = "tag_token";
    private final String TAG_USER_INFO = "tag_user_info";
    private final String TAG_USER_EARN = "tag_user_earn";

    private UserInfoManager() {
        mshardPreferences = context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
    }

    private static class Instance{
        private static final UserInfoManager instanse = new UserInfoManager();
    }

    /**
     * apply writes to disk in the background while commit blocks until the write finishes; either
     * way the in-memory preferences change first.
     */
    private void applyToEditor(SharedPreferences.Editor editor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    private String getStringValue(String key, String def) {
        return mshardPreferences.getString(key, def);
    }

    private boolean getBooleanValue(String key, boolean def) {
        return mshardPreferences.getBoolean(key, def);
    }

    private void setStringValue(String key, String value) {
        SharedPreferences.Editor editor = mshardPreferences.edit();
        editor.putString(key, value);
        applyToEditor(editor);
    }

    private void setBooleanValue(String key, boolean value) {
        SharedPreferences.Editor editor = mshardPreferences.edit();
        editor.putBoolean(key, value);
        applyToEditor(editor);
    }

    /**
     * 刷新用户自定义头像 URL
     */
    public void refreshUserAvatarUrl(String url) {
        // When getUserInfo returns null nothing is written, so a profile is never created from
        // just an avatar URL.
        UserInfoBean bean = getUserInfo();
        if (bean != null) {
            bean.setHeaderImg(url);
            saveUserInfo(bean);
        }
    }

    /**
     * 刷新用户自定义昵称
     */
    public void refreshUserNickName(String nickName) {
        UserInfoBean bean = getUserInfo();
        if (bean != null) {
            bean.setNickName(nickName);
            saveUserInfo(bean);
        }
    }

    public String getToken() {
        UserInfoBean bean = getUserInfo();
        // A stored profile with a null token still returns null here; isLogin treats null and
        // empty the same.
        return bean == null ? "" : bean.getToken();
    }

    public void saveUserInfo(UserInfoBean bean) {
        setStringValue(TAG_USER_INFO, GsonUtils.toJson(bean));
    }

    /**
     * 刷新用户财富内容
     */
    public void refreshUserEarn(MyEarnBean userEarn) {
        // A null argument leaves the previously stored earnings in place rather than erasing them.
        if (userEarn != null) {
            setStringValue(TAG_USER_EARN, GsonUtils.toJson(userEarn));
        }
    }

    public MyEarnBean getUserEarn() {
        return GsonUtils.toBean(getStringValue(TAG_USER_EARN, ""), MyEarnBean.class);
    }

    public UserInfoBean getUserInfo() {
        return GsonUtils.toBean(getStringValue(TAG_USER_INFO, ""), UserInfoBean.class);
    }

    public String getUserId() {
        UserInfoBean bean = getUserInfo();
        if (bean != null) {
            return bean.getUserId();
        }
        return "";
    }

    /**
     * 清理用户信息
     */
    public void clearUserInfo() {
        // Overwrites the profile with an empty string instead of removing the key; earnings stored
        // under their own key are left untouched.
        setStringValue(TAG_USER_INFO, "");
        MyApplication.getInstance().resetSessionId();
    }

    /**
     * 是否登陆
     * @return true:登陆，false：未登陆
     */
    public boolean isLogin(){
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 判断登录结果，若未登录则跳转到登录页
     * @return true：未登录，false：已登录
     */
    public boolean checkLoginAndSkip() {
        // The result is inverted: callers continue only when this returns false, since true means
        // the login screen was opened.
        if (isLogin()) {
            return false;
        } else {
            LoginActivity.startActivity(context);
            return true;
        }
    }
}
