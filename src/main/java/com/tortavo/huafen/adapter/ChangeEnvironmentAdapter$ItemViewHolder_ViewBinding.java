/*
 * Binds the three views of a ChangeEnvironmentAdapter row holder by id and later clears them
 * again. The constructor looks up each required view in the row and casts it to the expected type.
 * unbind nulls the holder's fields and drops the reference to the holder.
 */
package com.tortavo.huafen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;

public class ChangeEnvironmentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ChangeEnvironmentAdapter.ItemViewHolder target;

  @UiThread
  public ChangeEnvironmentAdapter$ItemViewHolder_ViewBinding(
      ChangeEnvironmentAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.hostTv = Utils.findRequiredViewAsType(source, R.id.host_tv, "field 'hostTv'", TextView.class);
    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radio_btn, "field 'radioBtn'", ImageView.class);
    target.hostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'hostNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeEnvironmentAdapter.ItemViewHolder target = this.target;
    // A second call to unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hostTv = null;
    target.radioBtn = null;
    target.hostNameTv = null;
  }
}
