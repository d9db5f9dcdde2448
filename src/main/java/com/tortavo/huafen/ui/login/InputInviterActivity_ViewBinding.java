/*
 * Connects InputInviterActivity's fields to its views and routes taps on the complete and back
 * views to the activity's onClick through debouncing listeners. unbind clears the five fields and
 * the two listeners, and it may be called only once.
 */
package com.tortavo.huafen.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;

/** @noinspection ALL*/
public class InputInviterActivity_ViewBinding implements Unbinder {
  private InputInviterActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners; the back view has no
   * field on the activity.
   */
  private View completeTvView;

  private View backIvView;

  @UiThread
  public InputInviterActivity_ViewBinding(InputInviterActivity target) {
    // An activity binds against its window's decor view, so every id below is searched in the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputInviterActivity_ViewBinding(final InputInviterActivity target, View source) {
    this.target = target;

    target.inviterMsgRl = Utils.findRequiredViewAsType(source, R.id.inviter_msg_rl, "field 'inviterMsgRl'", RelativeLayout.class);
    target.inviterAvatarIv = Utils.findRequiredViewAsType(source, R.id.inviter_avatar_iv, "field 'inviterAvatarIv'", ImageView.class);
    target.inviterNameTv = Utils.findRequiredViewAsType(source, R.id.inviter_name_tv, "field 'inviterNameTv'", TextView.class);
    target.inviteNumEt = Utils.findRequiredViewAsType(source, R.id.invite_num_et, "field 'inviteNumEt'", EditText.class);
    View view;
    // complete_tv is looked up once and used both as the completeTv field and as a click source.
    view = Utils.findRequiredView(source, R.id.complete_tv, "field 'completeTv' and method 'onClick'");
    target.completeTv = Utils.castView(view, R.id.complete_tv, "field 'completeTv'", TextView.class);
    completeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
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
    InputInviterActivity target = this.target;
    // A cleared target marks the binding as already released, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviterMsgRl = null;
    target.inviterAvatarIv = null;
    target.inviterNameTv = null;
    target.inviteNumEt = null;
    target.completeTv = null;

    // Removing the listeners drops the reference to the activity that each listener captured.
    completeTvView.setOnClickListener(null);
    completeTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
