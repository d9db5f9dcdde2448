/*
 * Shows a loading dialog whose image plays a frame animation while the dialog is visible, and
 * which ignores touches outside it. show and dismiss wrap the base calls and start or stop the
 * animation. An optional progress text can be shown or hidden, but only once the layout has been
 * built on the first show.
 */
package com.tortavo.huafen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortavo.huafen.R;

public class LoadingDialog extends Dialog {

    private ImageView loadIv;
    private TextView progressTv;

    public LoadingDialog(Context context) {
        super(context, R.style.BgDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * Runs from onCreate, which the first show triggers, so both views stay null before that;
     * calling setProgressTv or setProgressTvGone earlier would hit a null view.
     */
    protected void initView() {
        loadIv = findViewById(R.id.loading_iv);
        progressTv = findViewById(R.id.progress_tv);
    }

    @Override
    public void dismiss() {
        try{
            super.dismiss();
            stopAnim();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            super.show();
            startAnim();
        } catch (Exception e){

        }
    }

    public void setProgressTv(String content){
        progressTv.setVisibility(View.VISIBLE);
        progressTv.setText(content);
    }

    public void setProgressTvGone(){
        progressTv.setVisibility(View.GONE);
    }

    private AnimationDrawable animation;

    /**
     * Takes the image's drawable lazily and caches it, so it must be an AnimationDrawable, and a
     * later drawable change on loadIv is not picked up. A running animation is stopped first so
     * that start begins again.
     */
    private void startAnim() {
        if (null == animation) {
            animation = (AnimationDrawable) loadIv.getDrawable();
        }
        if (animation.isRunning()) {
            animation.stop();
        }
        animation.start();
    }

    /**
     * The animation stays null until a show has started it, hence the check.
     */
    private void stopAnim() {
        if (null != animation)
            animation.stop();
    }
}
