/*
 * Single callback with no arguments, signalling that a tab should refresh.
 */
package com.tortavo.huafen.listener;

public interface OnRefreshTabCallBack {
    void onRefreshTabListener();
}
