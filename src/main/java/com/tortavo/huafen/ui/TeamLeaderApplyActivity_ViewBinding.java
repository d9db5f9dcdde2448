/*
 * Connects TeamLeaderApplyActivity to its layout with ButterKnife. The constructor looks up each
 * bound view by id, stores it in the activity's field, and gives every clickable view a debouncing
 * listener that forwards to the activity's single onClick switch. Clickable views are also kept
 * here so unbind can detach their listeners. unbind clears every field it set and may run only
 * once.
 */
package com.tortavo.huafen.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;

public class TeamLeaderApplyActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a second unbind then throws.
   */
  private TeamLeaderApplyActivity target;

  /**
   * This field and the ones that follow are kept only so unbind can remove the click listeners
   * from the views.
   */
  private View shopLocTvView;

  private View licensePicIvView;

  private View removePicIvView;

  private View syncInfoIvView;

  private View submitTvView;

  private View uploadBackTvView;

  private View backIvView;

  private View modifyBackTvView;

  private View successContactTvView;

  private View failContactTvView;

  @UiThread
  public TeamLeaderApplyActivity_ViewBinding(TeamLeaderApplyActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamLeaderApplyActivity_ViewBinding(final TeamLeaderApplyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is absent from the
    // layout.
    target.uploadSuccessLayout = Utils.findRequiredView(source, R.id.upload_success_layout, "field 'uploadSuccessLayout'");
    target.applyFailLayout = Utils.findRequiredView(source, R.id.apply_fail_layout, "field 'applyFailLayout'");
    target.failReasonTv = Utils.findRequiredViewAsType(source, R.id.fail_reason_tv, "field 'failReasonTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.shopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'shopNameEt'", EditText.class);
    target.shopAddressEt = Utils.findRequiredViewAsType(source, R.id.shop_address_et, "field 'shopAddressEt'", EditText.class);
    // Views that are both a field and a click target are looked up once, then cast to their
    // declared type and given the listener.
    view = Utils.findRequiredView(source, R.id.shop_loc_tv, "field 'shopLocTv' and method 'onClick'");
    target.shopLocTv = Utils.castView(view, R.id.shop_loc_tv, "field 'shopLocTv'", TextView.class);
    shopLocTvView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.license_pic_iv, "field 'licensePicIv' and method 'onClick'");
    target.licensePicIv = Utils.castView(view, R.id.license_pic_iv, "field 'licensePicIv'", ImageView.class);
    licensePicIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_pic_iv, "field 'removePicIv' and method 'onClick'");
    target.removePicIv = Utils.castView(view, R.id.remove_pic_iv, "field 'removePicIv'", ImageView.class);
    removePicIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only receive clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.sync_info_iv, "method 'onClick'");
    syncInfoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_back_tv, "method 'onClick'");
    uploadBackTvView = view;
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
    view = Utils.findRequiredView(source, R.id.modify_back_tv, "method 'onClick'");
    modifyBackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.success_contact_tv, "method 'onClick'");
    successContactTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fail_contact_tv, "method 'onClick'");
    failContactTvView = view;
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
    // Takes the target and clears this.target before the fields, so a repeated call fails at the
    // null check.
    TeamLeaderApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadSuccessLayout = null;
    target.applyFailLayout = null;
    target.failReasonTv = null;
    target.nameEt = null;
    target.mobileEt = null;
    target.shopNameEt = null;
    target.shopAddressEt = null;
    target.shopLocTv = null;
    target.licensePicIv = null;
    target.removePicIv = null;

    // Each listener captures the activity, so removing it drops the view's reference to the
    // activity.
    shopLocTvView.setOnClickListener(null);
    shopLocTvView = null;
    licensePicIvView.setOnClickListener(null);
    licensePicIvView = null;
    removePicIvView.setOnClickListener(null);
    removePicIvView = null;
    syncInfoIvView.setOnClickListener(null);
    syncInfoIvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    uploadBackTvView.setOnClickListener(null);
    uploadBackTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    modifyBackTvView.setOnClickListener(null);
    modifyBackTvView = null;
    successContactTvView.setOnClickListener(null);
    successContactTvView = null;
    failContactTvView.setOnClickListener(null);
    failContactTvView = null;
  }
}
