/*
 * Encrypts request parameters: getParams turns the map into JSON with GsonUtils and encrypts it
 * with the process AES key from MyApplication. encrypt and decrypt take and return Base64 text.
 */
package com.tortavo.huafen.utils.encode;

import android.util.Base64;

import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.utils.GsonUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding，密钥为本进程的16位aesKey，密文用Base64传输
 */
public class AESUtils {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 请求参数：map的json加密后作为params字段
     */
    public static String getParams(HashMap<String, Object> map) {
        return encrypt(GsonUtils.toJson(map), MyApplication.getAesKey());
    }

    public static String encrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The key string's UTF-8 bytes are used as the raw key, so it must be 16, 24 or 32
            // bytes long. Any other length, like any other cipher failure, ends up as
            // IllegalStateException.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // NO_WRAP keeps the Base64 output on a single line with no newlines.
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // DEFAULT decoding also accepts input that contains line breaks.
            return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
