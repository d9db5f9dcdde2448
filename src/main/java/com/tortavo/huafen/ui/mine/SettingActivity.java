/*
 * Settings screen that edits the avatar and nickname, shows and clears the cache size, toggles a
 * locally stored notification flag, and logs out. The avatar flow runs through several callbacks.
 * The gallery result stores the picked media and asks the presenter for an upload config.
 * setObsConfig posts the upload to a later main-thread message, and uploadAvatar sends the chosen
 * local file. On success the presenter's uploadUserAvatar leads to uploadUserAvatarStatus. Logout
 * asks for confirmation and calls exitApp; exitAppStatus then clears user info, posts a logged-out
 * LoginEvent and finishes.
 */
package com.tortavo.huafen.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.ObsConfigBean;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.ImgCommon;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.common.event.LoginEvent;
import com.tortavo.huafen.common.event.RefreshUserInfoEvent;
import com.tortavo.huafen.common.event.RxBus;
import com.tortavo.huafen.common.oss.OBSClientUtil;
import com.tortavo.huafen.contract.LoginContract;
import com.tortavo.huafen.presenter.SettingPresenter;
import com.tortavo.huafen.ui.base.BaseTitleActivity;
import com.tortavo.huafen.utils.DataCleanManager;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.utils.ImagePickerHelper;
import com.tortavo.huafen.utils.ToUtils;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.view.PublicConfirmDialog;
import com.tortavo.huafen.view.SettingSwitchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置：头像（相册 → OBS 上传 → updateHeadImgUrl）、昵称、关于我们、清除缓存、消息通知开关、退出登录
 */
