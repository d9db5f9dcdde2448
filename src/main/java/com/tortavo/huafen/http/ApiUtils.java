/*
 * Lazily builds and caches one Retrofit instance per integer type, so all callers share a single
 * client for each of the three configurations. getRetrofit(type) reads the concurrent map, then
 * reads it again under a class-wide lock before calling create. That way, concurrent first calls
 * for the same type build only one instance. The three no-argument getters just pass their fixed
 * type codes. clear empties the map so that the next call rebuilds.
 */
package com.tortavo.huafen.http;

import com.tortavo.huafen.http.retrofit.AppAesRetrofit;
import com.tortavo.huafen.http.retrofit.AppCacheRetrofit;
import com.tortavo.huafen.http.retrofit.AppRetrofit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

public class ApiUtils {
    public static final int TYPE_APP_RETROFIT = 100;
    public static final int TYPE_APP_AES_RETROFIT = 101;
    public static final int TYPE_APP_CACHE_RETROFIT = 102;

    private static final Map<Integer, Retrofit> retrofitHashMap = new ConcurrentHashMap<>();

    public static Retrofit getRetrofit(int type){
        Retrofit retrofit = retrofitHashMap.get(type);
        if (retrofit == null) {
            synchronized (ApiUtils.class) {
                retrofit = retrofitHashMap.get(type);
                if (retrofit == null) {
                    // An unknown type code falls through to the plain AppRetrofit build in create
                    // but is stored under its own key, so for example type 7 gets a separate
                    // instance from type 100.
                    retrofit = create(type);
                    retrofitHashMap.put(type,retrofit);
                }
            }
        }
        return retrofit;
    }

    public static Retrofit getRetrofit(){
        return getRetrofit(TYPE_APP_RETROFIT);
    }

    public static Retrofit getAesRetrofit(){
        return getRetrofit(TYPE_APP_AES_RETROFIT);
    }

    public static Retrofit getCacheRetrofit(){
        return getRetrofit(TYPE_APP_CACHE_RETROFIT);
    }


    private static Retrofit create(int type) {
        Retrofit retrofit;
        switch (type) {
            case TYPE_APP_RETROFIT:
                retrofit = new AppRetrofit().build();
                break;
            case TYPE_APP_AES_RETROFIT:
                retrofit = new AppAesRetrofit().build();
                break;
            case TYPE_APP_CACHE_RETROFIT:
                retrofit = new AppCacheRetrofit().build();
                break;
            default:
                retrofit = new AppRetrofit().build();
        }
        return retrofit;
    }

    /**
     * Instances already returned to callers are not touched by this; only later getRetrofit calls
     * build new ones.
     */
    public static void clear(){
        retrofitHashMap.clear();
    }

}
