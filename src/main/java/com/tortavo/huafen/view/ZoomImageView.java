/*
 * Lets an image be pinched between 1x and 4x and dragged while zoomed. A pinch switches the view
 * to the MATRIX scale type, starting from the matrix its own scale type produced. zoomMatrix then
 * accumulates scale and drag steps, each corrected by fixTranslate so the image stays centred or
 * fills the edges. Ending a pinch at 1x, or setting a new drawable, restores the saved scale type.
 * Single taps become performClick because onTouchEvent consumes every event.
 */
package com.tortavo.huafen.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 双指缩放的 ImageView，放大后可拖动，缩回原大小时恢复原来的 ScaleType
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private ScaleGestureDetector scaleDetector;
    private GestureDetector tapDetector;
    private final Matrix zoomMatrix = new Matrix();
    private ScaleType originScaleType;
    private boolean zoomed;
    /**
     * Zoom relative to the matrix captured in startZoom, kept between 1 and MAX_SCALE.
     */
    private float scale = 1f;
    /**
     * The last touch position, so each move translates by the finger's change since the previous
     * event.
     */
    private float lastX;
    private float lastY;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Only the first pinch captures the starting matrix; later pinches while zoomed
                // continue from zoomMatrix.
                if (!zoomed) {
                    startZoom();
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the running scale and recomputes factor so the matrix only receives the
                // allowed step. Example: scale 3.5 and factor 1.5 give newScale 4, so factor
                // becomes 4 / 3.5 ≈ 1.14.
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = newScale / scale;
                scale = newScale;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslate();
                setImageMatrix(zoomMatrix);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // Back at 1x the saved scale type takes over again, which also drops any leftover
                // drag offset.
                if (scale <= 1f) {
                    resetZoom();
                }
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // performClick is needed here because onTouchEvent returns true for every event
                // and never calls super, so normal click handling never runs.
                performClick();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event before the drag handling below.
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        if (zoomed || event.getPointerCount() > 1) {
            // 放大后自己处理拖动，不让 ViewPager 拦截
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags with one finger only while zoomed and not mid-pinch. lastX and lastY
                // update either way, so the first drag step after a pinch does not jump.
                if (zoomed && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    fixTranslate();
                    setImageMatrix(zoomMatrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 抬起一指后以剩下的手指为起点继续拖动
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
        }
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // A new image must not inherit the old zoom, so the view returns to its saved scale type
        // first.
        if (zoomed) {
            resetZoom();
        }
        super.setImageDrawable(drawable);
    }

    /**
     * 以当前显示的位置为起点切到 MATRIX 模式
     */
    private void startZoom() {
        // Saves the scale type for resetZoom and copies the matrix that type produced, so
        // switching to MATRIX causes no visible jump.
        originScaleType = getScaleType();
        zoomMatrix.set(getImageMatrix());
        scale = 1f;
        zoomed = true;
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(zoomMatrix);
    }

    private void resetZoom() {
        zoomed = false;
        scale = 1f;
        setScaleType(originScaleType);
    }

    /**
     * 图片比控件小时居中，比控件大时不留白边
     */
    private void fixTranslate() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // Maps the drawable's intrinsic bounds through zoomMatrix to get its on-screen rectangle.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        zoomMatrix.mapRect(rect);
        int width = getWidth();
        int height = getHeight();
        float dx = 0;
        float dy = 0;
        if (rect.width() <= width) {
            // Example: view width 1000 and image width 800 at left 50 give dx = 100 - 50 = 50,
            // which centres it. An image wider than the view is only pulled back when an edge
            // leaves a gap; for example, left 30 gives dx = -30.
            dx = (width - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < width) {
            dx = width - rect.right;
        }
        if (rect.height() <= height) {
            // The same rule applied vertically: centre when the image is not taller than the view,
            // otherwise close any gap at the top or bottom.
            dy = (height - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < height) {
            dy = height - rect.bottom;
        }
        zoomMatrix.postTranslate(dx, dy);
    }
}
