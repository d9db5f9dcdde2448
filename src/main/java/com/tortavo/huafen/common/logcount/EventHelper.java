/*
 * Lazily created singleton that wraps an optional ICountEvent delegate set through
 * setEventInstance. The page lifecycle calls pass through to that delegate only after one has been
 * set. schoolOnEvent packs a token and a type pair into a map and hands it to the map-taking
 * onEvent.
 */
package com.tortavo.huafen.common.logcount;

import android.content.Context;

import com.tortavo.huafen.common.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class EventHelper implements ICountEvent{
    /**
     * volatile makes the double-checked locking in instance() sound: without it, another thread
     * could see a non-null reference before construction finishes.
     */
    private static volatile EventHelper instance = null;

    public static EventHelper instance() {
        if (instance == null) {
            synchronized (EventHelper.class) {
                if (instance == null) {
                    instance = new EventHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Stays null until setEventInstance runs; each method checks it first, so calls made before
     * setup are dropped silently.
     */
    private ICountEvent mICountEvent;

    public void setEventInstance(ICountEvent iCountEvent) {
        mICountEvent = iCountEvent;
    }

    public void onEvent(Context context, String eventKey) {
        if (mICountEvent == null) {
            return;
        }

    }

    @Override
    public void onEvent(Context context, String eventKey, Map<String,String> maps) {
        if (mICountEvent == null) {
            return;
        }
    }

    /**
     *  带 token 和类型信息的事件统计
     */
    public void schoolOnEvent(Context context, String eventName,String typeName,String typeValue ) {
        // Example: schoolOnEvent(ctx, "X", "grade", "3") builds {token=<current token>,
        // type=grade, typename=3}; the keys are fixed, and only the values come from the
        // arguments.
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("token", UserInfoManager.getInstanse().getToken() );
        hashMap.put("type", typeName);
        hashMap.put("typename", typeValue);
        onEvent(context,eventName,hashMap);
    }

    @Override
    public void onPageStart(String className) {
        if (mICountEvent == null) {
            return;
        }
        mICountEvent.onPageStart(className);
    }

    @Override
    public void onResume(Context context) {
        if (mICountEvent == null) {
            return;
        }
        mICountEvent.onResume(context);
    }

    @Override
    public void onPause(Context context) {
        if (mICountEvent == null) {
            return;
        }
        mICountEvent.onPause(context);
    }

    @Override
    public void onPageEnd(String className) {
        if (mICountEvent == null) {
            return;
        }
        mICountEvent.onPageEnd(className);
    }
}
