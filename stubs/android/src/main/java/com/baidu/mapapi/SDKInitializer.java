// Stand-in for the Baidu map SDK's SDKInitializer (map renderer / search server set-up): keeps the context, whose assets hold the POI data file (com.baidu.mapapi.StubPoiStore).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
        StubPoiStore.remember(context);
    }

    /** No conversion is done: the POI data is already in the type the app sets (GCJ-02). */
    public static void setCoordType(CoordType type) {
    }
}
