/*
 * Gives screens one shared Retrofit proxy for activity lists, search, posters, invite links and
 * pending-review counts, created on the first getInstance call through ApiUtils.getAesRetrofit.
 * Each method posts a single form field named params and yields a Flowable whose MyHttpResponse
 * carries the data as a String.
 */
package com.tortavo.huafen.http.api;

import com.tortavo.huafen.http.ApiUtils;
import com.tortavo.huafen.http.MyHttpResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class HomeApi {
    private static volatile BaseHttpService instance;

    public static BaseHttpService getInstance() {
        // The fast path skips the lock once the proxy exists.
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
     * Retrofit turns each method into a request; a Flowable from an RxJava call adapter does
     * nothing until it is subscribed, and each new subscription sends the request again.
     */
    public interface BaseHttpService {

        /*获取活动列表数据*/
        @FormUrlEncoded
        @POST("/tomato-activity-rest/chief/subsidy/getActivityList")
        Flowable<MyHttpResponse<String>> getActivityList(@Field("params") String params);

        /*搜索活动列表数据*/
        @FormUrlEncoded
        @POST("/tomato-activity-rest/chief/subsidy/search")
        Flowable<MyHttpResponse<String>> getSearchActivityList(@Field("params") String params);

        /*获取海报数据*/
        @FormUrlEncoded
        @POST("/tomato-activity-rest/chief/subsidy/poster")
        Flowable<MyHttpResponse<String>> getPosterList(@Field("params") String params);

        /*获取邀请url*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/chief/agent/share/get/invite/url")
        Flowable<MyHttpResponse<String>> getAgentInviteData(@Field("params") String params);

        /*获取待处理数量*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/user/fans/waitAuditNum")
        Flowable<MyHttpResponse<String>> getWaitAuditNum(@Field("params") String params);

        /*get test data*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/life/subsidy/test2")
        Flowable<MyHttpResponse<String>> getTestData(@Field("params") String params);
    }
}
