/*
 * Converts objects to JSON text and back through one shared Gson instance; a parse failure is
 * printed and yields null instead of being thrown.
 */
package com.tortavo.huafen.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson gson = new Gson();
    public static String toJson(Object o) {
        if (null != gson) {
            return gson.toJson(o);
        }
        return null;
    }
    public static <T> T toBean(String jsonString, Class<T> clz) {
        T t = null;
        try {
            if (null != gson) {
                t = gson.fromJson(jsonString, clz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }
}
