/*
 * Connects the view fields of an OrderViewHolder to the views of its item layout, and disconnects
 * them again. The constructor looks up each id inside the source view and assigns the matching
 * field. unbind clears the same fields and the stored target, so it may be called only once for
 * each binding.
 */
package com.tortavo.huafen.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;
import com.tortavo.huafen.view.RmbTextView;

public class OrderViewHolder_ViewBinding implements Unbinder {
  private OrderViewHolder target;

  @UiThread
  public OrderViewHolder_ViewBinding(OrderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view is of another type,
    // with the quoted field name in the message.
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.titleTagTv = Utils.findRequiredViewAsType(source, R.id.title_tag_tv, "field 'titleTagTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.subsidyTv = Utils.findRequiredViewAsType(source, R.id.subsidy_tv, "field 'subsidyTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.dzTimeTv = Utils.findRequiredViewAsType(source, R.id.dz_time_tv, "field 'dzTimeTv'", TextView.class);
    target.failInfoTv = Utils.findRequiredViewAsType(source, R.id.fail_info_tv, "field 'failInfoTv'", TextView.class);
    target.incomeMoneyRtv = Utils.findRequiredViewAsType(source, R.id.income_money_rtv, "field 'incomeMoneyRtv'", RmbTextView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNoTv = null;
    target.statusTv = null;
    target.titleTagTv = null;
    target.titleTv = null;
    target.subsidyTv = null;
    target.timeTv = null;
    target.dzTimeTv = null;
    target.failInfoTv = null;
    target.incomeMoneyRtv = null;
    target.picIv = null;
  }
}
