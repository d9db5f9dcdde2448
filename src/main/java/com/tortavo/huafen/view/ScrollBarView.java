/*
 * Draws a horizontal scroll indicator: a light-gray rounded track across the view's width, with a
 * red rounded thumb on top of it. setCount sizes the thumb from the item count, scrollByRv moves
 * it from a RecyclerView's horizontal scroll position, and onDraw paints both from the stored
 * progressWidth and scrollX.
 */
package com.tortavo.huafen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.huafen.utils.DensityUtils;

public class ScrollBarView extends View {
    private Paint bgPaint;
    private Paint progressPaint;
    private int progressWidth = 0;
    private int scrollX = 0;

    public ScrollBarView(Context context) {
        this(context, null);
    }

    public ScrollBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(Color.LTGRAY);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(0xFFFC3533);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(new RectF(0, 0, getItemWidth(), getItemHeight()), 4, 4, bgPaint);
        // The thumb spans from scrollX to scrollX + progressWidth and is the same height as the
        // track.
        canvas.drawRoundRect(new RectF(scrollX, 0, scrollX + progressWidth, getItemHeight()), 4, 4, progressPaint);
    }

    public void setCount(int count) {
        // A count of 0 returns without touching visibility or the thumb. Fewer than six items
        // hides the bar.
        if (count == 0) {
            return;
        } else if (count < 6) {
            this.setVisibility(GONE);
            return;
        } else {
            this.setVisibility(VISIBLE);
            // The thumb covers five items' share of the track. For example, a width of 200 px and
            // a count of 10 gives 200 / 10 * 5 = 100 px.
            progressWidth = (int) (getItemWidth() * 1f / count * 5);
            if (progressWidth > 0) {
                postInvalidate();
            }
        }
    }

    private int getItemWidth() {
        // Before layout, getWidth is 0, so a 20dp fallback lets setCount compute a nonzero thumb
        // width early.
        return getWidth() == 0 ? DensityUtils.dip2px(20) : getWidth();
    }

    private int getItemHeight() {
        return getHeight() == 0 ? DensityUtils.dip2px(3) : getHeight();
    }

    public void scrollByRv(RecyclerView rv) {
        // Maps the scrolled fraction onto the view's width. For example, an offset of 300 in a
        // range of 1200 on a 200 px view puts the thumb at 50 px.
        scrollX = (int) (rv.computeHorizontalScrollOffset() * 1f / rv.computeHorizontalScrollRange() * getWidth());
        postInvalidate();
    }
}
