/*
 * Connects EarnFragment to its layout: the constructor finds apply_iv, stores it in the fragment's
 * applyIv field and sends debounced clicks to onClick, and unbind undoes both.
 */
package com.tortavo.huafen.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;

public class EarnFragment_ViewBinding implements Unbinder {
  private EarnFragment target;

  private View applyIvView;

  @UiThread
  public EarnFragment_ViewBinding(final EarnFragment target, View source) {
    this.target = target;

    View view;
    // A missing apply_iv view throws, with this text naming the field and method in the error.
    view = Utils.findRequiredView(source, R.id.apply_iv, "field 'applyIv' and method 'onClick'");
    target.applyIv = Utils.castView(view, R.id.apply_iv, "field 'applyIv'", ImageView.class);
    applyIvView = view;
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
    EarnFragment target = this.target;
    // Bindings can be cleared once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyIv = null;

    applyIvView.setOnClickListener(null);
    applyIvView = null;
  }
}
