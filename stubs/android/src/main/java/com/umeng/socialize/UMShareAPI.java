// Stand-in for the Umeng share SDK (sharing into another app): the per-app entry point; the stand-in's shares answer at once, so activity results carry nothing for it.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    /** No-op: no other app is opened, so no result comes back from one. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
