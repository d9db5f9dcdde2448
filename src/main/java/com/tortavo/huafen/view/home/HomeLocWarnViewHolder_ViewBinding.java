/*
 * Looks up the row's setting text view for HomeLocWarnViewHolder on construction and drops the
 * reference on unbind, which may run only once.
 */
package com.tortavo.huafen.view.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;

public class HomeLocWarnViewHolder_ViewBinding implements Unbinder {
  private HomeLocWarnViewHolder target;

  @UiThread
  public HomeLocWarnViewHolder_ViewBinding(HomeLocWarnViewHolder target, View source) {
    this.target = target;

    // Fails when the layout has no setting_tv of type TextView.
    target.settingIv = Utils.findRequiredViewAsType(source, R.id.setting_tv, "field 'settingIv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLocWarnViewHolder target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingIv = null;
  }
}
