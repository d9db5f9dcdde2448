// Stand-in for the JiGuang JVerification SDK (one-tap sign-in service): click callback of a custom view on its auth page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
