/*
 * Connects the views of a MineFragment layout to the fragment's fields and sends their clicks to
 * its onClick. The constructor looks up each id in the source view, casts it to the field's type,
 * and keeps its own reference to every clickable view. unbind nulls the fragment's fields, then
 * removes and drops each click listener. Build it once per inflated view and call unbind once; a
 * second call throws IllegalStateException.
 */
package com.tortavo.huafen.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;
import com.tortavo.huafen.view.RmbTextView;
import com.tortavo.huafen.view.ServiceItemLayout;

/**
 * Binds MineFragment's views and forwards clicks on sixteen views to its onClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null value is what a second unbind checks to detect it was already
   * unbound.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove the avatar's click listener; each View field below plays the
   * same role for its own id.
   */
  private View userAvatarIvView;

  /**
   * Click source for user_name_tv, which is also stored in target.userNameTv.
   */
  private View userNameTvView;

  /**
   * Click source for user_invite_code_tv, also stored in target.userInviteCodeTv.
   */
  private View userInviteCodeTvView;

  /**
   * Click source for user_apply_status_iv, also stored in target.userApplyStatusIv.
   */
  private View userApplyStatusIvView;

  /**
   * Click source for create_group_code_sl, also stored in target.createGroupCodeSl.
   */
  private View createGroupCodeSlView;

  private View myTeamTvView;

  private View inviteFansOrLeadTvView;

  /**
   * Click source for invite_captain_sl, also stored in target.inviteCaptainSl.
   */
  private View inviteCaptainSlView;

  /**
   * about_we_sl has no fragment field, so this is the only reference to it.
   */
  private View aboutWeSlView;

  /**
   * contact_service_sl likewise has no fragment field.
   */
  private View contactServiceSlView;

  /**
   * setting_sl has no fragment field; this reference exists only for listener removal.
   */
  private View settingSlView;

  /**
   * to_withdraw_tv has no fragment field.
   */
  private View toWithdrawTvView;

  /**
   * user_earn_rl has no fragment field.
   */
  private View userEarnRlView;

  /**
   * my_order_tv has no fragment field.
   */
  private View myOrderTvView;

  /**
   * agency_withdraw_tv has no fragment field.
   */
  private View agencyWithdrawTvView;

  /**
   * agency_wait_settled_rl has no fragment field.
   */
  private View agencyWaitSettledRlView;

  /**
   * Must run on the UI thread. Each lookup is a required one, so a missing id or a view of the
   * wrong type throws, and the quoted description names the field or method in the error.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable id; it holds the found view while its field, saved reference and
    // listener are set.
    View view;
    // Views with no click binding are found and cast in one step.
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    // Clickable views with a field are found first and then cast, so the same View can be saved
    // for removing the listener later.
    view = Utils.findRequiredView(source, R.id.user_avatar_iv, "field 'userAvatarIv' and method 'onClick'");
    target.userAvatarIv = Utils.castView(view, R.id.user_avatar_iv, "field 'userAvatarIv'", ImageView.class);
    userAvatarIvView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one. doClick
    // passes the clicked view through, so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only image; no listener is set.
    target.userLvIv = Utils.findRequiredViewAsType(source, R.id.user_lv_iv, "field 'userLvIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv' and method 'onClick'");
    target.userNameTv = Utils.castView(view, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    userNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only text; no listener is set.
    target.userNumberTv = Utils.findRequiredViewAsType(source, R.id.user_number_tv, "field 'userNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_invite_code_tv, "field 'userInviteCodeTv' and method 'onClick'");
    target.userInviteCodeTv = Utils.castView(view, R.id.user_invite_code_tv, "field 'userInviteCodeTv'", TextView.class);
    userInviteCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Image view that both fills a field and sends clicks to onClick.
    view = Utils.findRequiredView(source, R.id.user_apply_status_iv, "field 'userApplyStatusIv' and method 'onClick'");
    target.userApplyStatusIv = Utils.castView(view, R.id.user_apply_status_iv, "field 'userApplyStatusIv'", ImageView.class);
    userApplyStatusIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The balance and earnings views get no listeners. Several are cast to RmbTextView, so the
    // layout must declare that type for those ids.
    target.agencyBalanceRl = Utils.findRequiredViewAsType(source, R.id.agency_balance_rl, "field 'agencyBalanceRl'", RelativeLayout.class);
    target.agencyBalanceTv = Utils.findRequiredViewAsType(source, R.id.agency_balance_tv, "field 'agencyBalanceTv'", RmbTextView.class);
    target.agencyWaitSettledTv = Utils.findRequiredViewAsType(source, R.id.agency_wait_settled_tv, "field 'agencyWaitSettledTv'", RmbTextView.class);
    target.groupLeadBalanceRl = Utils.findRequiredViewAsType(source, R.id.group_lead_balance_rl, "field 'groupLeadBalanceRl'", RelativeLayout.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", RmbTextView.class);
    target.earnHistoryTv = Utils.findRequiredViewAsType(source, R.id.earn_history_tv, "field 'earnHistoryTv'", TextView.class);
    target.todayEarnTv = Utils.findRequiredViewAsType(source, R.id.today_earn_tv, "field 'todayEarnTv'", RmbTextView.class);
    target.todayEarnTitleTv = Utils.findRequiredViewAsType(source, R.id.today_earn_title_tv, "field 'todayEarnTitleTv'", TextView.class);
    target.yesterdayEarnTv = Utils.findRequiredViewAsType(source, R.id.yesterday_earn_tv, "field 'yesterdayEarnTv'", RmbTextView.class);
    target.yesterdayEarnTitleTv = Utils.findRequiredViewAsType(source, R.id.yesterday_earn_title_tv, "field 'yesterdayEarnTitleTv'", TextView.class);
    target.thisMonthEarnTv = Utils.findRequiredViewAsType(source, R.id.this_month_earn_tv, "field 'thisMonthEarnTv'", TextView.class);
    target.lastMonthEarnTv = Utils.findRequiredViewAsType(source, R.id.last_month_earn_tv, "field 'lastMonthEarnTv'", TextView.class);
    // Cast to ServiceItemLayout; a view of another type under this id would throw.
    view = Utils.findRequiredView(source, R.id.create_group_code_sl, "field 'createGroupCodeSl' and method 'onClick'");
    target.createGroupCodeSl = Utils.castView(view, R.id.create_group_code_sl, "field 'createGroupCodeSl'", ServiceItemLayout.class);
    createGroupCodeSlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text view that both fills a field and sends clicks to onClick.
    view = Utils.findRequiredView(source, R.id.my_team_tv, "field 'myTeamTv' and method 'onClick'");
    target.myTeamTv = Utils.castView(view, R.id.my_team_tv, "field 'myTeamTv'", TextView.class);
    myTeamTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fills inviteFansOrLeadTv and sends clicks to onClick.
    view = Utils.findRequiredView(source, R.id.invite_fans_or_lead_tv, "field 'inviteFansOrLeadTv' and method 'onClick'");
    target.inviteFansOrLeadTv = Utils.castView(view, R.id.invite_fans_or_lead_tv, "field 'inviteFansOrLeadTv'", TextView.class);
    inviteFansOrLeadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Another ServiceItemLayout that also sends clicks to onClick.
    view = Utils.findRequiredView(source, R.id.invite_captain_sl, "field 'inviteCaptainSl' and method 'onClick'");
    target.inviteCaptainSl = Utils.castView(view, R.id.invite_captain_sl, "field 'inviteCaptainSl'", ServiceItemLayout.class);
    inviteCaptainSlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For ids bound only to onClick, the description names just the method, and no fragment field
    // is set.
    view = Utils.findRequiredView(source, R.id.about_we_sl, "method 'onClick'");
    aboutWeSlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_service_sl, "method 'onClick'");
    contactServiceSlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_sl, "method 'onClick'");
    settingSlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Withdraw, earnings, order and agency views below follow the same click-only pattern.
    view = Utils.findRequiredView(source, R.id.to_withdraw_tv, "method 'onClick'");
    toWithdrawTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_earn_rl, "method 'onClick'");
    userEarnRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_tv, "method 'onClick'");
    myOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agency_withdraw_tv, "method 'onClick'");
    agencyWithdrawTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agency_wait_settled_rl, "method 'onClick'");
    agencyWaitSettledRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before the field is cleared, so the nulling below still reaches the
    // fragment.
    MineFragment target = this.target;
    // Guards against a second unbind, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the fragment from holding views from a layout that has been torn down.
    target.topLl = null;
    target.userAvatarIv = null;
    target.userLvIv = null;
    target.userNameTv = null;
    target.userNumberTv = null;
    target.userInviteCodeTv = null;
    target.userApplyStatusIv = null;
    target.agencyBalanceRl = null;
    target.agencyBalanceTv = null;
    target.agencyWaitSettledTv = null;
    target.groupLeadBalanceRl = null;
    target.balanceTv = null;
    target.earnHistoryTv = null;
    target.todayEarnTv = null;
    target.todayEarnTitleTv = null;
    target.yesterdayEarnTv = null;
    target.yesterdayEarnTitleTv = null;
    target.thisMonthEarnTv = null;
    target.lastMonthEarnTv = null;
    target.createGroupCodeSl = null;
    target.myTeamTv = null;
    target.inviteFansOrLeadTv = null;
    target.inviteCaptainSl = null;

    // Each listener is removed before the reference is dropped, because the anonymous listener
    // holds the fragment through the captured target.
    userAvatarIvView.setOnClickListener(null);
    userAvatarIvView = null;
    userNameTvView.setOnClickListener(null);
    userNameTvView = null;
    userInviteCodeTvView.setOnClickListener(null);
    userInviteCodeTvView = null;
    userApplyStatusIvView.setOnClickListener(null);
    userApplyStatusIvView = null;
    createGroupCodeSlView.setOnClickListener(null);
    createGroupCodeSlView = null;
    myTeamTvView.setOnClickListener(null);
    myTeamTvView = null;
    inviteFansOrLeadTvView.setOnClickListener(null);
    inviteFansOrLeadTvView = null;
    inviteCaptainSlView.setOnClickListener(null);
    inviteCaptainSlView = null;
    // These eight views have no fragment field, so this is the only place their listeners are
    // cleared.
    aboutWeSlView.setOnClickListener(null);
    aboutWeSlView = null;
    contactServiceSlView.setOnClickListener(null);
    contactServiceSlView = null;
    settingSlView.setOnClickListener(null);
    settingSlView = null;
    toWithdrawTvView.setOnClickListener(null);
    toWithdrawTvView = null;
    userEarnRlView.setOnClickListener(null);
    userEarnRlView = null;
    myOrderTvView.setOnClickListener(null);
    myOrderTvView = null;
    agencyWithdrawTvView.setOnClickListener(null);
    agencyWithdrawTvView = null;
    agencyWaitSettledRlView.setOnClickListener(null);
    agencyWaitSettledRlView = null;
  }
}
