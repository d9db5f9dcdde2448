/*
 * Lets the user change the nickname. The screen fills the field with the nickname from
 * UserInfoManager, shows a clear icon only while the field has text, and sends a non-empty name to
 * EditNamePresenter. The presenter reports back through updateNickNameStatus, which stores the new
 * name and closes the screen on success, and toasts the returned message in every case.
 */
package com.tortavo.huafen.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.contract.LoginContract;
import com.tortavo.huafen.presenter.EditNamePresenter;
import com.tortavo.huafen.ui.base.BaseTitleActivity;
import com.tortavo.huafen.utils.ToUtils;
import com.tortavo.huafen.utils.ToastUtils;

public class EditNameActivity extends BaseTitleActivity<EditNamePresenter> implements LoginContract.EditNameView {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, EditNameActivity.class);
        ToUtils.startActivity(context, intent);
    }

    @BindView(R.id.clear_iv)
    ImageView clearIv;
    @BindView(R.id.nick_name_et)
    EditText nickNameEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        // The presenter is set before binding attaches the click listeners, so mPresenter already
        // exists when commit can first be tapped.
        setPresenter(new EditNamePresenter());
        ButterKnife.bind(this);
        setTitle("昵称");
        UserInfoBean userInfo = UserInfoManager.getInstanse().getUserInfo();
        nickNameEt.setText(userInfo.getNickName());
        // Puts the cursor after the last character, so a nickname of "Tom" places it at index 3.
        nickNameEt.setSelection(userInfo.getNickName().length());
        // The watcher is added after the field is prefilled, so the prefill does not change the
        // icon, which keeps its layout visibility until the first edit.
        nickNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearIv.setVisibility(TextUtils.isEmpty(nickNameEt.getText().toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.clear_iv, R.id.commit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_iv:
                // Setting empty text fires onTextChanged, which then hides the clear icon.
                nickNameEt.setText("");
                break;
            case R.id.commit_tv:
                // Only an empty field is rejected, so a name of spaces only, such as "  ", passes
                // this check and is sent untrimmed.
                if (TextUtils.isEmpty(nickNameEt.getText().toString())) {
                    ToastUtils.showToast("昵称不能为空");
                } else {
                    mPresenter.updateNickName(nickNameEt.getText().toString());
                }
                break;
        }
    }

    @Override
    public void updateNickNameStatus(boolean isSuccess, String msg, String nickName) {
        // On failure the screen stays open with the typed text, so the user can try again.
        if (isSuccess) {
            // The cached user is updated before finish, so screens that read UserInfoManager see
            // the new name.
            UserInfoManager.getInstanse().refreshUserNickName(nickName);
            finish();
        }
        ToastUtils.showToast(msg);
    }
}
