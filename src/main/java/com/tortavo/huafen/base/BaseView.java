package com.tortavo.huafen.base;

/**
 * Callbacks every view needs for errors, login state and going to login.
 */
public interface BaseView {

    /**
     * 处理异常情况。
     * @param errorCode
     */
    void showError(int errorCode, String info);


    /**
     * 处理登录后的情况，以便做整个项目的登录情况处理
     * @param login
     */
    void onLoginStatus(boolean login);


    void skipLogin();

}
