/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex characters, or null if MD5
 * is unavailable.
 */
package com.tortavo.huafen.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    public static String stringToMD5(String plainText) {
        byte[] secretBytes;
        try {
            secretBytes = MessageDigest.getInstance("MD5").digest(plainText.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder md5code = new StringBuilder(secretBytes.length * 2);
        for (byte secretByte : secretBytes) {
            int tmp = secretByte & 0xff;
            // Masking gives a value from 0 to 255, and values below 16 get a leading zero, so byte
            // 0x05 becomes 05 and byte -16 becomes f0.
            if (tmp < 0x10) {
                md5code.append("0");
            }
            md5code.append(Integer.toHexString(tmp));
        }
        return md5code.toString();
    }
}
