/*
 * Binding produced for ImagePreviewActivity. The constructor finds the download icon by id under
 * the window's decor view and stores it in the activity's field; a missing or wrongly typed view
 * throws. unbind clears that field and the target, so a second call throws.
 */
package com.tortavo.huafen.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
    this.target = target;

    target.mViewBigPicItemDownloadIv = Utils.findRequiredViewAsType(source, R.id.view_big_pic_item_downloadIv, "field 'mViewBigPicItemDownloadIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBigPicItemDownloadIv = null;
  }
}
