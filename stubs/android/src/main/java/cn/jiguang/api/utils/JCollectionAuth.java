// Stand-in for the JiGuang JCore SDK's data-collection consent switch: a no-op.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private JCollectionAuth() {
    }

    /** No-op: the stand-in collects nothing either way. */
    public static void setAuth(Context context, boolean auth) {
    }
}
