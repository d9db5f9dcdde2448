/*
 * Adds the same client, device and session headers as the signed variant, but with no sign. For a
 * POST made while a token is stored, it also appends that token to the request body as a form
 * field. The header step runs on every request; the body rewrite runs only when both the POST and
 * token conditions hold.
 */
package com.tortavo.huafen.http;

import android.text.TextUtils;

import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.utils.HsLogUtils;
import com.tortavo.huafen.utils.StringUtils;
import com.tortavo.huafen.utils.SystemUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HsRequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        // This nonce is logged and sent as a header, but no sign is derived from it here.
        String nonceStr = StringUtils.getRandomString(16);

        HsLogUtils.auto("nonceStr>>>>"+nonceStr);
        Request request = chain.request();
        Request.Builder newRequest = request.newBuilder();
        Headers.Builder headerBuilder = request.headers().newBuilder();
        headerBuilder.add("platforms","android");
        headerBuilder.add("appInfo","hsfood_"+SystemUtils.getVersionCode());
        headerBuilder.add("appVersion",""+SystemUtils.getVersionCode());
        headerBuilder.add("deviceInfo","DeviceName_"+SystemUtils.getDeviceBrand()+"_"+ SystemUtils.getSystemModel());
        headerBuilder.add("OSInfo","android_"+ SystemUtils.getSystemVersion());
        headerBuilder.add("deviceImei",SystemUtils.getIMEI());
        headerBuilder.add("netType",""+ SystemUtils.getNetworkType());
        headerBuilder.add("ca-token", UserInfoManager.getInstanse().getToken());
        headerBuilder.add("regid", MyApplication.getInstance().getJPushRegId());
        headerBuilder.add("nonce",nonceStr);
        headerBuilder.add("eMode","3");
        newRequest.headers(headerBuilder.build());

        // 已登录的POST请求在表单中追加ca-token
        if(request.method().equalsIgnoreCase("POST") && !TextUtils.isEmpty(UserInfoManager.getInstanse().getToken())){
            FormBody.Builder formBodyBuilder = new FormBody.Builder().add("ca-token",UserInfoManager.getInstanse().getToken());
            RequestBody formBody = formBodyBuilder.build();
            // The old body is read back as text, so this assumes it fits in memory and is UTF-8.
            String postBodyString = bodyToString(request.body());
            // Joins with "&" only when the old body is non-empty: "a=1" becomes
            // "a=1&ca-token=<token>", and an empty body becomes just "ca-token=<token>",
            // URL-encoded by FormBody.
            postBodyString += ((postBodyString.length() > 0) ? "&" : "") + bodyToString(formBody);
            // The rebuilt body is always typed as a UTF-8 urlencoded form, whatever content type
            // the original body had.
            newRequest.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"),postBodyString));
        }
        // Non-POST requests, and POSTs without a token, keep their original body; only the headers
        // change.
        return chain.proceed(newRequest.build());
    }

    private static String bodyToString(final RequestBody body){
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
