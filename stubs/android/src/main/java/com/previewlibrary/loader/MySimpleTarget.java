// Stand-in for previewlibrary's MySimpleTarget (image preview library): how an IZoomMediaLoader reports the end of one image load.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
