/*
 * Butter Knife binding for InvitePosterView. It looks up bgIv, codeIv, usernameTv and appNameTv by
 * id in the source view, assigns them to the target's fields, and unbind nulls them again.
 */
package com.tortavo.huafen.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;

public class InvitePosterView_ViewBinding implements Unbinder {
  private InvitePosterView target;

  @UiThread
  public InvitePosterView_ViewBinding(InvitePosterView target) {
    // The view is its own root, so it also serves as the source for the lookups.
    this(target, target);
  }

  @UiThread
  public InvitePosterView_ViewBinding(InvitePosterView target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type.
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
    target.codeIv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'codeIv'", ImageView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
    target.appNameTv = Utils.findRequiredViewAsType(source, R.id.app_name_tv, "field 'appNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitePosterView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgIv = null;
    target.codeIv = null;
    target.usernameTv = null;
    target.appNameTv = null;
  }
}
