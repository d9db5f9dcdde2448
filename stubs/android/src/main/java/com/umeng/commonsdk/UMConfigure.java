// Stand-in for Umeng's common SDK (an analytics service). The served AAR's classes fail bytecode
// verification under Robolectric (VerifyError: "Expecting a stackmap frame" in UMConfigure), so
// this no-op takes its place.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
