/*
 * Extends the status-and-message response with a typed data payload.
 */
package com.tortavo.huafen.http;

/**
 * 带data的接口返回，加密接口的data是AES密文字符串
 */
public class MyHttpResponse<T> extends NoDataResponse {
    private T data;

    public T getData() {
        return data;
    }
}
