/*
 * Binds FansFragment's three view fields from its layout and sends debounced clicks on fail_layout
 * and refresh_tv to the same onClick. refresh_tv gets only a click listener and is not stored in
 * the fragment. unbind clears the fields and listeners and may run only once.
 */
package com.tortavo.huafen.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;
import com.tortavo.huafen.view.base.RefreshWebView;

public class FansFragment_ViewBinding implements Unbinder {
  private FansFragment target;

  private View failLayoutView;

  private View refreshTvView;

  @UiThread
  public FansFragment_ViewBinding(final FansFragment target, View source) {
    this.target = target;

    View view;
    // fail_layout is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.fail_layout, "field 'failLayout' and method 'onClick'");
    target.failLayout = Utils.castView(view, R.id.fail_layout, "field 'failLayout'", LinearLayout.class);
    failLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Finds and casts in one step; a missing view or wrong type throws with the field name.
    target.contentWv = Utils.findRequiredViewAsType(source, R.id.content_wv, "field 'contentWv'", RefreshWebView.class);
    target.rootSrl = Utils.findRequiredViewAsType(source, R.id.root_srl, "field 'rootSrl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.refresh_tv, "method 'onClick'");
    refreshTvView = view;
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
    FansFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.failLayout = null;
    // The fragment's null checks on contentWv and rootSrl rely on these being cleared here.
    target.contentWv = null;
    target.rootSrl = null;

    // The listeners are detached from the views stored during binding, then those references are
    // dropped.
    failLayoutView.setOnClickListener(null);
    failLayoutView = null;
    refreshTvView.setOnClickListener(null);
    refreshTvView = null;
  }
}
