/*
 * Connects PhoneSmsActivity to its layout. The constructor looks up every bound view under the
 * source view, casts it into the matching field, and gives each clickable view a debounced
 * listener that forwards to target.onClick. The clickable views are also kept in their own fields
 * so unbind can detach the listeners later. unbind then nulls the activity fields and the listener
 * references, and may run only once per binding.
 */
package com.tortavo.huafen.ui.login;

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

public class PhoneSmsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private PhoneSmsActivity target;

  private View backIvView;
  private View nextTvView;
  private View agreeTvView;
  private View phoneClearIvView;
  private View codeRefreshTvView;
  private View codeClearIvView;
  private View phoneCountryCodeTvView;

  @UiThread
  public PhoneSmsActivity_ViewBinding(PhoneSmsActivity target) {
    // The one-argument form searches the whole window decor view, so every id must be present in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneSmsActivity_ViewBinding(final PhoneSmsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is missing from
    // the layout; the description string is used only in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Each listener passes the tapped view to target.onClick, where its id selects the action; the
    // debouncing base class filters out repeated rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are only found and cast, so no extra reference to them is kept.
    target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'onClick'");
    target.agreeTv = Utils.castView(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
    agreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_clear_iv, "field 'phoneClearIv' and method 'onClick'");
    target.phoneClearIv = Utils.castView(view, R.id.phone_clear_iv, "field 'phoneClearIv'", ImageView.class);
    phoneClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.imgCodeIv = Utils.findRequiredViewAsType(source, R.id.img_code_iv, "field 'imgCodeIv'", ImageView.class);
    target.imgCodeLayout = Utils.findRequiredViewAsType(source, R.id.img_code_layout, "field 'imgCodeLayout'", LinearLayout.class);
    target.codeNumEt = Utils.findRequiredViewAsType(source, R.id.code_num_et, "field 'codeNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_clear_iv, "field 'codeClearIv' and method 'onClick'");
    target.codeClearIv = Utils.castView(view, R.id.code_clear_iv, "field 'codeClearIv'", ImageView.class);
    codeClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_refresh_tv, "field 'codeRefreshTv' and method 'onClick'");
    target.codeRefreshTv = Utils.castView(view, R.id.code_refresh_tv, "field 'codeRefreshTv'", TextView.class);
    codeRefreshTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has a click handler but no field in the activity, so only its listener reference
    // is stored.
    view = Utils.findRequiredView(source, R.id.phone_country_code_tv, "method 'onClick'");
    phoneCountryCodeTvView = view;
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
    PhoneSmsActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.phoneNumEt = null;
    target.nextTv = null;
    target.agreeTv = null;
    target.phoneClearIv = null;
    target.titleTv = null;
    target.imgCodeIv = null;
    target.imgCodeLayout = null;
    target.codeNumEt = null;
    target.codeClearIv = null;
    target.codeRefreshTv = null;

    // The listeners must be removed here; otherwise each would still hold the activity and forward
    // taps to it after the fields were cleared.
    backIvView.setOnClickListener(null);
    backIvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
    phoneClearIvView.setOnClickListener(null);
    phoneClearIvView = null;
    codeClearIvView.setOnClickListener(null);
    codeClearIvView = null;
    codeRefreshTvView.setOnClickListener(null);
    codeRefreshTvView = null;
    phoneCountryCodeTvView.setOnClickListener(null);
    phoneCountryCodeTvView = null;
  }
}
