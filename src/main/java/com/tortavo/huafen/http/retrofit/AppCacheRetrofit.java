/*
 * Builds a Retrofit with the shared settings whose client adds HsRequestAesInterceptor and then
 * CacheInterceptor. OkHttp runs these in the order they are added, so CacheInterceptor sees the
 * request after the first interceptor has handled it.
 */
package com.tortavo.huafen.http.retrofit;

import com.tortavo.huafen.http.CacheInterceptor;
import com.tortavo.huafen.http.HsRequestAesInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * 加密请求，返回内容缓存下来，请求失败时用缓存
 */
public class AppCacheRetrofit implements IRetrofit {

    @Override
    public Retrofit build() {
        return AppRetrofit.build(new OkHttpClient.Builder()
                .addInterceptor(new HsRequestAesInterceptor())
                .addInterceptor(new CacheInterceptor()));
    }
}
