// Stand-in for the JiGuang JCore SDK (push service core): a no-op.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    private JCoreInterface() {
    }

    /** No-op: the stand-in runs no background service that could be woken. */
    public static void setWakeEnable(Context context, boolean enable) {
    }
}
