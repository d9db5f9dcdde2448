/*
 * Adds a fixed set of client, device and session headers to every outgoing request, along with a
 * random 16-character nonce and an RSA-encrypted sign built from that same nonce. The URL and body
 * are passed on unchanged. Headers are appended with add, so a same-named header already on the
 * request is kept alongside the new one. getSign reads the AES key and the signing public key on
 * each call. If either read or the encryption throws, the exception is caught and the sign header
 * goes out as an empty string.
 */
package com.tortavo.huafen.http;

import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.utils.HsLogUtils;
import com.tortavo.huafen.utils.StringUtils;
import com.tortavo.huafen.utils.SystemUtils;
import com.tortavo.huafen.utils.encode.RSAUtils;

import java.io.IOException;
import java.security.PublicKey;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HsRequestAesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The nonce is generated once per request and used both inside the sign plaintext and as
        // the nonce header, so the two always match.
        String nonceStr = StringUtils.getRandomString(16);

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
        headerBuilder.add("sign",getSign(nonceStr));
        headerBuilder.add("nonce",nonceStr);
        headerBuilder.add("eMode","3");

        newRequest.headers(headerBuilder.build());
        return chain.proceed(newRequest.build());
    }

    /**
     * 加密获取sign
     */
    private String getSign(String nonceStr) {
        // Both start empty so that a failure anywhere in the try block returns an empty sign
        // rather than throwing.
        String aesKey = "";
        String sign = "";
        try {
            aesKey = MyApplication.getAesKey();
            PublicKey publicKey = RSAUtils.getPublicRSAKey(DataConfigManager.getInstanse().getSignPublicKey());
            // The plaintext is four fields joined by "|": AES key, nonce, secret and timestamp, in
            // that order.
            String data = aesKey;
            data += "|";
            data += nonceStr;
            data += "|";
            data += "YOUR_SIGN_SECRET";
            data += "|";
            // The timestamp is the device clock in milliseconds plus the stored time difference;
            // for example, a clock of 1000000 and a difference of 5000 gives 1005000.
            data += System.currentTimeMillis() + MyApplication.getInstance().getCurrTimeDiff();

            byte[] encryData = RSAUtils.encrypt(data, publicKey);

            // The encrypted bytes are Base64-encoded so the sign can travel as a text header
            // value.
            sign = RSAUtils.encryptBase64(encryData);

            HsLogUtils.auto("sign>>>>"+sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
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
