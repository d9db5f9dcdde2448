/*
 * Unchecked exception for a failed server response, keeping the server's status code beside the
 * message.
 */
package com.tortavo.huafen.http;

/**
 * 服务端返回的失败状态
 */
public class HsApiException extends RuntimeException {
    private final int status;

    public HsApiException(int status, String msg) {
        super(msg);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
