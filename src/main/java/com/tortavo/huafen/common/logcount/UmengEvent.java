/*
 * Implements ICountEvent by calling the matching MobclickAgent static method for each hook, with
 * no state of its own.
 */
package com.tortavo.huafen.common.logcount;

import android.content.Context;

import com.tortavo.huafen.utils.Lmsg;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class UmengEvent implements ICountEvent {
    private static final String TAG = "UmengEvent";

    @Override
    public void onEvent(Context context, String eventKey, Map<String,String> eventValue) {
        // A null map takes the key-only MobclickAgent call and skips the log line, which would
        // otherwise throw on eventValue.toString().
        if (eventValue == null) {
            MobclickAgent.onEvent(context,eventKey);
            return;
        }
        Lmsg.i(TAG,"eventKey : " + eventKey +"  eventVal:" + eventValue.toString());
        MobclickAgent.onEvent(context,eventKey,eventValue);
    }

    @Override
    public void onPageStart(String className) {
        MobclickAgent.onPageStart(className);
    }

    @Override
    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    @Override
    public void onPageEnd(String className) {
        MobclickAgent.onPageEnd(className);
    }
}
