/*
 * Shrinks and fades ViewPager pages as they move away from the center, pivoting each page on its
 * edge nearest the center page.
 */
package com.tortavo.huafen.common;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class ZoomTransformation implements ViewPager.PageTransformer {

    final float SCALE_MAX = 0.8f;

    final float ALPHA_MAX = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        final int i = (int) position;
        // The int cast truncates toward zero, so any position strictly between -2 and 2 passes.
        // Example: position -0.5 gives scale 0.9 and alpha 0.75, and position 1.5 gives scale 0.7
        // and alpha 0.25.
        if (i >= -1 && i <= 1) {
            final float scale = position < 0 ? 1 + (1 - SCALE_MAX) * position : 1 - (1 - SCALE_MAX) * position;
            final float alpha = position < 0 ? 1 + (1 - ALPHA_MAX) * position : 1 - (1 - ALPHA_MAX) * position;

            if (position < 0) {//左侧
                // 左侧控件缩放中心为X轴方向右侧边缘
                ViewCompat.setPivotX(page, page.getWidth());
                // 左侧控件缩放中心为Y轴方向中心点
                ViewCompat.setPivotY(page, page.getHeight() / 2);
            } else {//右侧
                // 右侧控件缩放中心为X轴方向左侧边缘
                ViewCompat.setPivotX(page, 0);
                // 右侧控件缩放中心为Y轴方向中心点
                ViewCompat.setPivotY(page, page.getHeight() / 2);
            }


            // 设置放大缩少的值
            ViewCompat.setScaleX(page, scale);
            ViewCompat.setScaleY(page, scale);
            ViewCompat.setAlpha(page, Math.abs(alpha));

        }
    }
}
