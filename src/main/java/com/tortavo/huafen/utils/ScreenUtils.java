package com.tortavo.huafen.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tortavo.huafen.MyApplication;

/**
 * Reads the display size and connectivity through the application context, and scales values from
 * a 750-wide design to the current screen width.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return MyApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 按750宽的设计稿换算成当前屏幕的像素
     */
    public static int getItemHeightBy750(int height) {
        // Multiplies before dividing, so integer division truncates only once; example: width 1080
        // and height 100 give 1080 * 100 / 750 = 144.
        return getScreenWidth() * height / 750;
    }

    public static boolean checkNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A null manager or no active network counts as unavailable.
        return info != null && info.isConnected();
    }
}
