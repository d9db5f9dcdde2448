/*
 * Handles the second step of registration, where a new user enters an inviter's code. The token
 * arrives as the "code" extra and is read in initData. Once the text reaches seven characters,
 * each edit asks the presenter to look up the inviter, and setInviterMsg shows that inviter and
 * enables the complete button only when one is found. Completing sends the token and code to
 * registerAndBind. A non-null result in setRegisterStatus stores the user, posts a login event on
 * RxBus and moves on to TeamLeaderApplyActivity.
 */
package com.tortavo.huafen.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.ImgCommon;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.common.event.LoginEvent;
import com.tortavo.huafen.common.event.RxBus;
import com.tortavo.huafen.contract.LoginContract;
import com.tortavo.huafen.presenter.BindInviterPresenter;
import com.tortavo.huafen.ui.TeamLeaderApplyActivity;
import com.tortavo.huafen.ui.base.BasePresenterActivity;
import com.tortavo.huafen.utils.ToUtils;
import com.tortavo.huafen.utils.ToastUtils;

public class InputInviterActivity extends BasePresenterActivity<BindInviterPresenter> implements LoginContract.BindInviterView {

    @BindView(R.id.inviter_msg_rl)
    RelativeLayout inviterMsgRl;
    @BindView(R.id.inviter_avatar_iv)
    ImageView inviterAvatarIv;
    @BindView(R.id.inviter_name_tv)
    TextView inviterNameTv;
    @BindView(R.id.invite_num_et)
    EditText inviteNumEt;
    @BindView(R.id.complete_tv)
    TextView completeTv;

    /**
     * Passed in by the caller and handed back unchanged to registerAndBind; null if the activity
     * was started without the extra.
     */
    private String token;

    public static void startActivity(Context context, String token) {
        Intent intent = new Intent(context, InputInviterActivity.class);
        // The key "code" must match the one read in initData.
        intent.putExtra("code", token);
        ToUtils.startActivity(context, intent);
    }

    @Override
    public void initView() {
        super.initView();
        setPresenter(new BindInviterPresenter());
        setListener();
    }

    private void setListener() {
        inviteNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit at seven or more characters starts a lookup, so typing an
                // eight-character code issues two, one at seven and one at eight. Shorter text
                // hides the inviter panel and disables completion without asking the presenter.
                if (inviteNumEt.getText().toString().length() >= 7) {
                    mPresenter.checkInviter(inviteNumEt.getText().toString());
                } else {
                    inviterMsgRl.setVisibility(View.GONE);
                    completeTv.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_invite_code;
    }

    @Override
    protected boolean needCheckClipboard() {
        return false;
    }

    @Override
    protected boolean isOverloadStatusBar() {
        return true;
    }

    @Override
    public void initData() {
        token = getIntent().getStringExtra("code");
    }

    @OnClick({R.id.back_iv, R.id.complete_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.complete_tv:
                registerHandle();
                break;
        }
    }

    private void registerHandle() {
        // Completion stays enabled only while the field holds at least seven characters, because
        // any shorter text disables it, so the code sent here is at least that long.
        mPresenter.registerAndBind(token, inviteNumEt.getText().toString());
    }

    @Override
    public void setInviterMsg(UserInfoBean userInfoBean) {
        // A null result is handled like a failed lookup: the panel is hidden and completion stays
        // disabled.
        if (userInfoBean != null) {
            ImgCommon.setHeadIcon(inviterAvatarIv, userInfoBean.getHeaderImg());
            inviterNameTv.setText(userInfoBean.getNickName());
            inviterMsgRl.setVisibility(View.VISIBLE);
            completeTv.setEnabled(true);
        } else {
            inviterMsgRl.setVisibility(View.GONE);
            completeTv.setEnabled(false);
        }
    }

    @Override
    public void setRegisterStatus(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            UserInfoManager.getInstanse().saveUserInfo(userInfoBean);
            RxBus.get().post(new LoginEvent(true));
            // The one-second delay starts after the user is saved and the event posted; the toast,
            // the next screen and finish all run when it fires. A null result does nothing in this
            // method.
            getUiHandler().postDelayed(() -> {
                dismissLoadingDialog();
                ToastUtils.showToast("注册成功");
                TeamLeaderApplyActivity.startActivity(this);
                finish();
            }, 1000);
        }
    }

    @Override
    public void onLoginStatus(boolean isLogin) {
        super.onLoginStatus(isLogin);
        // Closes this step whenever a login is reported, so it does not remain behind a logged-in
        // session.
        if (isLogin) {
            finish();
        }
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        super.showError(errorCode, errorMsg);
        ToastUtils.showToast(errorMsg);
    }
}
