/*
 * Generic click callback that passes the clicked item and its position.
 */
package com.tortavo.huafen.listener;

public interface OnItemPosClickListener<T> {
    void onClick(T bean, int pos);
}