public class SettingActivity extends BaseTitleActivity<SettingPresenter> implements LoginContract.SettingView {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        ToUtils.startActivity(context, intent);
    }

    private ImageView avatarIv;
    private TextView nickNameTv;
    private TextView cacheSizeTv;

    /**
     * Overwritten by each new pick and not cleared after an upload.
     */
    private LocalMedia pickedMedia;//待上传的头像

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the BaseTitleActivity override, which runs initView and initData before the
        // presenter is set and before the views below are looked up.
        setContentView(R.layout.activity_setting);
        // The presenter must be attached before any click handler below can use mPresenter.
        setPresenter(new SettingPresenter());
        setTitle("设置");

        avatarIv = findViewById(R.id.avatar_iv);
        nickNameTv = findViewById(R.id.nick_name_tv);
        cacheSizeTv = findViewById(R.id.cache_size_tv);

        // Asks for a single image with an empty preselected list; the choice comes back in
        // onActivityResult.
        findViewById(R.id.avatar_rl).setOnClickListener(v ->
                ImagePickerHelper.openGallery(this, true, true, 1, new ArrayList<>()));
        findViewById(R.id.nick_name_rl).setOnClickListener(v -> EditNameActivity.startActivity(this));
        findViewById(R.id.about_rl).setOnClickListener(v -> AboutWeActivity.startActivity(this));
        findViewById(R.id.cache_rl).setOnClickListener(v -> {
            // The size is read again right after clearing, so the label shows what remains.
            DataCleanManager.clearAllCache(this);
            showCacheSize();
            ToastUtils.showToast("缓存已清除");
        });
        findViewById(R.id.logout_tv).setOnClickListener(v -> PublicConfirmDialog.getInstance()
                .with(this)
                .setContentText("确定要退出登录吗？")
                .setOnDialogBtnListener(new PublicConfirmDialog.OnDialogBtnListener() {
                    @Override
                    public void onLeftBtnClick() {
                    }

                    @Override
                    public void onRightBtnClick() {
                        // Logging out only starts here; local state is cleared in exitAppStatus
                        // once the presenter reports success.
                        mPresenter.exitApp();
                    }
                })
                .show());

        // 消息通知开关：只保存本地设置
        SettingSwitchView notificationSsv = findViewById(R.id.notification_ssv);
        notificationSsv.setTitleText("消息通知");
        // The switch starts from the stored value and writes each change back at once.
        notificationSsv.setChecked(DataConfigManager.getInstanse().getNotifibationOpenStatus());
        notificationSsv.setCheckListener((buttonView, isChecked) ->
                DataConfigManager.getInstanse().setNotifibationOpenStatus(isChecked));

        showCacheSize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从昵称页返回时显示新昵称
        UserInfoBean user = UserInfoManager.getInstanse().getUserInfo();
        // onResume also runs on first display, so this fills the nickname and avatar the first
        // time. With no stored user, both keep their layout defaults.
        if (user != null) {
            nickNameTv.setText(user.getNickName());
            ImgCommon.setHeadIcon(avatarIv, user.getHeaderImg());
        }
    }

    private void showCacheSize() {
        try {
            // Any failure while measuring shows 0MB instead of leaving the label unset.
            cacheSizeTv.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            cacheSizeTv.setText("0MB");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and the picker's request code must both match, so cancelled picks are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used, matching the single-image request.
            if (list != null && list.size() > 0) {
                pickedMedia = list.get(0);
                // 每次上传都取新的临时凭证
                mPresenter.getObsConfig();
            }
        }
    }

    @Override
    public void setObsConfig(ObsConfigBean obsConfigBean) {
        // Reached without a pick, or with no config, the flow stops here with a toast.
        if (obsConfigBean == null || pickedMedia == null) {
            ToastUtils.showToast("获取上传图片配置失败");
            return;
        }
        // presenter 在本回调之后才关闭加载框，所以上传放到下一轮消息里
        getUiHandler().post(() -> uploadAvatar(obsConfigBean, pickedMedia));
    }

    /**
     * 上传裁剪/压缩后的文件（没有时用原图），OBS 目录类型 1 = UserAvatar/
     */
    private void uploadAvatar(ObsConfigBean config, LocalMedia media) {
        // A fresh LocalMedia with only its path set is uploaded, so the uploader gets the file
        // chosen by localFilePath rather than the picker's own path.
        LocalMedia upload = new LocalMedia();
        upload.setPath(localFilePath(media));
        // This method dismisses the dialog only on failure; on success the next step is the
        // presenter's avatar update.
        showLoadingDialog();
        OBSClientUtil.obsUpLocalMedia(this, config, 1, upload, "", new OBSClientUtil.OnOBSUpLoadListener() {
            @Override
            public void onSuccess(LocalMedia localMedia, String fileUrl, String extraValue) {
                // 回调在上传线程里
                runOnUiThread(() -> mPresenter.uploadUserAvatar(fileUrl));
            }

            @Override
            public void onFailure() {
                // The failure callback also arrives off the UI thread, so dismissing and toasting
                // are moved to it.
                runOnUiThread(() -> {
                    dismissLoadingDialog();
                    ToastUtils.showToast("头像上传失败，请重新尝试");
                });
            }
        });
    }

    /**
     * Returns the first non-empty path in the order compressed, cropped, real, original. For
     * example, with no compressed path but a crop path, the cropped file is uploaded. The original
     * path is returned even when it is empty.
     */
    private static String localFilePath(LocalMedia media) {
        if (!TextUtils.isEmpty(media.getCompressPath())) return media.getCompressPath();
        if (!TextUtils.isEmpty(media.getCutPath())) return media.getCutPath();
        if (!TextUtils.isEmpty(media.getRealPath())) return media.getRealPath();
        return media.getPath();
    }

    @Override
    public void uploadUserAvatarStatus(boolean status, String msg, String headImg) {
        // On success the stored user, this screen and any RefreshUserInfoEvent subscribers all get
        // the new URL. An empty message falls back to the default toast.
        if (status) {
            UserInfoManager.getInstanse().refreshUserAvatarUrl(headImg);
            ImgCommon.setHeadIcon(avatarIv, headImg);
            RxBus.get().post(new RefreshUserInfoEvent());
            ToastUtils.showToast(TextUtils.isEmpty(msg) ? "头像修改成功" : msg);
        } else {
            // On failure the server message is shown and the displayed avatar is left unchanged.
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void exitAppStatus(boolean status, String msg) {
        // On failure nothing happens: the user stays logged in and no message is shown.
        if (status) {
            UserInfoManager.getInstanse().clearUserInfo();
            // Subscribers to LoginEvent, such as the base classes' onLoginStatus, learn of the
            // logout before this screen finishes.
            RxBus.get().post(new LoginEvent(false));
            finish();
        }
    }
}
