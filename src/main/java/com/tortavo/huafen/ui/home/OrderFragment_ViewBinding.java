/*
 * Connects OrderFragment's four view fields to the inflated layout and routes taps on the
 * skip-login view to target.onClick through a debouncing listener. unbind clears the fields and
 * removes that listener, and it throws if called a second time.
 */
package com.tortavo.huafen.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;
import com.tortavo.huafen.widget.margicindicator.MagicIndicator;

/** @noinspection ALL*/
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Holds the only view given a listener here, which has no field on the fragment, so unbind can
   * detach it.
   */
  private View skipLoginView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    target.categoryMi = Utils.findRequiredViewAsType(source, R.id.category_mi, "field 'categoryMi'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
    target.categoryLayout = Utils.findRequiredView(source, R.id.category_layout, "field 'categoryLayout'");
    target.needLoginLayout = Utils.findRequiredView(source, R.id.need_login_layout, "field 'needLoginLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.skip_login_tv, "method 'onClick'");
    skipLoginView = view;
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
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail the check above instead of
    // repeating the cleanup.
    this.target = null;

    target.categoryMi = null;
    target.contentVp = null;
    target.categoryLayout = null;
    target.needLoginLayout = null;

    skipLoginView.setOnClickListener(null);
    skipLoginView = null;
  }
}
