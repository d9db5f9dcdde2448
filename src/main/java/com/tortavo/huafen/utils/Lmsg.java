/*
 * Logs at info level through android.util.Log, with longLog splitting long text into consecutive
 * entries of up to 4000 characters.
 */
package com.tortavo.huafen.utils;

import android.util.Log;

/**
 * 日志输出，长日志分段打印
 */
public class Lmsg {
    private static final int MAX_LENGTH = 4000;

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void longLog(String tag, String msg) {
        if (msg == null) {
            return;
        }
        // Example: 9000 characters give chunks 0-4000, 4000-8000 and 8000-9000; an empty string
        // logs nothing.
        for (int i = 0; i < msg.length(); i += MAX_LENGTH) {
            Log.i(tag, msg.substring(i, Math.min(msg.length(), i + MAX_LENGTH)));
        }
    }
}
