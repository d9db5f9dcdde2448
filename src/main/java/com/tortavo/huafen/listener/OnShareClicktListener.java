/*
 * Callback for a share click, identified only by an integer type.
 */
package com.tortavo.huafen.listener;

public interface OnShareClicktListener {
    void OnShareClick(int type);
}
