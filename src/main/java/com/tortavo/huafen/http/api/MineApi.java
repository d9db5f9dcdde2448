/*
 * Covers profile edits, SMS verification, earnings and withdrawal queries, withdrawal requests,
 * Alipay binding and status, and team-leader code status through one lazily created Retrofit proxy
 * from ApiUtils.getAesRetrofit. Write-style calls such as the avatar, nickname, verification,
 * withdrawal and Alipay unbinding calls are typed as NoDataResponse, while lookups return a
 * MyHttpResponse carrying a String.
 */
package com.tortavo.huafen.http.api;

import com.tortavo.huafen.http.ApiUtils;
import com.tortavo.huafen.http.MyHttpResponse;
import com.tortavo.huafen.http.NoDataResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class MineApi {
    private static volatile BaseHttpService instance;

    public static BaseHttpService getInstance() {
        // Checking before locking keeps the common path free of synchronization once the proxy
        // exists.
        if (instance == null) {
            synchronized (BaseHttpService.class) {
                // The recheck matters because another thread may have built the proxy while this
                // one waited for the lock; volatile ensures readers never see a partly published
                // reference.
                if (instance == null) {
                    instance = ApiUtils.getAesRetrofit()
                            .create(BaseHttpService.class);
                }
            }
        }
        return instance;
    }

    public interface BaseHttpService {

        /*更新用户头像*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/chiefagent/updateHeadImgUrl")
        Flowable<NoDataResponse> uploadUserAvatar(@Field("params") String params);

        /*更新用户昵称*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/chiefagent/updateNickName")
        Flowable<NoDataResponse> updateNickName(@Field("params") String params);

        /*短信验证码验证*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/chief/agent/auth/verification/mobile")
        Flowable<NoDataResponse> verifyUserBySmsCode(@Field("params") String params);

        /*获取账户收益信息*/
        @FormUrlEncoded
        @POST("/tomato-order-rest/mine/myAccountInfo")
        Flowable<MyHttpResponse<String>> getEarnDetail(@Field("params") String params);

        /*获取提现记录详情*/
        @FormUrlEncoded
        @POST("/tomato-order-rest/mine/withdrawQuery")
        Flowable<MyHttpResponse<String>> getWithdrawRecordDetail(@Field("params") String params);

        /*我的收益*/
        @POST("/tomato-order-rest/commission/getMyCommission")
        Flowable<MyHttpResponse<String>> getMyEarnData();

        /*提现申请*/
        @FormUrlEncoded
        @POST("/tomato-order-rest/mine/withdrawApplySingle")
        Flowable<NoDataResponse> withdrawApply(@Field("params") String params);

        /*绑定支付宝*/
        @FormUrlEncoded
        @POST("/tomato-user-rest/chiefagent/alipay/auth/save")
        Flowable<MyHttpResponse<String>> bindAlipay(@Field("params") String params);

        /*取消授权*/
        @POST("/tomato-user-rest/chiefagent/alipay/auth/cancelAuth")
        Flowable<NoDataResponse> unbindAlipay();

        /*获取团长口令状态*/
        @POST("/tomato-user-rest/chief/group/get")
        Flowable<MyHttpResponse<String>> getGroupCodeStatus();

        /*获取支付宝sdk参数*/
        @POST("/tomato-user-rest/chiefagent/alipay/auth/getAppParams")
        Flowable<MyHttpResponse<String>> getAlipayParams();

        /*获取支付宝授权状态*/
        @POST("/tomato-user-rest/chiefagent/alipay/auth/getAlipayAuthInfo")
        Flowable<MyHttpResponse<String>> getAlipayStatus();
    }
}
