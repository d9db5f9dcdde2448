/*
 * Immutable event posted when the user logs in (true) or out (false).
 */
package com.tortavo.huafen.common.event;

/**
 * 登录状态变化
 */
public class LoginEvent {
    private final boolean login;

    public LoginEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
