/*
 * Connects TestH5Activity to its layout with ButterKnife: it stores the keyword box in the
 * activity and routes the back and search buttons to its onClick through debouncing listeners.
 * unbind clears the field and detaches both listeners, and throws if called a second time.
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

public class TestH5Activity_ViewBinding implements Unbinder {
  private TestH5Activity target;

  private View backIvView;

  private View searchTvView;

  @UiThread
  public TestH5Activity_ViewBinding(TestH5Activity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestH5Activity_ViewBinding(final TestH5Activity target, View source) {
    this.target = target;

    View view;
    target.keywordEt = Utils.findRequiredViewAsType(source, R.id.keyword_et, "field 'keywordEt'", EditText.class);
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
    TestH5Activity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keywordEt = null;

    // Removing the listeners drops the views' references to the activity captured in the
    // listeners.
    backIvView.setOnClickListener(null);
    backIvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
