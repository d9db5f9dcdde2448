/*
 * Bound ButterKnife view binding for BigPicImgItem: it looks up the zoomable image and the
 * placeholder and stores them on the item, and unbind nulls both and drops the link to the item.
 */
package com.tortavo.huafen.view.base;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;
import com.tortavo.huafen.view.ZoomImageView;

public class BigPicImgItem_ViewBinding implements Unbinder {
    private BigPicImgItem target;

    @UiThread
    public BigPicImgItem_ViewBinding(BigPicImgItem target) {
        // The item view is its own layout root, so it serves as both the target and the view to
        // search.
        this(target, target);
    }

    @UiThread
    public BigPicImgItem_ViewBinding(BigPicImgItem target, View source) {
        this.target = target;

        target.imgZv = Utils.findRequiredViewAsType(source, R.id.view_big_pic_imgZv, "field 'imgZv'", ZoomImageView.class);
        // Each lookup throws if the id is missing or the view has another type, so a layout
        // without either view fails during construction.
        target.placeholderIv = Utils.findRequiredViewAsType(source, R.id.view_big_pic_placeholderIv, "field 'placeholderIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BigPicImgItem target = this.target;
        // A second unbind call throws here, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgZv = null;
        target.placeholderIv = null;
    }
}
