/*
 * Decodes Base64 text with the platform decoder in DEFAULT mode; malformed input throws
 * IllegalArgumentException.
 */
package com.tortavo.huafen.common.pay.alipay;

/**
 * Base64 解码（图片验证码、H5 传来的图片数据）
 */
public final class Base64 {

    private Base64() {
    }

    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
