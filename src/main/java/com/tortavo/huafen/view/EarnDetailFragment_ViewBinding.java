/*
 * Binds EarnDetailFragment's contentRdl field to the R.id.content_rdl view in the given source
 * view; unbind nulls that field again.
 */
package com.tortavo.huafen.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;
import com.tortavo.huafen.view.refresh.RefreshDataLayout;

public class EarnDetailFragment_ViewBinding implements Unbinder {
  private EarnDetailFragment target;

  @UiThread
  public EarnDetailFragment_ViewBinding(EarnDetailFragment target, View source) {
    this.target = target;

    // Fails at bind time if the view is missing or is not a RefreshDataLayout.
    target.contentRdl = Utils.findRequiredViewAsType(source, R.id.content_rdl, "field 'contentRdl'", RefreshDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnDetailFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRdl = null;
  }
}
