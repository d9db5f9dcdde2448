package com.tortavo.huafen.http;

/**
 * Callback that receives a response as raw text.
 */
public interface OkHttpListener {
    /**
     * 返回数据
     * @param data 返回的数据
     */
    void onResponseData(String data);
}
