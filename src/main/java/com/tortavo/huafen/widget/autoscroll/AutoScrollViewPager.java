/*
 * Advances a ViewPager by one page every INTERVAL ms while auto scrolling is on, and forwards its
 * page events to an optional IScrollListener. A self-reposting Runnable on a main-thread Handler
 * drives the ticks. startAutoScroll and stopAutoScroll switch the ticks on and off and set
 * isAutoScroll, which attach and detach use to resume or drop them. Touch handling pauses on press
 * and restarts on release; isStopByTouch records that the pause came from a touch.
 */
package com.tortavo.huafen.widget.autoscroll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 自动轮播的 ViewPager：startAutoScroll 后每隔 3 秒翻到下一页，手指按住时暂停
 */
public class AutoScrollViewPager extends ViewPager {
    private static final int INTERVAL = 3000;//翻页间隔

    private boolean isAutoScroll;
    /**
     * True only between a press that paused auto scrolling and the matching release or cancel, so
     * a press while auto scrolling is off never starts it.
     */
    private boolean isStopByTouch;
    private IScrollListener iScrollListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            // Reposts itself, so one start produces a tick every INTERVAL until the callbacks are
            // removed.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (iScrollListener != null) {
                    iScrollListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (iScrollListener != null) {
                    iScrollListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (iScrollListener != null) {
                    iScrollListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        // Drops any pending tick first, so repeated calls never run two chains at once.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, INTERVAL);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollRunnable);
    }

    public void setIScrollListener(IScrollListener iScrollListener) {
        this.iScrollListener = iScrollListener;
    }

    /**
     * 翻到下一页，到最后一页时回到第一页
     */
    private void scrollOnce() {
        if (getAdapter() == null) {
            return;
        }
        int count = getAdapter().getCount();
        // With zero or one page there is nothing to turn to.
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= count) {
            // Wraps without animation. For example, with 4 pages and current item 3, next is 4,
            // which is >= 4, so it jumps to 0.
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 按下时暂停，抬起后继续
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
            isStopByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStopByTouch) {
            isStopByTouch = false;
            // The restart waits a full INTERVAL after the release rather than resuming the old
            // countdown.
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoScroll) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks while off screen but leaves isAutoScroll set, so onAttachedToWindow resumes
        // them.
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * 翻页回调
     */
    public interface IScrollListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
