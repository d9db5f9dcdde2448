/*
 * Binds RecommendCodeDialog's views and click handlers, and undoes them in unbind. The constructor
 * looks up each id in the source view and writes it into the dialog's package-private field. For
 * the five clickable ids it also keeps the view and attaches a DebouncingOnClickListener that
 * forwards to the dialog's onClick. unbind nulls the dialog's fields and detaches those listeners
 * so the views no longer reference the dialog.
 */
package com.tortavo.huafen.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;

public class RecommendCodeDialog_ViewBinding implements Unbinder {
  private RecommendCodeDialog target;

  /**
   * These views are kept only so unbind can remove their listeners after the dialog's fields have
   * been cleared.
   */
  private View connectTvView;
  private View needCodeTvView;
  private View phoneClearIvView;
  private View submitTvView;
  private View closeIvView;

  @UiThread
  public RecommendCodeDialog_ViewBinding(RecommendCodeDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendCodeDialog_ViewBinding(final RecommendCodeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the quoted text only
    // names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // Each clickable view is fetched once, cast for the field, and reused for the listener. The
    // debouncing wrapper ignores a second click that arrives before the first has been handled, so
    // a quick double tap reaches onClick once.
    view = Utils.findRequiredView(source, R.id.connect_tv, "field 'connectTv' and method 'onClick'");
    target.connectTv = Utils.castView(view, R.id.connect_tv, "field 'connectTv'", TextView.class);
    connectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.need_code_tv, "field 'needCodeTv' and method 'onClick'");
    target.needCodeTv = Utils.castView(view, R.id.need_code_tv, "field 'needCodeTv'", TextView.class);
    needCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_clear_iv, "field 'phoneClearIv' and method 'onClick'");
    target.phoneClearIv = Utils.castView(view, R.id.phone_clear_iv, "field 'phoneClearIv'", ImageView.class);
    phoneClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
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
    RecommendCodeDialog target = this.target;
    // A second unbind throws rather than doing nothing; clearing target first marks this binding
    // as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.connectTv = null;
    target.needCodeTv = null;
    target.phoneNumEt = null;
    target.phoneClearIv = null;
    target.phoneView = null;
    target.submitTv = null;
    target.closeIv = null;

    // The saved view references are needed here because the dialog's fields were nulled just
    // above.
    connectTvView.setOnClickListener(null);
    connectTvView = null;
    needCodeTvView.setOnClickListener(null);
    needCodeTvView = null;
    phoneClearIvView.setOnClickListener(null);
    phoneClearIvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
