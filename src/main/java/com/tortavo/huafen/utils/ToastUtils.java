package com.tortavo.huafen.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.tortavo.huafen.MyApplication;

/**
 * Shows short or long toasts through the application context, so they work without an activity,
 * and silently skips null or empty messages.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showToastLength(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(MyApplication.getInstance(), msg, duration).show();
        }
    }
}
