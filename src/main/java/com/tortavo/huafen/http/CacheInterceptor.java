package com.tortavo.huafen.http;

import android.text.TextUtils;

import com.tortavo.huafen.utils.Lmsg;
import com.tortavo.huafen.utils.MD5Utils;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * Stores every non-empty successful response body under a key derived from the request, and answers
 * from that store when the call throws.
 */
public class CacheInterceptor implements Interceptor {

    public static String TAG = "hsrj";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // The key is the URL, "_" and the body text, passed through stringToMD5. The same URL with
        // different bodies is cached separately, and a bodyless request ends in "_".
        String url = request.url() + "_" + bodyToString(request.body());
        String md5Url = MD5Utils.stringToMD5(url);

        try {
            Response response = chain.proceed(request);

            Lmsg.longLog(TAG, "\n----------Start----------------");
            Lmsg.longLog(TAG, "| " + request.toString()+"  params:"+bodyToString(request.body()));

            ResponseBody body = response.body();
            MediaType mediaType = body.contentType();
            // string() consumes the body, so a new ResponseBody with the same content type is
            // built below for later readers. Non-2xx responses do not throw; their bodies are
            // passed on but not cached.
            String responseString = body.string();
            if (response.isSuccessful() && !TextUtils.isEmpty(responseString)) {
                NetCacheConfigManager.getInstanse().setStringValue(md5Url, responseString);
            }

            Lmsg.longLog(TAG, "| Response:"+request.toString()+"  content:" + responseString);
            Lmsg.longLog(TAG, "\n----------End----------");

            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, responseString)).build();
        }catch (Exception e){
            e.printStackTrace();

            // 请求失败时返回缓存的数据
            String cacheData = NetCacheConfigManager.getInstanse().getStringValue(md5Url,"");
            // The fallback reports 200 OK with the cached body; with nothing cached the failure
            // goes on to the caller.
            if (TextUtils.isEmpty(cacheData)) {
                throw e;
            }
            return new Response.Builder()
                    .body(ResponseBody.create(MediaType.parse("application/json;charset=UTF-8"), cacheData))
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(HttpURLConnection.HTTP_OK)
                    .message("OK")
                    .build();
        }
    }


    /**
     * A null body gives "" and a write failure gives "did not work", which then becomes part of
     * the cache key.
     */
    private String bodyToString(final RequestBody body){
        try {
            final Buffer buffer = new Buffer();
            if(body != null) {
                body.writeTo(buffer);
                return buffer.readUtf8();
            }
            else {
                return "";
            }
        }
        catch (final IOException e) {
            return "did not work";
        }
    }
}
