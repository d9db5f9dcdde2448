/*
 * Places a LinearLayout by translation: initPos moves it near the right screen edge, at a vertical
 * spot clamped between topY and bottomY. isShowAllSize slides it right by 90% of its measured
 * width, or back to zero. Call setLimitY before initPos so the clamp uses the caller's bounds
 * rather than the default of half the screen height.
 */
package com.tortavo.huafen.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.tortavo.huafen.utils.ScreenUtils;

public class DragView extends LinearLayout {

    /**
     * 右外侧x 点位(相对、绝对)
     */
    private float rightX;

    private float topY;

    private float bottomY = ScreenUtils.getScreenHeight() / 2;

    private float downX, downY, moveX, moveY;

    private IClickListener icl;

    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void isShowAllSize(boolean isTrue) {
        if (isTrue) {
            setTranslationX(getMeasuredWidth() * 0.9f);
        } else {
            setTranslationX(0);
        }
    }

    private float getRightX() {
        // Computed once and cached. For example, a 1080px-wide screen at density 3 gives 1080 - 60
        // = 1020.
        if (rightX == 0) {
            rightX = ScreenUtils.getScreenWidth() - dp2px(20);
        }
        return rightX;
    }

    private float getRightY(float moveY) {
        if (moveY < topY) {
            return topY;
        }
        if (moveY > bottomY) {
            return bottomY;
        }
        return moveY;
    }

    public void setLimitY(int top, int bottom) {
        topY = top;
        // Keeps 130dp above the bottom limit. For example, bottom 2000px at density 3 gives 2000 -
        // 390 = 1610.
        bottomY = bottom - dp2px(130);
    }

    private static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public void setIClickListener(IClickListener icl) {
        this.icl = icl;
    }

    public interface IClickListener {
        void onClick();
    }

    public void initPos() {
        setTranslationX(getRightX());
        setTranslationY(getRightY(bottomY));
    }
}
