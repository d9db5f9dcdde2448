/*
 * Auto-scrolling view pager that saves the current page when detached and restores it when
 * attached again, pausing and resuming scrolling to match.
 */
package com.tortavo.huafen.view.base;

import android.content.Context;
import android.util.AttributeSet;

import com.tortavo.huafen.widget.autoscroll.AutoScrollViewPager;

/**
 * Keeps the current page across detach/attach and only auto-scrolls once an adapter is set.
 */
public class HsAutoScrollViewPager extends AutoScrollViewPager {

    /**
     * Page saved on detach; it starts at 0, so the first attach selects page 0.
     */
    private int index;

    public HsAutoScrollViewPager(Context context) {
        super(context);
    }

    public HsAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setCurrentItem(index);
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
        // The page is read after scrolling stops, so it holds the page that was visible at detach.
        index = getCurrentItem();
    }

    @Override
    public void startAutoScroll() {
        if (getAdapter() == null) {
            return;
        }
        super.startAutoScroll();
    }

}
