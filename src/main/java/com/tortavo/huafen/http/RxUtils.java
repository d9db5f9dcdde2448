/*
 * Supplies RxJava transformers for network calls. One moves subscription to the io scheduler and
 * delivery to the main thread. The other two unwrap a response's data on success, or turn a failed
 * status into an HsApiException that carries the status and message.
 */
package com.tortavo.huafen.http;

import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.utils.GsonUtils;
import com.tortavo.huafen.utils.encode.AESUtils;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * 请求在io线程，结果回到主线程
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 成功时取出明文data，失败时转成HsApiException
     */
    public static <T> FlowableTransformer<MyHttpResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            if (response.isSuccess()) {
                // Flowable.just rejects null, so a success response with no data ends the stream
                // with an error instead of emitting.
                return Flowable.just(response.getData());
            }
            return Flowable.error(new HsApiException(response.getStatus(), response.getMsg()));
        });
    }

    /**
     * 成功时用本进程的aesKey解密data并解析成clazz，失败时转成HsApiException
     */
    public static <T> FlowableTransformer<MyHttpResponse<String>, T> handleResultByAes(Class<T> clazz) {
        return upstream -> upstream.flatMap(response -> {
            if (response.isSuccess()) {
                // Decryption uses the key held by MyApplication, so that key must be set before a
                // response arrives. An exception thrown while decrypting or parsing ends the
                // stream with an error.
                String json = AESUtils.decrypt(response.getData(), MyApplication.getAesKey());
                return Flowable.just(GsonUtils.toBean(json, clazz));
            }
            return Flowable.error(new HsApiException(response.getStatus(), response.getMsg()));
        });
    }
}
