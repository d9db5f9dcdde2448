/*
 * Binds SettingSwitchView's four annotated fields by looking up each id in a source view, and
 * clears them again on unbind. The one-argument constructor uses the target as its own source.
 * unbind can run once; a second call throws because the target reference was already cleared.
 */
package com.tortavo.huafen.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingSwitchView_ViewBinding implements Unbinder {
  private SettingSwitchView target;

  @UiThread
  public SettingSwitchView_ViewBinding(SettingSwitchView target) {
    this(target, target);
  }

  @UiThread
  public SettingSwitchView_ViewBinding(SettingSwitchView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view has
    // the wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
    target.statusTextTv = Utils.findRequiredViewAsType(source, R.id.status_text_tv, "field 'statusTextTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSwitchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields, so the check above rejects a repeated unbind.
    this.target = null;

    target.titleTv = null;
    target.tipTv = null;
    target.switchBtn = null;
    target.statusTextTv = null;
  }
}
