// Part of the stand-in for the app's API server (stubs/server): RSA sign and AES params/data.
package com.tortavo.stub.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The wire's ciphers: RSA/ECB/PKCS1Padding for the sign header, AES/ECB/PKCS5Padding for params and data. */
final class Crypto {
    private Crypto() {
    }

    /** Base64 decoding that tolerates line breaks. */
    static byte[] decode(String base64) {
        return Base64.getMimeDecoder().decode(base64);
    }

    static PrivateKey privateKey(String pkcs8Base64) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(decode(pkcs8Base64)));
    }

    static String rsaDecrypt(PrivateKey key, String base64) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(decode(base64)), StandardCharsets.UTF_8);
    }

    static String aesEncrypt(String key, String text) throws GeneralSecurityException {
        byte[] bytes = aes(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(bytes);
    }

    static String aesDecrypt(String key, String base64) throws GeneralSecurityException {
        return new String(aes(Cipher.DECRYPT_MODE, key).doFinal(decode(base64)), StandardCharsets.UTF_8);
    }

    private static Cipher aes(int mode, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
