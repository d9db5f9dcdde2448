/*
 * Supplies one lazily built Retrofit proxy, from ApiUtils.getAesRetrofit, for fetching order list
 * data.
 */
package com.tortavo.huafen.http.api;

import com.tortavo.huafen.http.ApiUtils;
import com.tortavo.huafen.http.MyHttpResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class OrderApi {

    private static volatile BaseHttpService instance;

    public static BaseHttpService getInstance() {
        if (instance == null) {
            synchronized (BaseHttpService.class) {
                if (instance == null) {
                    instance = ApiUtils.getAesRetrofit()
                            .create(BaseHttpService.class);
                }
            }
        }
        return instance;
    }

    public interface BaseHttpService {

        /**
         * The whole query goes in one params form field, and the list comes back as a String
         * inside MyHttpResponse, so no structure in it is typed here.
         */
        @FormUrlEncoded
        @POST("/tomato-order-rest/order/getOrderList")
        Flowable<MyHttpResponse<String>> getOrderListData(@Field("params") String params);

    }
}
