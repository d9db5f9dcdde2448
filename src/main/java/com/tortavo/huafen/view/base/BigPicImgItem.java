/*
 * Image view for a large picture that inflates view_big_pic into itself and swaps between a
 * zoomable image and a placeholder. setPicImage takes a URL, which ImgCommon loads, or a bitmap,
 * where null shows the placeholder. A tap on the zoomable image is forwarded to an optional
 * IClickListener.
 */
package com.tortavo.huafen.view.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortavo.huafen.R;
import com.tortavo.huafen.common.ImgCommon;
import com.tortavo.huafen.view.ZoomImageView;

public class BigPicImgItem extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.view_big_pic_imgZv)
    public ZoomImageView imgZv;
    @BindView(R.id.view_big_pic_placeholderIv)
    public ImageView placeholderIv;

    private IClickListener icl;

    public BigPicImgItem(Context context) {
        this(context, null);
    }

    public BigPicImgItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigPicImgItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructor forms end here, so the layout is always inflated and bound once per
        // instance.
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // attachToRoot true adds the layout under this view, and the returned root is this view
        // itself, which ButterKnife then binds against.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_big_pic, this, true);
        ButterKnife.bind(this, rootView);
        imgZv.setAdjustViewBounds(true);
        // CENTER_INSIDE with adjusted bounds scales large images down to fit and never enlarges
        // small ones.
        imgZv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imgZv.setOnClickListener(this);
    }

    public void setPicImage(String url) {
        // The image is shown and the placeholder hidden before the load starts, whatever the
        // load's outcome.
        placeholderIv.setVisibility(GONE);
        imgZv.setVisibility(VISIBLE);
        ImgCommon.setIcon(imgZv, url);
    }

    public void setPicImage(Bitmap bitmap) {
        if (null != bitmap) {
            placeholderIv.setVisibility(GONE);
            imgZv.setImageBitmap(bitmap);
            imgZv.setVisibility(VISIBLE);
        } else {
            imgZv.setVisibility(GONE);
            imgZv.setImageBitmap(null);
            placeholderIv.setVisibility(VISIBLE);
        }
    }

    public void setIClickListener(IClickListener l) {
        icl = l;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps on the image are ignored.
        if (null != icl) {
            icl.onClick();
        }
    }

    public interface IClickListener {
        void onClick();
    }

}
