/*
 * Contract for building a Retrofit client, with shared timeout constants of 10000 each.
 */
package com.tortavo.huafen.http.retrofit;

import retrofit2.Retrofit;

public interface IRetrofit {
    int READ_TIMEOUT = 10000;
    int CONNECT_TIMEOUT = 10000;
    int WRITE_TIMEOUT = 10000;

    Retrofit build();
}
