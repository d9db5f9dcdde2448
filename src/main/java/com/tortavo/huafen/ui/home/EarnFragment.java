/*
 * Shows one apply image whose picture follows the logged-in user's application status, and opens
 * the team-leader application screen when it is tapped. Each resume, while logged in and visible,
 * asks the presenter for user info, and setUserInfo (the contract callback) caches the bean and
 * swaps the image. When the fragment is shown again after being hidden, it reuses the info already
 * held by UserInfoManager instead of fetching.
 */
package com.tortavo.huafen.ui.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortavo.huafen.MainActivity;
import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.contract.EarnContract;
import com.tortavo.huafen.presenter.EarnPresenter;
import com.tortavo.huafen.ui.TeamLeaderApplyActivity;
import com.tortavo.huafen.ui.base.BasePresenterFragment;
import com.tortavo.huafen.utils.HsLogUtils;

public class EarnFragment extends BasePresenterFragment<EarnPresenter> implements EarnContract.BaseEarnView{

    @BindView(R.id.apply_iv)
    ImageView applyIv;

    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_earn;
    }

    @Override
    protected void initView() {
        // The presenter is created here, so onResume's mPresenter call depends on initView having
        // run first.
        setPresenter(new EarnPresenter());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        HsLogUtils.auto("earn onResume>>>");
        // isHidden skips the fetch while the fragment is attached but another tab is showing.
        if (UserInfoManager.getInstanse().isLogin() && !isHidden()) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setUserInfo(UserInfoManager.getInstanse().getUserInfo());
        }
    }

    @OnClick({R.id.apply_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_iv:
                // The application screen opens only when checkLoginAndSkip returns false;
                // userInfoBean can still be null if no info has arrived yet.
                if (!UserInfoManager.getInstanse().checkLoginAndSkip()) {
                    TeamLeaderApplyActivity.startActivity(getActivity(), userInfoBean);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            this.userInfoBean = userInfoBean;
            // No application shows the apply picture, while a failed or successful one shows the
            // progress picture. Any other status restarts MainActivity with true instead of
            // changing the image. A null bean leaves both the field and the image untouched.
            if (userInfoBean.isNoApplyStatus()) {
                applyIv.setImageResource(R.drawable.bg_apply_tuan);
            } else if (userInfoBean.isApplyFailStatus() || userInfoBean.isApplySuccessStatus()) {
                applyIv.setImageResource(R.drawable.bg_apply_progress);
            } else {
                MainActivity.startActivity(getActivity(), true);
            }
        }
    }
}
