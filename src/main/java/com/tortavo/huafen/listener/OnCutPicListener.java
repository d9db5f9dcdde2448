/*
 * Reports how producing a picture ended: code failure, image failure, or the finished bitmap.
 */
package com.tortavo.huafen.listener;

import android.graphics.Bitmap;

public interface OnCutPicListener {
    void onCodeFail();

    void onImgFail();

    void onFinished(Bitmap bmp);
}
