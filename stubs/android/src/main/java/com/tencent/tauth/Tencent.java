// Stand-in for the Tencent QQ Connect SDK's Tencent entry point (QQ sign-in/share): a no-op.
package com.tencent.tauth;

public class Tencent {
    private Tencent() {
    }

    /** No-op: the stand-in keeps no permission state. */
    public static void setIsPermissionGranted(boolean granted) {
    }
}
