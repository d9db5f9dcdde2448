/*
 * Shows the "mine" tab: the signed-in user's profile, role-specific balance and earnings panels,
 * and entry points to withdrawal, team, invite and web pages. refreshData is the single entry for
 * reloading. It runs on resume, on being shown again, on a login-status change and on every
 * RefreshUserInfoEvent from RxBus. When a stored user exists it asks MinePresenter for user info
 * and earnings, which come back through setUserInfo and setUserIncome. Otherwise it clears both
 * cached beans and redraws the logged-out state. Both callbacks write into currUserInfo and
 * currEarnBean, and refreshUserUi and refreshIncomeUi redraw every view from those two fields.
 */
package com.tortavo.huafen.ui.mine;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortavo.huafen.Constant;
import com.tortavo.huafen.MainActivity;
import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.MyEarnBean;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.ImgCommon;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.common.event.RefreshUserInfoEvent;
import com.tortavo.huafen.common.event.RxBus;
import com.tortavo.huafen.contract.MineContract;
import com.tortavo.huafen.presenter.MinePresenter;
import com.tortavo.huafen.ui.TeamLeaderApplyActivity;
import com.tortavo.huafen.ui.WebViewActivity;
import com.tortavo.huafen.ui.base.BasePresenterFragment;
import com.tortavo.huafen.ui.login.LoginActivity;
import com.tortavo.huafen.utils.StringUtils;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.view.PublicTipDialogV2;
import com.tortavo.huafen.view.RmbTextView;
import com.tortavo.huafen.view.ServiceItemLayout;
import com.gyf.immersionbar.ImmersionBar;

