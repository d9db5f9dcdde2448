/*
 * Fetches the server's current time through a lazily created singleton Retrofit proxy and parses
 * the result into CurrentTimeBean.
 */
package com.tortavo.huafen.http.api;

import com.tortavo.huafen.bean.CurrentTimeBean;
import com.tortavo.huafen.http.ApiUtils;
import com.tortavo.huafen.http.MyHttpResponse;

import io.reactivex.Flowable;

import retrofit2.http.POST;

public class TimeApi {
    private static volatile BaseHttpService instance;

    public static BaseHttpService getInstance() {
        if (instance == null) {
            synchronized (BaseHttpService.class) {
                if (instance == null) {
                    // Unlike every other API here, the proxy comes from ApiUtils.getRetrofit
                    // rather than getAesRetrofit, so it uses that Retrofit's configuration.
                    instance = ApiUtils.getRetrofit()
                            .create(BaseHttpService.class);
                }
            }
        }
        return instance;
    }

    public interface BaseHttpService {
        /**
         * 获取当前服务器时间
         */
        @POST("/tomato-general-rest/getCurrentTime")
        Flowable<MyHttpResponse<CurrentTimeBean>> getCurrentTime();
    }
}
