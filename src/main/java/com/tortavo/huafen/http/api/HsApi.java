/*
 * Serves share-link, fan-link, application-info and app-version requests from one lazily built
 * Retrofit proxy made by ApiUtils.getAesRetrofit. The three link and info calls post one params
 * form field; getAppVersion posts with no fields.
 */
package com.tortavo.huafen.http.api;

import com.tortavo.huafen.http.ApiUtils;
import com.tortavo.huafen.http.MyHttpResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class HsApi {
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

    /**
     * Paths starting with a slash resolve against the host root of the Retrofit base URL, so any
     * path part of that base URL is dropped.
     */
    public interface BaseHttpService {

        /*获取团长专属推广 解析url*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/chief/agent/share/get/share/url")
        Flowable<MyHttpResponse<String>> getActvityUrl(@Field("params") String params);

        /*获取粉丝专属推广 解析url*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/chief/agent/share/get/fans/url")
        Flowable<MyHttpResponse<String>> getFansUrl(@Field("params") String params);


        /*获取申请信息*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/user/fans/chief/apply/info")
        Flowable<MyHttpResponse<String>> getApplyInfo(@Field("params") String params);

        /*获取app最新版本*/
        @POST("/tomato-general-rest/app/version")
        Flowable<MyHttpResponse<String>> getAppVersion();

    }
}
