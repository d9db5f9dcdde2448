/*
 * Holds a response's status code and message, and counts only status 200 as success.
 */
package com.tortavo.huafen.http;

/**
 * 不带data的接口返回：{"status":int,"msg":String}，status为200时成功
 */
public class NoDataResponse {
    public static final int SUCCESS = 200;

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        // Never returns null, so callers can show or wrap the message directly.
        return msg == null ? "" : msg;
    }

    public boolean isSuccess() {
        return status == SUCCESS;
    }
}
