/*
 * Builds the Retrofit used for unencrypted calls. It also holds the package-level build helper
 * that the other IRetrofit classes share, so all of them get the same timeouts, base host, Gson
 * conversion and RxJava 2 call adapter.
 */
package com.tortavo.huafen.http.retrofit;

import com.tortavo.huafen.Constant;
import com.tortavo.huafen.http.HsRequestInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 不加密的请求：公共请求头，已登录时表单里带ca-token
 */
public class AppRetrofit implements IRetrofit {

    @Override
    public Retrofit build() {
        return build(new OkHttpClient.Builder().addInterceptor(new HsRequestInterceptor()));
    }

    /**
     * Takes a builder whose interceptors are already added, sets the IRetrofit timeouts in
     * milliseconds, and builds a new client on each call.
     */
    static Retrofit build(OkHttpClient.Builder builder) {
        OkHttpClient client = builder
                .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(Constant.getBaseHost() + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
