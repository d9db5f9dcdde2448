/*
 * Binds SearchActivity's keyword box and result list into its fields and sends back-button and
 * search-button clicks to its onClick method. Every lookup is required, so a missing id fails
 * during binding. The two click views are kept here only so unbind can remove their listeners. A
 * second unbind throws.
 */
package com.tortavo.huafen.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;
import com.tortavo.huafen.view.refresh.RefreshDataLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View backIvView;

  private View searchTvView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Plain field bindings with no click handler, so no view reference is kept for them.
    target.keywordEt = Utils.findRequiredViewAsType(source, R.id.keyword_et, "field 'keywordEt'", EditText.class);
    target.contentRdl = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRdl'", RefreshDataLayout.class);
    // The back and search views get no activity field, only a debounced listener that passes the
    // view to onClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onClick'");
    searchTvView = view;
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
    SearchActivity target = this.target;
    // Guards against unbinding twice; target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keywordEt = null;
    target.contentRdl = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
