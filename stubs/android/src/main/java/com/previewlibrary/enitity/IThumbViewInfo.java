// Stand-in for previewlibrary's IThumbViewInfo (image preview library): one image to page through, handed to GPreviewActivity in its intent.
package com.previewlibrary.enitity;

import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    /** Path or URL of the image, as the registered IZoomMediaLoader takes it. */
    String getUrl();
}
