/*
 * Looks up the picture, pager and indicator of HomeTopBannerViewHolder on construction and clears
 * them on unbind. The pager and indicator are this project's own widget types.
 */
package com.tortavo.huafen.view.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;
import com.tortavo.huafen.widget.autoscroll.AutoScrollViewPager;
import com.tortavo.huafen.widget.margicindicator.MagicIndicator;

public class HomeTopBannerViewHolder_ViewBinding implements Unbinder {
  private HomeTopBannerViewHolder target;

  @UiThread
  public HomeTopBannerViewHolder_ViewBinding(HomeTopBannerViewHolder target, View source) {
    this.target = target;

    // Each lookup fails when the layout lacks the id or the view is of another type. The pager
    // must be an AutoScrollViewPager and point_mi a MagicIndicator.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.bannerVp = Utils.findRequiredViewAsType(source, R.id.banner_vp, "field 'bannerVp'", AutoScrollViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.point_mi, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopBannerViewHolder target = this.target;
    // A second unbind throws here, because the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.bannerVp = null;
    target.magicIndicator = null;
  }
}
