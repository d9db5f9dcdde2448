/*
 * A process-wide key-value store backed by one private SharedPreferences file, used for cached
 * response strings and objects. A nested holder class creates the single instance on the first
 * getInstanse call. That constructor reads preferences from the application instance, so the
 * application must already exist by then. Objects are saved as Gson JSON strings under the same
 * key space as plain strings.
 */
package com.tortavo.huafen.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import com.tortavo.huafen.MyApplication;

public class NetCacheConfigManager {
    private SharedPreferences mshardPreferences = null;

    private static class Instance {
        private final static NetCacheConfigManager instanse = new NetCacheConfigManager();
    }

    private NetCacheConfigManager() {
        mshardPreferences = MyApplication.getInstance().getSharedPreferences(
                "hsrj_cache_preferences", Context.MODE_PRIVATE);
    }

    public static NetCacheConfigManager getInstanse() {
        return Instance.instanse;
    }

    /** 编辑完Editor缓存 */
    private void applyToEditor(SharedPreferences.Editor editor) {
        // apply writes to disk asynchronously; commit, used only below API level 9, writes
        // synchronously on the calling thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    /**
     * 获取缓存的字符串值
     * @param key 键
     * @param value 默认值
     * @return 缓存的值
     * */
    public String getStringValue(String key,String value){
        // Returns the given default when the key is absent.
        return mshardPreferences.getString(key,value);
    }

    /**
     * 缓存字符串的值
     * @param key 键
     * @param value 值
     * */
    public void setStringValue(String key,String value){
        SharedPreferences.Editor editor = mshardPreferences.edit();
        editor.putString(key, value);
        applyToEditor(editor);
    }

    /**
     * 缓存对象
     * @param key 键
     * @param value 值
     * */
    public void setCacheBean(String key,Object value){
        Gson gson = new Gson();
        String interData =gson.toJson(value);

        setStringValue(key,interData);
    }

    /**
     * 获取对象
     * @param key 键
     * @param cls 对象类型
     * @return 缓存的对象
     * */
    public <T> T getCacheBean(String key,Class<T> cls){
        try {
            // A missing key yields "", which Gson turns into null; malformed JSON throws, is
            // caught below, and also yields null.
            String interData =getStringValue(key,"");
            Gson gson = new Gson();
            return gson.fromJson(interData,cls);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Removes every key in this file, including all cached responses, not just object entries.
     */
    public void clear(){
        SharedPreferences.Editor editor = mshardPreferences.edit();
        editor.clear();
        applyToEditor(editor);
    }
}
