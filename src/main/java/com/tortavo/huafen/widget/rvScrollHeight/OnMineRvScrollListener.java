/*
 * Estimates how far a RecyclerView has scrolled vertically and hands the value to onRvHeightScroll
 * on each scroll event. Each position's height is cached the first time it is the first visible
 * item, and the cache is never cleared. onRvHeightScroll is empty here, so a subclass overrides it
 * to receive the offset.
 */
package com.tortavo.huafen.widget.rvScrollHeight;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class OnMineRvScrollListener extends RecyclerView.OnScrollListener implements OnRvHeightScrollListener {
    @SuppressLint("UseSparseArrays")
    private final Map<Integer, Integer> mMapList = new HashMap<>();
    /**
     * Running sum; zeroed after each calculation so the next call starts from nothing.
     */
    private int iPosition;

    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        onRvHeightScroll(unlikeVertical(recyclerView.getLayoutManager()));
    }

    /**
     * Example: first visible position 3, cached heights 100 and 120 for positions 0 and 1,
     * position 2 unseen, first visible height 80 and top -30 give 100+120+80 = 300, then 300 -
     * (-30) = 330.
     */
    private int unlikeVertical(RecyclerView.LayoutManager layoutManager) {
        int scrollY = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) layoutManager;
            int iFirstVisiblePosition = mLinearLayoutManager.findFirstVisibleItemPosition();

            View view = layoutManager.findViewByPosition(iFirstVisiblePosition);
            // No visible item (e.g. empty list): nothing has been scrolled
            if (view == null) {
                return 0;
            }
            int iFirstVisibleItemHeight = view.getHeight();
            // Both branches store the height only when the position is absent.
            if (mMapList.size() == 0) {
                mMapList.put(iFirstVisiblePosition, iFirstVisibleItemHeight);
            } else {
                if (!mMapList.containsKey(iFirstVisiblePosition)) {
                    mMapList.put(iFirstVisiblePosition, iFirstVisibleItemHeight);
                }
            }

            // Negative once the item is partly scrolled off the top, so subtracting it adds the
            // hidden part.
            int iListTopY = view.getTop();

            for (int i = 0; i < iFirstVisiblePosition; i++) {
                try {
                    // A position never seen as first visible (skipped by a fast fling or a jump)
                    // counts with the first visible item's height.
                    Integer height = mMapList.get(i);
                    iPosition += height != null ? height : iFirstVisibleItemHeight;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            scrollY = iPosition - iListTopY;

            iPosition = 0;
        }
        // Stays 0 for layout managers that are not LinearLayoutManager.
        return scrollY;
    }

    @Override
    public void onRvHeightScroll(int scrollY) {
    }
}
