/*
 * Loads an RSA public key from Base64-encoded X.509 bytes and encrypts UTF-8 strings with it;
 * encryptBase64 turns the ciphertext into single-line text.
 */
package com.tortavo.huafen.utils.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA/ECB/PKCS1Padding 公钥加密
 */
public class RSAUtils {

    public static PublicKey getPublicRSAKey(String key) throws Exception {
        X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT));
        return KeyFactory.getInstance("RSA").generatePublic(spec);
    }

    public static byte[] encrypt(String data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 padding limits the plaintext to the key size in bytes minus 11, for example 117
        // bytes for a 1024-bit key; longer data throws.
        return cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    public static String encryptBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
