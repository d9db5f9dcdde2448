/*
 * Callback that receives an estimated vertical scroll offset of a RecyclerView, in pixels.
 */
package com.tortavo.huafen.widget.rvScrollHeight;

public interface OnRvHeightScrollListener {
    void onRvHeightScroll(int scrollY);
}
