/*
 * Wraps Glide loads into an ImageView. Each method binds the request to the view's context and
 * applies one fixed set of options.
 */
package com.tortavo.huafen.common;

import android.widget.ImageView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.common.glide.GlideApp;

/**
 * 图片加载
 */
public class ImgCommon {

    public static void setImg(ImageView iv, String url) {
        GlideApp.with(iv.getContext()).load(url).into(iv);
    }

    public static void setImg(ImageView iv, String url, int placeholder) {
        // The same drawable serves as the placeholder while loading and as the error image, so a
        // failed load still shows it.
        GlideApp.with(iv.getContext()).load(url).placeholder(placeholder).error(placeholder).into(iv);
    }

    /**
     * 图标，不做渐显动画
     */
    public static void setIcon(ImageView iv, String url) {
        // dontAnimate drops the default fade, so icons appear at once.
        GlideApp.with(iv.getContext()).load(url).dontAnimate().into(iv);
    }

    public static void setIcon(ImageView iv, String url, int placeholder) {
        GlideApp.with(iv.getContext()).load(url).dontAnimate().placeholder(placeholder).error(placeholder).into(iv);
    }

    /**
     * 居中裁剪加圆角
     */
    public static void setRoundImg(ImageView iv, String url) {
        GlideApp.with(iv.getContext()).load(url).transform(new GlideRoundTransform()).into(iv);
    }

    /**
     * 圆形头像，没有头像时显示默认头像
     */
    public static void setHeadIcon(ImageView iv, String url) {
        // circleCrop scales and crops the image to a circle. The default logo covers both loading
        // and failure.
        GlideApp.with(iv.getContext()).load(url).circleCrop()
                .placeholder(R.drawable.ic_default_circle_logo)
                .error(R.drawable.ic_default_circle_logo)
                .into(iv);
    }

    /**
     * 背景图，铺满裁剪
     */
    public static void setBg(ImageView iv, String url) {
        // centerCrop fills the view and cuts off the overflow, keeping the aspect ratio.
        GlideApp.with(iv.getContext()).load(url).centerCrop().into(iv);
    }
}
