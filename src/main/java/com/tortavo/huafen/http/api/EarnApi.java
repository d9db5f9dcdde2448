/*
 * Exposes three POST endpoints for store, team-leader and agent WeChat data through a lazily
 * created singleton Retrofit proxy. Every call sends its whole payload as one form field named
 * params and returns a Flowable of MyHttpResponse holding a String.
 */
package com.tortavo.huafen.http.api;

import com.tortavo.huafen.http.ApiUtils;
import com.tortavo.huafen.http.MyHttpResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class EarnApi {
    private static volatile BaseHttpService instance;

    public static BaseHttpService getInstance() {
        if (instance == null) {
            // Locks on the nested interface's Class object, which is distinct for each API class,
            // so these singletons do not block one another.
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

        /*获取绑定商城信息*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/user/fans/business/store")
        Flowable<MyHttpResponse<String>> getSyncShopInfo(@Field("params") String params);

        /*提交申请队长信息*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/user/fans/chief/apply")
        Flowable<MyHttpResponse<String>> applyTeamLeader(@Field("params") String params);

        /*获取代理微信号*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/user/fans/agent/wxNo")
        Flowable<MyHttpResponse<String>> getWxNo(@Field("params") String params);
    }
}
