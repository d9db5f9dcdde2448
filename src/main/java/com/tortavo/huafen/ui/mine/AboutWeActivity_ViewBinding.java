/*
 * Connects AboutWeActivity to its layout by filling its version text field and sending clicks on
 * the user-rule and privacy rows to its onClick. The row views are kept in fields so that unbind
 * can detach their listeners and release the activity, and unbind may be called only once.
 */
package com.tortavo.huafen.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
  private AboutWeActivity target;

  private View userRuleRl;

  private View privacyRl;

  @UiThread
  public AboutWeActivity_ViewBinding(AboutWeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutWeActivity_ViewBinding(final AboutWeActivity target, View source) {
    this.target = target;

    View view;
    target.versionNameTv = Utils.findRequiredViewAsType(source, R.id.version_name_tv, "field 'versionNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_rule_rl, "method 'onClick'");
    userRuleRl = view;
    // A debouncing listener ignores a rapid second click, so a double tap does not open the page
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_rl, "method 'onClick'");
    privacyRl = view;
    // The privacy row shares the same onClick as the user-rule row, and that method uses the view
    // id to choose the page.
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
    AboutWeActivity target = this.target;
    // A second call to unbind would find target already null and throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    target.versionNameTv = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference.
    userRuleRl.setOnClickListener(null);
    userRuleRl = null;
    privacyRl.setOnClickListener(null);
    privacyRl = null;
  }
}
