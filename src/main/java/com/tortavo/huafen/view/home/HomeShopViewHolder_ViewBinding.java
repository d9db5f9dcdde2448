/*
 * Looks up the twelve views of HomeShopViewHolder from the row's view on construction and clears
 * them on unbind. The holder's setData relies on all of them being non-null between the two calls.
 */
package com.tortavo.huafen.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;

public class HomeShopViewHolder_ViewBinding implements Unbinder {
  private HomeShopViewHolder target;

  /**
   * Each lookup fails when the layout lacks that id or the view has another type, so the layout
   * must contain every listed view.
   */
  @UiThread
  public HomeShopViewHolder_ViewBinding(HomeShopViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The field picIv is bound to the id pic_siv, so renaming either side must keep this pairing.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_siv, "field 'picIv'", ImageView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.subsidyTv = Utils.findRequiredViewAsType(source, R.id.subsidy_tv, "field 'subsidyTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.actCountTv = Utils.findRequiredViewAsType(source, R.id.act_count_tv, "field 'actCountTv'", TextView.class);
    target.useStockPb = Utils.findRequiredViewAsType(source, R.id.use_stock_pb, "field 'useStockPb'", ProgressBar.class);
    target.useStockTv = Utils.findRequiredViewAsType(source, R.id.use_stock_tv, "field 'useStockTv'", TextView.class);
    target.skipTv = Utils.findRequiredViewAsType(source, R.id.skip_tv, "field 'skipTv'", TextView.class);
    // The sub-row container must be a LinearLayout, since the holder adds the inflated activity
    // rows into it.
    target.subItemLayout = Utils.findRequiredViewAsType(source, R.id.sub_item_layout, "field 'subItemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and cleared first, so a second unbind throws while the first
    // still nulls every field.
    HomeShopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are nulled so the holder keeps no view references after unbinding.
    target.titleTv = null;
    target.picIv = null;
    target.descTv = null;
    target.tagTv = null;
    target.distanceTv = null;
    target.subsidyTv = null;
    target.timeTv = null;
    target.actCountTv = null;
    target.useStockPb = null;
    target.useStockTv = null;
    target.skipTv = null;
    target.subItemLayout = null;
  }
}
