/*
 * Connects the views of a WebViewActivity to its fields and routes clicks to its onClick. Each
 * view is looked up by id under the supplied root; a missing id or wrong type throws, with the
 * given field description in the message. The seven clickable views are also kept here so that
 * unbind can detach their listeners as well as clear the activity's fields.
 */
package com.tortavo.huafen.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;
import com.tortavo.huafen.view.base.HsWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; the null check in unbind relies on this.
   */
  private WebViewActivity target;

  /**
   * Kept only so unbind can remove the click listeners again.
   */
  private View backIvView;
  private View backFullIvView;
  private View closeTvView;
  private View closeFullTvView;
  private View refreshIvView;
  private View refreshFullIvView;
  private View failLayoutView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the root, so every id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Views that need both a field and a click handler are found untyped first, then cast, so the
    // same view object can receive the listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener ignores extra taps that arrive before the current click has been
    // handled, so onClick does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_full_iv, "field 'backFullIv' and method 'onClick'");
    target.backFullIv = Utils.castView(view, R.id.back_full_iv, "field 'backFullIv'", ImageView.class);
    backFullIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'closeTv' and method 'onClick'");
    target.closeTv = Utils.castView(view, R.id.close_tv, "field 'closeTv'", TextView.class);
    closeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_full_tv, "field 'closeFullTv' and method 'onClick'");
    target.closeFullTv = Utils.castView(view, R.id.close_full_tv, "field 'closeFullTv'", TextView.class);
    closeFullTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handlers are found and type-checked in one call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleFullTv = Utils.findRequiredViewAsType(source, R.id.title_full_tv, "field 'titleFullTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh_iv, "field 'refreshIv' and method 'onClick'");
    target.refreshIv = Utils.castView(view, R.id.refresh_iv, "field 'refreshIv'", ImageView.class);
    refreshIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_full_iv, "field 'refreshFullIv' and method 'onClick'");
    target.refreshFullIv = Utils.castView(view, R.id.refresh_full_iv, "field 'refreshFullIv'", ImageView.class);
    refreshFullIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.topLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.topTitleLayout = Utils.findRequiredView(source, R.id.top_title_layout, "field 'topTitleLayout'");
    target.topFullLayout = Utils.findRequiredView(source, R.id.top_full_layout, "field 'topFullLayout'");
    target.hsWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'hsWebView'", HsWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_view_progressBar, "field 'progressBar'", ContentLoadingProgressBar.class);
    target.videoFullScreenView = Utils.findRequiredViewAsType(source, R.id.video_full_screen_view, "field 'videoFullScreenView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fail_layout, "field 'failLayout' and method 'onClick'");
    // The field is a plain View, so no cast is needed.
    target.failLayout = view;
    failLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind fails at once instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backFullIv = null;
    target.closeTv = null;
    target.closeFullTv = null;
    target.titleTv = null;
    target.titleFullTv = null;
    target.refreshIv = null;
    target.refreshFullIv = null;
    target.topLayout = null;
    target.topTitleLayout = null;
    target.topFullLayout = null;
    target.hsWebView = null;
    target.progressBar = null;
    target.videoFullScreenView = null;
    target.failLayout = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    backFullIvView.setOnClickListener(null);
    backFullIvView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;
    closeFullTvView.setOnClickListener(null);
    closeFullTvView = null;
    refreshIvView.setOnClickListener(null);
    refreshIvView = null;
    refreshFullIvView.setOnClickListener(null);
    refreshFullIvView = null;
    failLayoutView.setOnClickListener(null);
    failLayoutView = null;
  }
}
