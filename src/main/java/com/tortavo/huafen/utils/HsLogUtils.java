/*
 * Logging entry points whose bodies are empty, so calls do nothing.
 */
package com.tortavo.huafen.utils;

public class HsLogUtils {

    public static void auto(int message){
    }
    public static void auto(String message){
    }

    public static void v(String message){
    }
}
