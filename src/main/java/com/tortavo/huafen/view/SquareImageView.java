/*
 * An ImageView that makes itself square, with its height set to its measured width.
 */
package com.tortavo.huafen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize(0, spec) gives the spec size for AT_MOST and EXACTLY, and 0 for
        // UNSPECIFIED. Only the width is used afterwards.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // The width spec is passed for both dimensions, so a 300 px width yields 300x300 whatever
        // the height spec. This call replaces the provisional size set above.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
