/*
 * Pull-to-refresh header for SmartRefreshLayout that plays a frame animation while refreshing and
 * fades an optional outside view as the user pulls. The refresh layout drives it: onMoving sets
 * the fade during the drag, onStartAnimator starts the animation once refreshing begins, and
 * onFinish stops it and restores the faded view. The image in loading_iv must hold an
 * AnimationDrawable, because both of those methods cast its drawable.
 */
package com.tortavo.huafen.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tortavo.huafen.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class HsRefreshHeaderView extends SimpleComponent implements RefreshHeader {

    private View headView;
    private ImageView loadingView;
    private View topView;
    public HsRefreshHeaderView(Context context) {
        this(context, null);
    }

    public HsRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HsRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    /**
     * The header layout is inflated without a parent, then added at full width with its height
     * wrapping the content, on a transparent background.
     */
    private void init(AttributeSet attrs){
        setBackgroundColor(Color.TRANSPARENT);
        headView = LayoutInflater.from(getContext()).inflate(R.layout.view_hs_header, null);
        loadingView = headView.findViewById(R.id.loading_iv);
        addView(headView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {


        // Stops the animation started in onStartAnimator. The top view is then set fully opaque
        // again, whatever alpha the last drag left it at.
        AnimationDrawable ad = (AnimationDrawable) loadingView.getDrawable();
        ad.stop();

        if(topView != null){
            topView.setAlpha(1);
        }

        return super.onFinish(layout, success);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        if(topView != null){
            // percent is the pull distance relative to the header height. A value of 0 gives alpha
            // 1, 0.5 gives alpha 0.5, and a full pull of 1 makes the view invisible.
            topView.setAlpha(1 - percent);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        super.onReleased(refreshLayout, height, maxDragHeight);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, final int height, final int maxDragHeight) {
        AnimationDrawable ad = (AnimationDrawable) loadingView.getDrawable();
        ad.start();
        super.onStartAnimator(refreshLayout, height, maxDragHeight);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
    }

    /**
     * With no top view set, the drag and finish steps skip the fading.
     */
    public void setTopView(View topView) {
        this.topView = topView;
    }
}
