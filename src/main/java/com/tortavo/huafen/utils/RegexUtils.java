/*
 * Tests strings against two patterns with Pattern.matches, which has to match the whole input; a
 * null input returns false instead of throwing.
 */
package com.tortavo.huafen.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {
    /**
     * Example: "1" followed by ten digits passes, while a leading "+" or twelve digits fails.
     */
    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";
    private static final String REGEX_URL = "[a-zA-Z]+://[^\\s]*";

    /**
     * 简单手机号校验：1 开头的 11 位数字
     */
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && Pattern.matches(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isPhoneNum(String input) {
        return isMobileSimple(input);
    }

    public static boolean isUrl(String input) {
        return input != null && Pattern.matches(REGEX_URL, input);
    }
}
