// Stand-in for previewlibrary's IZoomMediaLoader (image preview library): the app's image loader that the preview pages load through.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface IZoomMediaLoader {
    /** Loads path into imageView for the page fragment, then calls target.onResourceReady() or onLoadFailed(). */
    void displayImage(@NonNull Fragment fragment, @NonNull String path, ImageView imageView, @NonNull MySimpleTarget target);

    /** The page fragment stopped: pending loads for it may be paused. */
    void onStop(@NonNull Fragment fragment);

    /** The preview screen closed: cached images may be freed. */
    void clearMemory(@NonNull Context context);
}
