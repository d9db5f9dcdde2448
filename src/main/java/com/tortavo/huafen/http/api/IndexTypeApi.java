/*
 * Provides a lazily created Retrofit proxy for one category-list query, built from
 * ApiUtils.getAesRetrofit.
 */
package com.tortavo.huafen.http.api;

import com.tortavo.huafen.bean.IndexTypeParentBean;
import com.tortavo.huafen.http.ApiUtils;
import com.tortavo.huafen.http.MyHttpResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class IndexTypeApi {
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
     * Unlike the sibling APIs, this posts a raw categoryId form field and expects a MyHttpResponse
     * typed with IndexTypeParentBean, so the Retrofit converter must map the data into that bean.
     */
    public interface BaseHttpService {

        /*获取分类列表*/
        @FormUrlEncoded
        @POST("/category/queryTypeList2")
        Flowable<MyHttpResponse<IndexTypeParentBean>> getIndexType(@Field("categoryId") String categoryId);
    }
}
