/*
 * Maps each page's ViewPager offset onto three abstract hooks, so subclasses set only the look of
 * pages left of centre, right of centre, and off screen.
 */
package com.tortavo.huafen.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class LMPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        // Offsets: 0 is centred and ±1 is one page away; -0.5 goes to scrollLeft, 0 and 1 stay
        // visible, 1.2 goes to scrollInvisible.
        if (position < -1) {//滑出屏幕左侧区域
            scrollInvisible(view, position);
        } else if (position <= 0) {//一半或全部在屏幕区域
            scrollLeft(view, position);
        } else if (position <= 1) {//一半或全部在屏幕区域
            scrollRight(view, position);
        } else {//滑出屏幕右侧区域
            scrollInvisible(view, position);
        }
    }

    public abstract void scrollLeft(View view, float position);

    public abstract void scrollRight(View view, float position);

    public abstract void scrollInvisible(View view, float position);
}
