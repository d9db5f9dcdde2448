/*
 * Binds the login screen's views into a LoginActivity. agreeTv is the only view stored on the
 * activity, and taps on it and on the back, WeChat and phone-login views all go to the activity's
 * onClick. Each clickable view is also kept here so that unbind can detach its listener; unbind
 * clears the activity's field and refuses to run twice.
 */
package com.tortavo.huafen.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View agreeTvView;

  private View backIvView;

  private View wechatLoginTvView;

  private View phoneLoginTvView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the search root, so the layout must already be set in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // agreeTv needs both a field and a listener, because onClick toggles its selected state and
    // toWeChatLogin reads it.
    view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'onClick'");
    target.agreeTv = Utils.castView(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
    agreeTvView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap on
    // the WeChat or phone view starts only one login.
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
    view = Utils.findRequiredView(source, R.id.wechat_login_tv, "method 'onClick'");
    wechatLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login_tv, "method 'onClick'");
    phoneLoginTvView = view;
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
    LoginActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreeTv = null;

    // Listeners are removed from the kept views so that they no longer call into the activity.
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    wechatLoginTvView.setOnClickListener(null);
    wechatLoginTvView = null;
    phoneLoginTvView.setOnClickListener(null);
    phoneLoginTvView = null;
  }
}
