/*
 * Callback for a banner item that is clicked with a type, or closed at a position.
 */
package com.tortavo.huafen.listener;

public interface OnBannerClickListener<T> {
    void onClick(T bean, int type);
    void onClose(T bean, int pos);
}
