/*
 * Connects EditNameActivity to its layout by filling its clear-icon and nickname fields and
 * sending clicks on the clear icon and commit button to its onClick. The clear icon is both a
 * field and a click source, so it is looked up once, cast and stored for both uses. unbind
 * reverses all of this and may run only once.
 */
package com.tortavo.huafen.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;

public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  private View clearIv;

  private View commitTv;

  @UiThread
  public EditNameActivity_ViewBinding(EditNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'clearIv' and method 'onClick'");
    // Checks that the view is an ImageView, and a failure produces a message that names the field.
    target.clearIv = Utils.castView(view, R.id.clear_iv, "field 'clearIv'", ImageView.class);
    clearIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nickname field has no click handler, so only the activity field is assigned.
    target.nickNameEt = Utils.findRequiredViewAsType(source, R.id.nick_name_et, "field 'nickNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'onClick'");
    commitTv = view;
    // The commit view is kept only in this binding because the activity has no field for it, and
    // unbind needs the view to remove its listener.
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
    EditNameActivity target = this.target;
    // Repeated unbinding throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearIv = null;
    target.nickNameEt = null;

    // Detaching the listeners breaks their hold on the activity after the fields are cleared.
    clearIv.setOnClickListener(null);
    clearIv = null;
    commitTv.setOnClickListener(null);
    commitTv = null;
  }
}
