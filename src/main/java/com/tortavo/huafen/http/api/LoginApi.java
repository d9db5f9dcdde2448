/*
 * Collects the sign-in flows (SMS and image captchas, WeChat, password, SMS-code and one-tap
 * login, registration, inviter lookup, logout and token-based user lookup) behind one Retrofit
 * proxy created lazily from ApiUtils.getAesRetrofit. Calls that take input post it as a single
 * params form field, while logout and the user lookup send no fields.
 */
package com.tortavo.huafen.http.api;

import com.tortavo.huafen.http.ApiUtils;
import com.tortavo.huafen.http.MyHttpResponse;
import com.tortavo.huafen.http.NoDataResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class LoginApi {
    private static volatile BaseHttpService instance;

    public static BaseHttpService getInstance() {
        if (instance == null) {
            // The lock is taken only while the proxy is still null; the inner check then keeps a
            // second thread from overwriting the first thread's proxy.
            synchronized (BaseHttpService.class) {
                if (instance == null) {
                    instance = ApiUtils.getAesRetrofit()
                            .create(BaseHttpService.class);
                }
            }
        }
        // Returns the same proxy on every call after the first.
        return instance;
    }

    public interface BaseHttpService {

        /*获取短信验证码*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/chief/agent/auth/send/msg")
        Flowable<NoDataResponse> getSmsCode(@Field("params") String params);
        /*获取图片验证码*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/chief/agent/auth/get/image/captcha")
        Flowable<MyHttpResponse<String>> getImgCode(@Field("params") String params);

        /*微信授权登录*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/chief/agent/auth/login/wx")
        Flowable<MyHttpResponse<String>> wxToLogin(@Field("params") String params);

        /*密码登录*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/chief/agent/auth/login/pwd")
        Flowable<MyHttpResponse<String>> passwordLogin(@Field("params") String params);

        /*注册并绑定*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/chief/agent/auth/register")
        Flowable<MyHttpResponse<String>> registerAndBind(@Field("params") String params);

        /*短信验证码登录*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/chief/agent/auth/login/captcha")
        Flowable<MyHttpResponse<String>> smsCodeLogin(@Field("params") String params);

        /*获取邀请人信息*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/chief/agent/auth/get/inviter")
        Flowable<MyHttpResponse<String>> checkInviter(@Field("params") String params);

        /*极光一键登录*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/chief/agent/auth/login/fast")
        Flowable<MyHttpResponse<String>> jvVerifyPhoneLogin(@Field("params") String params);

        /*退出登录*/
        @POST("/tomato-user-rest/chief/agent/auth/logout")
        Flowable<NoDataResponse> logout();

        /*token获取用户信息*/
        @POST("/tomato-user-rest/chief/agent/auth/get/user/by/token")
        Flowable<MyHttpResponse<String>> getUserInfoData();
    }
}
