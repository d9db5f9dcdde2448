// Stand-in for the Umeng share SDK (sharing into another app): platform keys, kept but not used.
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinAppId;
    private static String wxFileProvider;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
