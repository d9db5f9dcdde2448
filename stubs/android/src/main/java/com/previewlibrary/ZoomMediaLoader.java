// Stand-in for previewlibrary's ZoomMediaLoader (image preview library): holds the app's registered IZoomMediaLoader.
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

public class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private volatile IZoomMediaLoader loader;

    private ZoomMediaLoader() {
    }

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    /** The registered loader, or null before init. */
    public IZoomMediaLoader getLoader() {
        return loader;
    }
}
