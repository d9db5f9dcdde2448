/*
 * Bound ButterKnife view binding for BannerViewHolder: the constructor looks up the banner pager
 * in the item view and stores it on the holder, and unbind clears that reference and the binder's
 * own link to the holder.
 */
package com.tortavo.huafen.view.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;
import com.tortavo.huafen.widget.autoscroll.AutoScrollViewPager;

public class BannerViewHolder_ViewBinding implements Unbinder {
    private BannerViewHolder target;

    @UiThread
    public BannerViewHolder_ViewBinding(BannerViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if banner_vp is missing from source or is not an
        // AutoScrollViewPager, so a layout without that id fails right here.
        target.bannerVp = Utils.findRequiredViewAsType(source, R.id.banner_vp, "field 'bannerVp'", AutoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerViewHolder target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerVp = null;
    }
}
