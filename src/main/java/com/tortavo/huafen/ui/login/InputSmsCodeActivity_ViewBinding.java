/*
 * Binds the SMS-code screen's views into an InputSmsCodeActivity and sends clicks on the resend,
 * next and back views to the activity's single onClick method. The constructor looks up each view
 * by ID under a root view and stores it in the activity's fields. It also keeps the clickable
 * views here, so that unbind can later undo the work; unbind must come after construction and may
 * run only once.
 */
package com.tortavo.huafen.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;

public class InputSmsCodeActivity_ViewBinding implements Unbinder {
  private InputSmsCodeActivity target;

  private View reSendTvView;

  private View nextTvView;

  private View backIvView;

  @UiThread
  public InputSmsCodeActivity_ViewBinding(InputSmsCodeActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputSmsCodeActivity_ViewBinding(final InputSmsCodeActivity target, View source) {
    this.target = target;

    View view;
    target.phoneNumTv = Utils.findRequiredViewAsType(source, R.id.phone_num_tv, "field 'phoneNumTv'", TextView.class);
    // A missing view makes the lookup throw, and the quoted text names the field or method that
    // needed it; the one view object serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.re_send_tv, "field 'reSendTv' and method 'onClick'");
    target.reSendTv = Utils.castView(view, R.id.re_send_tv, "field 'reSendTv'", TextView.class);
    // Kept here so that unbind can detach the listener after the activity's field has been nulled.
    reSendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code input is only stored on the activity and gets no listener, so nothing here needs
    // undoing for it beyond nulling the field.
    target.codeEditEt = Utils.findRequiredViewAsType(source, R.id.code_edit_et, "field 'codeEditEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is wired only to onClick; the activity has no field for it.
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
    InputSmsCodeActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumTv = null;
    target.reSendTv = null;
    target.codeEditEt = null;
    target.nextTv = null;

    reSendTvView.setOnClickListener(null);
    reSendTvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
