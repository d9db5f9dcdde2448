/*
 * Contract for an analytics backend: custom events with an optional string map, plus page and
 * activity lifecycle hooks.
 */
package com.tortavo.huafen.common.logcount;

import android.content.Context;

import java.util.Map;

public interface ICountEvent {

    void onEvent(Context context,String eventKey,Map<String,String> eventValue);

    void onPageStart(String className);// --> 通常直接写类名

    void onResume(Context context);

    void onPause(Context context);

    void onPageEnd(String className);// --> 通常直接写类名
}
