/*
 * Builds a Retrofit whose client passes every request through HsRequestAesInterceptor, then
 * applies the shared timeouts, base URL, Gson converter and RxJava adapter.
 */
package com.tortavo.huafen.http.retrofit;

import com.tortavo.huafen.http.HsRequestAesInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * 加密请求：参数AES加密，请求头带RSA签名
 */
public class AppAesRetrofit implements IRetrofit {

    @Override
    public Retrofit build() {
        return AppRetrofit.build(new OkHttpClient.Builder().addInterceptor(new HsRequestAesInterceptor()));
    }
}
