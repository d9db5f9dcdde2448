/*
 * Carries content and a message passed from JavaScript. needShow is true only when msg is neither
 * null nor empty, and the getters never return null.
 */
package com.tortavo.huafen.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * js   msg消息
 */
public class JsContentBean implements Serializable {
    private String content;
    private String msg;

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean needShow() {
        return !TextUtils.isEmpty(msg);
    }
}
