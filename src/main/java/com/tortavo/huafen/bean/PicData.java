/*
 * One image for the large preview, holding a URL and a bitmap. Unlike most beans, its getters
 * return null as is rather than an empty string.
 */
package com.tortavo.huafen.bean;

import android.graphics.Bitmap;

/**
 * 大图预览的一张图片，有 bitmap 时优先使用 bitmap
 */
public class PicData {
    private String imageUrl;
    private Bitmap bitmap;

    public PicData(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
