/*
 * Serializable push-message payload holding only whether the user must log in before the message's
 * target opens.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 推送消息跳转信息
 */
public class BaseMsgBean implements Serializable {
    private boolean needLogin;//跳转前是否需要登录

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }
}
