/*
 * Reads the app version, device and OS strings, network type, location provider state and location
 * permission. Everything goes through the application instance except the permission check and the
 * settings intent, which take a caller's context.
 */
package com.tortavo.huafen.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.tortavo.huafen.MyApplication;

/**
 * 系统、设备和应用版本信息
 */
public class SystemUtils {

    /**
     * Looks up this app's own package, and NameNotFoundException is rethrown as an unchecked
     * IllegalStateException so callers need no checked exception.
     */
    private static PackageInfo getPackageInfo() {
        Context context = MyApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 系统不再给应用IMEI，用ANDROID_ID作为设备标识
     */
    public static String getIMEI() {
        // Returns exactly what getAndroidId returns, including its empty-string fallback.
        return getAndroidId();
    }

    public static String getAndroidId() {
        String id = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from the settings provider becomes an empty string, so callers never see null.
        return id == null ? "" : id;
    }

    /**
     * 0 无网络，1 WIFI，2 移动网络
     */
    public static int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than Wi-Fi, such as mobile or Ethernet, returns 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public static boolean isOpenGps() {
        LocationManager manager = (LocationManager) MyApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider or the network provider being enabled is enough to count as open.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isOpenLocationPermission(Context context) {
        // Either the fine or the coarse location permission on its own is enough.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void toLocationSetting(Context context) {
        // Goes through ToUtils, which adds a new-task flag when the context is not an Activity.
        ToUtils.startActivity(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