public class MineFragment extends BasePresenterFragment<MinePresenter> implements MineContract.View {
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.user_avatar_iv)
    ImageView userAvatarIv;
    @BindView(R.id.user_lv_iv)
    ImageView userLvIv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_number_tv)
    TextView userNumberTv;
    @BindView(R.id.user_invite_code_tv)
    TextView userInviteCodeTv;
    @BindView(R.id.user_apply_status_iv)
    ImageView userApplyStatusIv;

    // 代理商专属
    @BindView(R.id.agency_balance_rl)
    RelativeLayout agencyBalanceRl;
    @BindView(R.id.agency_balance_tv)
    RmbTextView agencyBalanceTv;
    @BindView(R.id.agency_wait_settled_tv)
    RmbTextView agencyWaitSettledTv;

    // 团长专属
    @BindView(R.id.group_lead_balance_rl)
    RelativeLayout groupLeadBalanceRl;
    @BindView(R.id.balance_tv)
    RmbTextView balanceTv;
    @BindView(R.id.earn_history_tv)
    TextView earnHistoryTv;
    @BindView(R.id.today_earn_tv)
    RmbTextView todayEarnTv;
    @BindView(R.id.today_earn_title_tv)
    TextView todayEarnTitleTv;
    @BindView(R.id.yesterday_earn_tv)
    RmbTextView yesterdayEarnTv;
    @BindView(R.id.yesterday_earn_title_tv)
    TextView yesterdayEarnTitleTv;
    @BindView(R.id.this_month_earn_tv)
    TextView thisMonthEarnTv;
    @BindView(R.id.last_month_earn_tv)
    TextView lastMonthEarnTv;

    // 通用
    @BindView(R.id.create_group_code_sl)
    ServiceItemLayout createGroupCodeSl;
    @BindView(R.id.my_team_tv)
    TextView myTeamTv;
    @BindView(R.id.invite_fans_or_lead_tv)
    TextView inviteFansOrLeadTv;
    @BindView(R.id.invite_captain_sl)
    ServiceItemLayout inviteCaptainSl;

    /**
     * Null is the logged-out state: canNextHandleView, refreshUserUi and refreshIncomeUi all
     * branch on it.
     */
    private UserInfoBean currUserInfo;//当前用户信息
    private MyEarnBean currEarnBean;//当前结算信息
    /**
     * Last group-code result from the presenter, kept so each refreshUserUi can reapply it without
     * querying again.
     */
    private boolean groupCodeShowAble = false;

    @Override
    protected void initView() {
        super.initView();

        // The presenter is installed before refreshUserUi runs below, because role "2" calls
        // mPresenter.getGroupCodeStatus from there.
        setPresenter(new MinePresenter());

        // The status bar height is added on top of the existing top padding, so the header sits
        // below the bar; e.g. 10px padding plus a 63px bar gives 73px.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
        topLl.setPadding(topLl.getPaddingLeft(), topLl.getPaddingTop() + statusBarHeight, topLl.getPaddingRight(), topLl.getPaddingBottom());

        initRefreshEvent();

        // The first draw uses the locally stored user, which may be null, so the page shows
        // content before any presenter reply arrives.
        currUserInfo = UserInfoManager.getInstanse().getUserInfo();
        refreshUserUi();
    }

    private void initRefreshEvent() {
        // The subscription is added to the inherited disposables collection so it can be released
        // together with the fragment's other subscriptions.
        disposables.add(RxBus.get().toFlowable(RefreshUserInfoEvent.class)
                .subscribe(refreshUserInfoEvent -> refreshData()));
    }

    @Override
    public void refreshData() {
        // currUserInfo is not replaced here when a stored user exists; the old values stay on
        // screen until setUserInfo delivers the fresh bean.
        if (UserInfoManager.getInstanse().getUserInfo() != null) {
            mPresenter.getUserInfo();
            mPresenter.getUserEarn();
        } else {
            // With no stored user, both cached beans are dropped so that refreshUserUi and
            // refreshIncomeUi fall into their logged-out and all-zero branches.
            currUserInfo = null;
            currEarnBean = null;
            refreshUserUi();
        }
    }

    @SuppressLint("SetTextI18n")
    private void refreshUserUi() {
        // Every branch below sets the same group of views: level badge, apply-status icon, invite
        // code, which balance panel is visible, the two earnings titles, the team and invite
        // buttons and the invite-captain row. A new branch must set them too, or the previous
        // role's state stays on screen.
        if (currUserInfo != null) {
            // 角色不同
            switch (currUserInfo.getUserRole()) {
                // Role "1" shows the agency balance panel, labels earnings as estimates ("预估") and
                // retargets the two grid buttons at group leads; it also hides the invite-captain
                // row.
                case "1":// 代理
                    userLvIv.setImageResource(R.drawable.ic_agency);
                    userLvIv.setVisibility(View.VISIBLE);
                    userApplyStatusIv.setVisibility(View.GONE);
                    userInviteCodeTv.setText("邀请码：" + currUserInfo.getInviteCode());
                    userInviteCodeTv.setVisibility(View.VISIBLE);

                    agencyBalanceRl.setVisibility(View.VISIBLE);
                    groupLeadBalanceRl.setVisibility(View.GONE);

                    todayEarnTitleTv.setText("今日预估");
                    yesterdayEarnTitleTv.setText("昨日预估");

                    myTeamTv.setText("我的团长");
                    myTeamTv.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.mipmap.ic_my_lead), null, null);

                    inviteFansOrLeadTv.setText("邀请团长");
                    inviteFansOrLeadTv.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.mipmap.ic_invite_group_lead), null, null);

                    inviteCaptainSl.setVisibility(View.GONE);
                    break;
                // Role "2" shows the group-lead panel and is the only case that asks the presenter
                // for the group-code status.
                case "2":// 团长
                    userLvIv.setImageResource(R.drawable.ic_group_lead);
                    userLvIv.setVisibility(View.VISIBLE);
                    userApplyStatusIv.setVisibility(View.GONE);
                    userInviteCodeTv.setText("邀请码：" + currUserInfo.getInviteCode());
                    userInviteCodeTv.setVisibility(View.VISIBLE);

                    agencyBalanceRl.setVisibility(View.GONE);
                    groupLeadBalanceRl.setVisibility(View.VISIBLE);

                    todayEarnTitleTv.setText("今日入账");
                    yesterdayEarnTitleTv.setText("昨日入账");

                    myTeamTv.setText("我的粉丝");
                    myTeamTv.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.mipmap.ic_my_fans), null, null);

                    inviteFansOrLeadTv.setText("邀请好友");
                    inviteFansOrLeadTv.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.mipmap.ic_invite_fans), null, null);

                    inviteCaptainSl.setVisibility(View.VISIBLE);

                    //查询开团码状态
                    mPresenter.getGroupCodeStatus();
                    break;
                // Role "3" has no level badge or invite code; instead the apply-status icon
                // reflects its application status, and it is hidden for any status other than 2, 3
                // or 4.
                case "3":// 普通用户
                    userLvIv.setVisibility(View.GONE);
                    userInviteCodeTv.setVisibility(View.GONE);

                    // 申请状态
                    switch (currUserInfo.getStatus()) {
                        case 2:// 可再次申请
                            userApplyStatusIv.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_apply_goto));
                            userApplyStatusIv.setVisibility(View.VISIBLE);
                            break;
                        case 3:// 审核中
                            userApplyStatusIv.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_apply_ing));
                            userApplyStatusIv.setVisibility(View.VISIBLE);
                            break;
                        case 4:// 申请失败
                            userApplyStatusIv.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_apply_fail));
                            userApplyStatusIv.setVisibility(View.VISIBLE);
                            break;
                        default:
                            userApplyStatusIv.setVisibility(View.GONE);
                            break;
                    }

                    agencyBalanceRl.setVisibility(View.GONE);
                    groupLeadBalanceRl.setVisibility(View.VISIBLE);

                    todayEarnTitleTv.setText("今日入账");
                    yesterdayEarnTitleTv.setText("昨日入账");

                    myTeamTv.setText("我的粉丝");
                    myTeamTv.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.mipmap.ic_my_fans), null, null);

                    inviteFansOrLeadTv.setText("邀请好友");
                    inviteFansOrLeadTv.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.mipmap.ic_invite_fans), null, null);

                    inviteCaptainSl.setVisibility(View.VISIBLE);
                    break;
                // Any role string other than "1", "2" or "3" gets the same layout as role "3",
                // except that the apply-status icon stays hidden.
                default:
                    userLvIv.setVisibility(View.GONE);
                    userInviteCodeTv.setVisibility(View.GONE);

                    userApplyStatusIv.setVisibility(View.GONE);

                    agencyBalanceRl.setVisibility(View.GONE);
                    groupLeadBalanceRl.setVisibility(View.VISIBLE);

                    todayEarnTitleTv.setText("今日入账");
                    yesterdayEarnTitleTv.setText("昨日入账");

                    myTeamTv.setText("我的粉丝");
                    myTeamTv.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.mipmap.ic_my_fans), null, null);

                    inviteFansOrLeadTv.setText("邀请好友");
                    inviteFansOrLeadTv.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.mipmap.ic_invite_fans), null, null);

                    inviteCaptainSl.setVisibility(View.VISIBLE);

                    break;
            }

            // 基础数据
            ImgCommon.setHeadIcon(userAvatarIv, currUserInfo.getHeaderImg());
            // TextUtils.isEmpty is true for both null and "", so either falls back to the
            // placeholder nickname.
            userNameTv.setText(TextUtils.isEmpty(currUserInfo.getNickName()) ? "木有昵称" : currUserInfo.getNickName());
            userNumberTv.setText(currUserInfo.getMobileToShow());
        } else {
            // Logged-out state: the avatar goes back to the default logo, and the name and number
            // fields become a login prompt.
            userNameTv.setText("注册/登录");
            userLvIv.setVisibility(View.GONE);
            userAvatarIv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_default_circle_logo));
            userNumberTv.setText("登录解锁更多功能呢");
            userInviteCodeTv.setVisibility(View.GONE);
            userApplyStatusIv.setVisibility(View.GONE);

            agencyBalanceRl.setVisibility(View.GONE);
            groupLeadBalanceRl.setVisibility(View.VISIBLE);

            todayEarnTitleTv.setText("今日入账");
            yesterdayEarnTitleTv.setText("昨日入账");

            myTeamTv.setText("我的粉丝");
            myTeamTv.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.mipmap.ic_my_fans), null, null);

            inviteFansOrLeadTv.setText("邀请好友");
            inviteFansOrLeadTv.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.mipmap.ic_invite_fans), null, null);

            inviteCaptainSl.setVisibility(View.VISIBLE);
        }

        // The group-code entry follows the user too: hidden once logged out or no longer a lead.
        setGroupCodeStatus(groupCodeShowAble);
        // Income is redrawn after every user redraw because its month labels depend on
        // currUserInfo.isAgency().
        refreshIncomeUi();
    }

    @SuppressLint("SetTextI18n")
    private void refreshIncomeUi() {
        // Both beans are required, since the month labels read the user's role. If either is
        // missing, every amount shows "0".
        if (currEarnBean != null && currUserInfo != null) {
            // The same balance string feeds both the lead panel and the agency panel; only one of
            // them is visible, according to the role branch in refreshUserUi.
            balanceTv.setText(currEarnBean.getBalance());
            agencyBalanceTv.setText(currEarnBean.getBalance());
            agencyWaitSettledTv.setText(currEarnBean.getWaitCommission());
            earnHistoryTv.setText("累计结算收益 " + StringUtils.addMoneyFlag(currEarnBean.getAllCommission()));
            todayEarnTv.setText(currEarnBean.getTodayCommission());
            yesterdayEarnTv.setText(currEarnBean.getYesterdayCommission());
            // For an agency, e.g. with month commission "12.5", this reads "本月预估 " followed by the
            // amount with the money flag StringUtils.addMoneyFlag adds; other roles get "本月入账 ".
            thisMonthEarnTv.setText(((currUserInfo.isAgency()) ? "本月预估 " : "本月入账 ") + StringUtils.addMoneyFlag(currEarnBean.getMonthCommission()));
            lastMonthEarnTv.setText(((currUserInfo.isAgency()) ? "上月预估 " : "上月入账 ") + StringUtils.addMoneyFlag(currEarnBean.getLastMonthCommission()));
        } else {
            balanceTv.setText("0");
            agencyBalanceTv.setText("0");
            agencyWaitSettledTv.setText("0");
            earnHistoryTv.setText("累计结算收益 " + StringUtils.addMoneyFlag("0"));
            todayEarnTv.setText("0");
            yesterdayEarnTv.setText("0");
            // The zero state always uses the "入账" labels, whatever role is cached.
            thisMonthEarnTv.setText("本月入账 " + StringUtils.addMoneyFlag("0"));
            lastMonthEarnTv.setText("上月入账 " + StringUtils.addMoneyFlag("0"));
        }
    }

    @OnClick({R.id.about_we_sl, R.id.contact_service_sl
            , R.id.invite_captain_sl, R.id.setting_sl
            , R.id.user_avatar_iv, R.id.user_name_tv
            , R.id.create_group_code_sl, R.id.user_apply_status_iv
            , R.id.user_invite_code_tv, R.id.to_withdraw_tv
            , R.id.user_earn_rl, R.id.my_team_tv
            , R.id.my_order_tv, R.id.invite_fans_or_lead_tv
            , R.id.agency_withdraw_tv, R.id.agency_wait_settled_rl})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Any click except "about us" is redirected to login while no user is cached. Past this
        // check currUserInfo is non-null, which the helper methods below rely on.
        if (!canNextHandleView(view)) {
            LoginActivity.startActivity(getActivity());
            return;
        }
        switch (view.getId()) {
            case R.id.my_order_tv:// 粉丝订单/我的订单
                ((MainActivity) requireActivity()).selectTab(1);
                break;
            case R.id.agency_withdraw_tv:
            case R.id.to_withdraw_tv:// 提现
                WithdrawActivity.startActivity(getActivity());
                break;
            case R.id.user_earn_rl:// 结算历史
            // The settled-earnings row and the agency pending-settlement row open the same
            // earnings-detail web page.
            case R.id.agency_wait_settled_rl:
                WebViewActivity.loadingUrl(getActivity(), Constant.EARN_DETAIL_URL);
                break;
            case R.id.my_team_tv:// 我的团队
                toMyTeam();
                break;
            case R.id.invite_captain_sl:
                inviteLead();
                break;
            case R.id.invite_fans_or_lead_tv:
                inviteFansOrLead();
                break;
            case R.id.about_we_sl:
                WebViewActivity.loadingUrl(getActivity(), Constant.ABOUT_WE_URL);
                break;
            case R.id.contact_service_sl:
                WebViewActivity.loadingUrl(getActivity(), Constant.SERVICE_URL);
                break;
            case R.id.setting_sl:
                SettingActivity.startActivity(getActivity());
                break;
            case R.id.user_avatar_iv:
            // Tapping the avatar or the name opens settings, the same as the settings row.
            case R.id.user_name_tv:
                SettingActivity.startActivity(getActivity());
                break;
            case R.id.create_group_code_sl:
                WebViewActivity.loadingUrl(getActivity(), Constant.CREATE_GROUP_CODE_URL);
                break;
            case R.id.user_apply_status_iv:
                TeamLeaderApplyActivity.startActivity(getActivity(), currUserInfo);
                break;
            case R.id.user_invite_code_tv:
                // The second argument to copyClipboardText is true here; its meaning is defined in
                // StringUtils.
                StringUtils.copyClipboardText(currUserInfo.getInviteCode(), true);
                break;
        }
    }

    private void toMyTeam() {
        // Only agencies and group leads reach the team screen (MainActivity started with 3).
        // Everyone else gets a dialog whose confirm button opens the group-lead application with
        // the current user.
        if (!currUserInfo.isAgency() && !currUserInfo.isGroupLead()) {
            PublicTipDialogV2.getInstance(getActivity())
                    .setTitleText("提示")
                    .setContentText("很抱歉，该功能仅对团长开放")
                    .setConfirmBtnStr("申请成为团长")
                    .setShowCloseBtn(true)
                    .setConfirmListener(v -> {
                        TeamLeaderApplyActivity.startActivity(getActivity(), currUserInfo);
                    })
                    .show();
        } else {
            MainActivity.startActivity(getActivity(), 3);
        }
    }

    @SuppressLint("NonConstantResourceId")
    private boolean canNextHandleView(View view) {
        // 未登录时仅允许查看关于我们
        switch (view.getId()) {
            case R.id.about_we_sl:
                return true;
        }
        return currUserInfo != null;
    }

    private void inviteFansOrLead() {
        // The agency check comes first, so a user for whom both isAgency and isGroupLead are true
        // is sent to the agency's invite-lead page.
        if (currUserInfo.isAgency()) {
            WebViewActivity.loadingUrl(getActivity(), Constant.AGENCY_TO_INVITE_LEAD);
            return;
        }
        if (currUserInfo.isGroupLead()) {
            WebViewActivity.loadingUrl(getActivity(), Constant.LEAD_TO_INVITE_FANS);
            return;
        }
        // Users who are neither agency nor lead see the same apply-to-be-lead dialog as in
        // toMyTeam.
        PublicTipDialogV2.getInstance(getActivity())
                .setTitleText("提示")
                .setContentText("很抱歉，该功能仅对团长开放")
                .setConfirmBtnStr("申请成为团长")
                .setShowCloseBtn(true)
                .setConfirmListener(v -> {
                    TeamLeaderApplyActivity.startActivity(getActivity(), currUserInfo);
                }).show();
    }

    private void inviteLead() {
        // Only group leads may invite other leads. Agencies fall through to the apply dialog,
        // although the agency layout also hides this row.
        if (currUserInfo.isGroupLead()) {
            WebViewActivity.loadingUrl(getActivity(), Constant.LEAD_TO_INVITE_LEAD);
            return;
        }
        PublicTipDialogV2.getInstance(getActivity())
                .setTitleText("提示")
                .setContentText("很抱歉，该功能仅对团长开放")
                .setConfirmBtnStr("申请成为团长")
                .setShowCloseBtn(true)
                .setConfirmListener(v -> {
                    TeamLeaderApplyActivity.startActivity(getActivity(), currUserInfo);
                }).show();
    }

    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {
        // Only a non-null bean is saved to UserInfoManager. A null result is still assigned, so
        // the page redraws in the logged-out state without touching the stored user.
        if (userInfoBean != null) {
            UserInfoManager.getInstanse().saveUserInfo(userInfoBean);
        }
        currUserInfo = userInfoBean;
        refreshUserUi();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setUserIncome(MyEarnBean myEarnBean) {
        // The earnings bean is cached and also handed to UserInfoManager. refreshIncomeUi still
        // shows zeros until currUserInfo is non-null as well.
        currEarnBean = myEarnBean;

        UserInfoManager.getInstanse().refreshUserEarn(currEarnBean);
        refreshIncomeUi();
    }

    @Override
    public void setGroupCodeStatus(boolean showAble) {
        // The flag is stored even when the row ends up hidden, so it takes effect once the user is
        // a group lead and refreshUserUi reapplies it.
        groupCodeShowAble = showAble;
        // The row is visible only when all three hold: a user is cached, that user is a group
        // lead, and the last status reply allowed it.
        createGroupCodeSl.setVisibility(currUserInfo != null && currUserInfo.isGroupLead() && groupCodeShowAble ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming always reloads, so data changed on other screens, such as after a withdrawal or
        // a settings edit, shows up on return.
        refreshData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched with hide/show does not get onResume, so becoming visible again
        // triggers the same reload; hiding does nothing.
        if (!hidden) {
            refreshData();
        }
    }

    @Override
    public void onLoginStatus(boolean isLogin) {
        super.onLoginStatus(isLogin);
        // Whatever the new login state, refreshData decides from the stored user whether to query
        // or to clear.
        refreshData();
    }

    @Override
    public void showError(int errCode, String message) {
        super.showError(errCode, message);
        // The message text passed to showError is shown as a toast after the base class's own
        // handling.
        ToastUtils.showToast(message);
    }
}
