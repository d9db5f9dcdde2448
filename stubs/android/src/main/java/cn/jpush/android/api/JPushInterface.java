// Stand-in for the JiGuang JPush SDK (push service): a no-op; there is no registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** No-op: the stand-in registers with no push service. */
    public static void init(Context context) {
    }

    public static void setLbsEnable(Context context, boolean enable) {
    }

    /** Always "": the stand-in never registers, so there is no registration id. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
