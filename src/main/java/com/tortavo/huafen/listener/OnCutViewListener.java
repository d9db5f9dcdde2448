/*
 * Single callback that delivers the bitmap produced from a cut view.
 */
package com.tortavo.huafen.listener;

import android.graphics.Bitmap;

public interface OnCutViewListener {
    void onCutViewResult(Bitmap bmp);
}
