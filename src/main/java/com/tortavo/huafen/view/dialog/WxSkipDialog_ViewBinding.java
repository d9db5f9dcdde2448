/*
 * Binds WxSkipDialog's annotated views and its click handler. It looks up the three views by id
 * under a source view, casts them into the dialog's fields, and attaches listeners that forward
 * clicks on the close and WeChat views to the dialog's onClick. unbind clears those fields and
 * listeners, and it can run only once.
 */
package com.tortavo.huafen.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;

public class WxSkipDialog_ViewBinding implements Unbinder {
  private WxSkipDialog target;

  private View closeIvView;
  private View toWechatTvView;

  @UiThread
  public WxSkipDialog_ViewBinding(WxSkipDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the content view must already be
    // set, as it is in WxSkipDialog.onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxSkipDialog_ViewBinding(final WxSkipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // The debouncing listener drops a click that comes in before the previous one has been
    // processed, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets no click handler, so only the field is set and no view reference is kept for
    // unbind.
    target.contactTv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'contactTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_wechat_tv, "field 'toWechatTv' and method 'onClick'");
    target.toWechatTv = Utils.castView(view, R.id.to_wechat_tv, "field 'toWechatTv'", TextView.class);
    toWechatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WxSkipDialog target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.contactTv = null;
    target.toWechatTv = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
    toWechatTvView.setOnClickListener(null);
    toWechatTvView = null;
  }
}
