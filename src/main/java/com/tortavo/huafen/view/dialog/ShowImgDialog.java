/*
 * Displays one image full-screen inside a container dialog, loaded either from a URL string or
 * from a Drawable. Both show overloads follow the same path: lazily create a single ZoomImageView,
 * size it to fill its parent on a black background, load the image into it with Glide, make a tap
 * on it dismiss the dialog, and hand the view to the inherited show(View) overload.
 */
package com.tortavo.huafen.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tortavo.huafen.R;
import com.tortavo.huafen.view.ZoomImageView;

public class ShowImgDialog extends BaseContainerDialog {

    /**
     * Created on the first show call and then kept, so later calls reconfigure and reload this
     * same view instead of building a new one.
     */
    private ZoomImageView imgZv;

    public ShowImgDialog(@NonNull Context context) {
        super(context);
    }

    public void show(String imgUrl) {
        if (imgZv == null) {
            imgZv = new ZoomImageView(getContext());
        }
        imgZv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imgZv.setAdjustViewBounds(true);
        imgZv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Animation is off and a transparent placeholder is shown while loading, so the black
        // background set below shows through until the image arrives.
        Glide.with(getContext()).load(imgUrl).apply(new RequestOptions().dontAnimate().placeholder(R.drawable.ic_transparent)).into(imgZv);
        imgZv.setBackgroundColor(Color.BLACK);
        imgZv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Passes the configured view to the inherited show(View) overload rather than this String
        // overload, so there is no recursion.
        show(imgZv);
    }

    public void show(Drawable drawable) {
        if (imgZv == null) {
            imgZv = new ZoomImageView(getContext());
        }
        imgZv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imgZv.setAdjustViewBounds(true);
        imgZv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Glide.with(getContext()).load(drawable).apply(new RequestOptions().dontAnimate().placeholder(R.drawable.ic_transparent)).into(imgZv);
        imgZv.setBackgroundColor(Color.BLACK);
        imgZv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        show(imgZv);
    }

}
