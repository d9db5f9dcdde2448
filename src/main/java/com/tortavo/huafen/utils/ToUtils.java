/*
 * Starts an activity from any kind of context.
 */
package com.tortavo.huafen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 页面跳转：不是从Activity发起时需要新任务栈
 */
public class ToUtils {

    public static void startActivity(Context context, Intent intent) {
        // Application and other non-Activity contexts need FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws; the flag is added to the caller's own intent object.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
