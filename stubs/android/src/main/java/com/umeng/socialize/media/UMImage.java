// Stand-in for the Umeng share SDK (sharing into another app): an image given by URL, file, resource id or bytes.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage extends BaseMediaObject {
    private final String source;

    public UMImage(Context context, String url) {
        source = "url:" + url;
    }

    public UMImage(Context context, File file) {
        source = "file:" + (file == null ? null : file.getAbsolutePath());
    }

    public UMImage(Context context, int resId) {
        source = "res:" + resId;
    }

    public UMImage(Context context, byte[] bytes) {
        source = "bytes:" + (bytes == null ? 0 : bytes.length);
    }

    @Override
    public String describe() {
        return "image[" + source + extras() + "]";
    }
}
