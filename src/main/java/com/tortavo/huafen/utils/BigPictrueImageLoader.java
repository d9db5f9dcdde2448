/*
 * Adapts Glide to the image-preview library's IZoomMediaLoader. displayImage loads a path into the
 * given ImageView and reports the outcome to the library's MySimpleTarget, while onStop and
 * clearMemory pass the preview's lifecycle and memory requests on to Glide.
 */
package com.tortavo.huafen.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.tortavo.huafen.common.glide.GlideApp;

/**
 * 大图预览的图片加载
 */
public class BigPictrueImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(@NonNull Fragment fragment, @NonNull String path, ImageView imageView, @NonNull MySimpleTarget target) {
        // Requests are bound to the fragment, so Glide follows that fragment's lifecycle.
        GlideApp.with(fragment)
                .load(path)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> t, boolean isFirstResource) {
                        // Both listener methods return false, so Glide still handles the result
                        // itself (drawing the resource or the error state) and the target only
                        // gets notified. The failure drawable handed on is always null.
                        target.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> t, DataSource dataSource, boolean isFirstResource) {
                        target.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void onStop(@NonNull Fragment fragment) {
        // Pauses this fragment's Glide requests when the preview stops.
        GlideApp.with(fragment).onStop();
    }

    @Override
    public void clearMemory(@NonNull Context context) {
        // Empties Glide's in-memory cache; the disk cache is left alone.
        GlideApp.get(context).clearMemory();
    }
}
