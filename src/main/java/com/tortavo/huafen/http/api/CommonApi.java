/*
 * Holds one lazily created Retrofit proxy, built from ApiUtils.getAesRetrofit, for the
 * upload-token POST, which sends no form fields.
 */
package com.tortavo.huafen.http.api;

import com.tortavo.huafen.http.ApiUtils;
import com.tortavo.huafen.http.MyHttpResponse;

import io.reactivex.Flowable;

import retrofit2.http.POST;

public class CommonApi {
    private static volatile CommonApi.BaseHttpService instance;

    public static CommonApi.BaseHttpService getInstance() {
        if (instance == null) {
            synchronized (CommonApi.BaseHttpService.class) {
                // Rechecked under the lock so two threads that both saw null build only one proxy;
                // the volatile field publishes it to readers that skip the lock.
                if (instance == null) {
                    instance = ApiUtils.getAesRetrofit()
                            .create(CommonApi.BaseHttpService.class);
                }
            }
        }
        return instance;
    }

    public interface BaseHttpService {

        /*获取华为云OBS临时凭证*/
        @POST("/tomato-general-rest/lifeSubsidy/upload/getHwObsTempToken")
        Flowable<MyHttpResponse<String>> getHwObsTempToken();


    }
}
