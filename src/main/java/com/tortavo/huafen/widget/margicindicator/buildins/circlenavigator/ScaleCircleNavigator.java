/*
 * Draws one dot per page in a centred row and blends each dot between normal and selected size and
 * colour by how selected it is. Page events set currentIndex and currentOffset, and onDraw turns
 * them into a fraction per dot. onPageSelected jumps straight to a page only while the pager is
 * idle, which onPageScrollStateChanged tracks.
 */
package com.tortavo.huafen.widget.margicindicator.buildins.circlenavigator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.tortavo.huafen.utils.DensityUtils;
import com.tortavo.huafen.widget.margicindicator.abs.IPagerNavigator;

/**
 * 圆点指示器，当前页的圆点放大并使用选中颜色，翻页时跟随手指渐变
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int minRadius;
    private int maxRadius;
    private int circleSpacing;
    private int circleCount;
    private int normalCircleColor = Color.LTGRAY;
    private int selectedCircleColor = Color.GRAY;

    private int currentIndex;
    private float currentOffset;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public ScaleCircleNavigator(Context context) {
        super(context);
        // Unselected dots use a 3 dp radius and the selected one 4 dp. Each dot has a slot 2 ×
        // maxRadius wide, with 8 dp between neighbouring slots.
        minRadius = DensityUtils.dip2px(context, 3);
        maxRadius = DensityUtils.dip2px(context, 4);
        circleSpacing = DensityUtils.dip2px(context, 8);
    }

    public void setCircleCount(int count) {
        circleCount = count;
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width fits every dot at full size; for 3 dots, that is 3 × 8 dp + 2 × 8 dp = 40 dp
        // plus horizontal padding. Math.max keeps zero dots at zero spacing.
        int width = circleCount * maxRadius * 2 + Math.max(0, circleCount - 1) * circleSpacing
                + getPaddingLeft() + getPaddingRight();
        int height = maxRadius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount <= 0) {
            return;
        }
        // 圆点整体居中
        int contentWidth = circleCount * maxRadius * 2 + (circleCount - 1) * circleSpacing;
        // startX is the centre of the first dot once the row is centred in the padded width.
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2f + maxRadius;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The modulo makes the last dot blend into the first; with 3 dots and currentIndex 2, the
        // next dot is 0.
        int nextIndex = (currentIndex + 1) % circleCount;
        for (int i = 0; i < circleCount; i++) {
            // 选中程度 0~1：当前页为 1 - offset，下一页为 offset
            float fraction = 0;
            if (i == currentIndex) {
                fraction = 1 - currentOffset;
            } else if (i == nextIndex) {
                fraction = currentOffset;
            }
            paint.setColor((Integer) argbEvaluator.evaluate(fraction, normalCircleColor, selectedCircleColor));
            // Example: at offset 0.4 with currentIndex 2 of 3, dot 2 gets fraction 0.6 and radius
            // 3 + 1 × 0.6 = 3.6 dp, while dot 0 gets 0.4 and 3.4 dp.
            float radius = minRadius + (maxRadius - minRadius) * fraction;
            canvas.drawCircle(startX + i * (maxRadius * 2 + circleSpacing), centerY, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (circleCount <= 0) {
            return;
        }
        // The position is wrapped by circleCount, so a pager with more pages than dots cycles
        // through them.
        currentIndex = position % circleCount;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // 滑动中由 onPageScrolled 更新，静止时直接跳到选中页
        if (circleCount <= 0 || scrollState != ViewPager.SCROLL_STATE_IDLE) {
            return;
        }
        currentIndex = position % circleCount;
        currentOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
