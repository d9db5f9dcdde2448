/*
 * Runs a QR scanner screen that reads codes from the live camera or from one picked photo. Camera
 * results reach onScanQRCodeSuccess. Photo results go through onActivityResult and Glide to the
 * presenter, and come back through setInvitecodeByImg. Both routes end in goBack, which vibrates,
 * resumes spotting, and closes the screen only for web links or the custom-prefixed text. The
 * camera is started in onStart, stopped in onStop and released in onDestroy. The static
 * startActivity opens the screen only after camera and storage permissions are granted.
 */
package com.tortavo.huafen.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.InviteCodeDataBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.contract.QRContract;
import com.tortavo.huafen.presenter.QRPresenter;
import com.tortavo.huafen.ui.base.BasePresenterActivity;
import com.tortavo.huafen.utils.ImagePickerHelper;
import com.tortavo.huafen.utils.StringUtils;
import com.tortavo.huafen.utils.ToUtils;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.widget.acp.Acp;
import com.tortavo.huafen.widget.acp.AcpListener;
import com.tortavo.huafen.widget.acp.AcpOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view and as the ZXing delegate, so scan callbacks and presenter replies
 * both come back to this class.
 */
public class QRActivity extends BasePresenterActivity<QRPresenter> implements QRContract.View, QRCodeView.Delegate {
    @BindView(R.id.qrcode_zxv)
    ZXingView qrcodeZxv;

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.album_tv)
    TextView albumTv;
    @BindView(R.id.flashlight_tv)
    TextView flashlightTv;

    /**
     * Holds the picker's latest result and is handed back to the picker on the next album open.
     * Each activity result replaces it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    public static void startActivity(final Context context) {
        // Asks for storage and camera together. The screen opens only when every permission is
        // granted; otherwise only a toast is shown.
        Acp.getInstance(context)
                .request(new AcpOptions.Builder()
                        .setPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(context, QRActivity.class);
                        ToUtils.startActivity(context, intent);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showToast("权限拒绝");
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr;
    }

    @Override
    public void initView() {
        setPresenter(new QRPresenter());
        // Must run before scanning starts in onStart, or decode and brightness callbacks would
        // have no receiver.
        qrcodeZxv.setDelegate(this);
    }

    /**
     * Tapping the preview restarts the camera and spotting, which recovers a stalled preview.
     */
    @OnClick({R.id.qrcode_zxv, R.id.back_iv, R.id.album_tv, R.id.flashlight_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qrcode_zxv:
                // Stops before starting, so the tap always gives a fresh camera session instead of
                // calling start on a running one.
                qrcodeZxv.stopCamera();
                qrcodeZxv.startCamera();
                qrcodeZxv.showScanRect();
                qrcodeZxv.startSpot();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.album_tv:
                toPhoto();
                break;
            case R.id.flashlight_tv:
                toFlashLight();
                break;
        }
    }

    private void toPhoto() {
        // Opens the gallery for a single image. The picked result returns in onActivityResult
        // under PictureConfig.CHOOSE_REQUEST.
        ImagePickerHelper.openGallery(this, true, false, 1, selectList);
    }

    private void toFlashLight() {
        // The text view's selected flag records whether the torch is on. If opening or closing
        // throws, the flag is not toggled, so it still matches the last state that worked.
        try {
            if (flashlightTv.isSelected()) {
                qrcodeZxv.closeFlashlight();
                flashlightTv.setSelected(false);
            } else {
                qrcodeZxv.openFlashlight();
                flashlightTv.setSelected(true);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, pairing with stopCamera in onStop so the camera
        // is held only while visible.
        qrcodeZxv.startCamera();
        qrcodeZxv.showScanRect();
        qrcodeZxv.startSpot();
    }

    @Override
    protected void onStop() {
        qrcodeZxv.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        qrcodeZxv.onDestroy();
        super.onDestroy();
    }

    /**
     * Time of the last accepted camera result, in epoch milliseconds; it starts at 0, so the first
     * scan always passes.
     */
    private long preTime;

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Throttles repeated decodes of the same code. A result at t=5000 is accepted; one at
        // t=5600 (600 ms later) is ignored; one at t=6100 passes again.
        if (System.currentTimeMillis() - preTime > 1000) {
            preTime = System.currentTimeMillis();
            goBack(result);
        }
    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态，接入方也可以根据 isDark 的值来实现其他交互效果
        String tipText = qrcodeZxv.getScanBoxView().getTipText();
        if (isDark) {
            // The hint is appended at most once. Tip "Scan" becomes "Scan" plus the hint while
            // dark and goes back to "Scan" once light returns.
            if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                qrcodeZxv.getScanBoxView().setTipText(tipText + "\n环境过暗，请打开闪光灯");
            }
        } else {
            if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                // Cuts from the hint's start to the end, so anything added after the hint is
                // dropped as well.
                tipText = tipText.substring(0, tipText.indexOf("\n环境过暗，请打开闪光灯"));
                qrcodeZxv.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showToast("打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Puts the scan box back whether or not the picker returned a result.
        qrcodeZxv.showScanRect();
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Each non-empty path is loaded by Glide on its own. Decoding starts only when
                    // its bitmap is ready, so results can come back in any order.
                    if (selectList.size() > 0) {
                        for (int i = 0; i < selectList.size(); i++) {
                            final String compressPath = selectList.get(i).getPath();
                            if (!TextUtils.isEmpty(compressPath)) {
                                Glide.with(this)
                                        .asBitmap()
                                        .load(compressPath).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                        toDecodeBitmap(compressPath, bitmap);
                                    }
                                });
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shared end point for camera and image results. Text without either prefix keeps the screen
     * open with spotting restarted, ready for another scan.
     */
    private void goBack(String result) {
        vibrate();
        qrcodeZxv.startSpot();
        if (result.startsWith("http://") || result.startsWith("https://")) {
            finish();
        } else if (result.startsWith("hsfoodhx:")) {
            result = result.replace("hsfoodhx:", "");
            finish();
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    private void toDecodeBitmap(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // The presenter decodes the image. A decoded string comes back through setInvitecodeByImg.
        mPresenter.getInviteCodeByImg(path, bitmap);
    }

    //邀请码
    private void toCode(String url) {
        // Invite codes are handled only for users who are not logged in; for logged-in users this
        // returns at once.
        if (UserInfoManager.getInstanse().isLogin()) {
            return;
        }
        Map<String, String> dataMap = StringUtils.getUrlHeader(url);
        // Looks up "code" in the map parsed from the URL and sends a request only when it is
        // non-empty.
        String code = dataMap.get("code");
        if (!TextUtils.isEmpty(code)) {
            mPresenter.getInvitecode(code);
        }
    }


    private void toPay(String url) {
        // When checkLoginAndSkip returns true, the user is told to log in and the screen closes.
        if (UserInfoManager.getInstanse().checkLoginAndSkip()) {
            ToastUtils.showToast("请先登录");
            finish();
            return;
        }
    }


    @Override
    public void setInvitecode(InviteCodeDataBean dataBean) {
        // A non-null bean counts as a valid code and closes the screen; null gives an invalid-code
        // toast.
        if (dataBean != null) {
            finish();
        } else {
            ToastUtils.showToast("邀请码不正确");
        }
    }

    @Override
    public void setInvitecodeByImg(String result) {
        goBack(result);
    }


}
