/*
 * Wires QRActivity's four views into its fields and sends their clicks to its single onClick
 * method; unbind undoes all of it. Each view is looked up as required, so a layout missing any of
 * the four ids fails during binding rather than later. Each view is also kept in a field here, so
 * unbind can remove its listener after the activity's fields are cleared. A binding can be unbound
 * only once.
 */
package com.tortavo.huafen.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.tortavo.huafen.R;

public class QRActivity_ViewBinding implements Unbinder {
  private QRActivity target;

  private View qrcodeZxvView;

  private View backIvView;

  private View albumTvView;

  private View flashlightTvView;

  @UiThread
  public QRActivity_ViewBinding(QRActivity target) {
    // Binds against the window's decor view, so the content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRActivity_ViewBinding(final QRActivity target, View source) {
    this.target = target;

    View view;
    // The same view is cast into the activity field and given the click listener, so the field and
    // the click source are one instance.
    view = Utils.findRequiredView(source, R.id.qrcode_zxv, "field 'qrcodeZxv' and method 'onClick'");
    target.qrcodeZxv = Utils.castView(view, R.id.qrcode_zxv, "field 'qrcodeZxv'", ZXingView.class);
    qrcodeZxvView = view;
    // ButterKnife's debouncing listener drops a second click that arrives while the first is still
    // being dispatched, which stops double taps from, for example, restarting the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.album_tv, "field 'albumTv' and method 'onClick'");
    target.albumTv = Utils.castView(view, R.id.album_tv, "field 'albumTv'", TextView.class);
    albumTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flashlight_tv, "field 'flashlightTv' and method 'onClick'");
    target.flashlightTv = Utils.castView(view, R.id.flashlight_tv, "field 'flashlightTv'", TextView.class);
    flashlightTvView = view;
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
    QRActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrcodeZxv = null;
    target.backIv = null;
    target.albumTv = null;
    target.flashlightTv = null;

    // Listeners are removed from the kept view references, not from the activity fields, because
    // those were already set to null just above.
    qrcodeZxvView.setOnClickListener(null);
    qrcodeZxvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    albumTvView.setOnClickListener(null);
    albumTvView = null;
    flashlightTvView.setOnClickListener(null);
    flashlightTvView = null;
  }
}
