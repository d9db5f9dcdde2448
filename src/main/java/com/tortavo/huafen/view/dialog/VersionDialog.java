/*
 * Prompts the user to update the app and downloads and installs the new APK from within the
 * dialog. show(bean) displays the dialog and then applies the version data; tapping update either
 * sends the user to the app market when no download URL is present, or requests storage write
 * permission and then downloads the file through DownloadHelper. Download callbacks drive the
 * update button's text and enabled state, and a finished file is installed only when its package
 * name and signatures match the installed app. Mandatory updates hide the close icon, block
 * outside-touch cancel and consume all key events.
 */
package com.tortavo.huafen.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tortavo.huafen.Constant;
import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.AppVersionBean;
import com.tortavo.huafen.http.download.DownloadHelper;
import com.tortavo.huafen.http.download.DownloadListener;
import com.tortavo.huafen.utils.AppUtils;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.widget.acp.Acp;
import com.tortavo.huafen.widget.acp.AcpListener;
import com.tortavo.huafen.widget.acp.AcpOptions;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public class VersionDialog extends Dialog implements View.OnClickListener {
    /**
     * Used for the package manager lookups and handed to the installer call.
     */
    private final Activity act;

    private TextView contentTv, updateTv;
    private ImageView closeIv;
    /**
     * Set by setData and may be null, in which case tapping update falls back to the app market.
     */
    private AppVersionBean currBean;
    /**
     * Created on the first download and reused for retries, so its base URL is the one computed on
     * that first download.
     */
    private DownloadHelper downHelper;

    public VersionDialog(@NonNull Activity context) {
        super(context, R.style.DefaultDialog);
        this.act = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.DialogWindowAnim);
        initView();
    }

    protected void initView() {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_update_dialog, null);
        setContentView(rootView);

        contentTv = rootView.findViewById(R.id.content_tv);
        updateTv = rootView.findViewById(R.id.update_tv);
        closeIv = rootView.findViewById(R.id.close_iv);

        updateTv.setOnClickListener(this);
        closeIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.update_tv:
                toUpdateApk();
                break;
        }
    }

    private void toUpdateApk() {
        // A missing bean or an empty download URL opens the app market page for this package
        // instead of downloading.
        if (currBean == null || TextUtils.isEmpty(currBean.getAndroidDownloadUrl())) {
            ToastUtils.showToast("抱歉，获取下载地址失败，请前往应用市场进行更新");
            AppUtils.toMarkByPkg(MyApplication.getInstance().getPackageName());
        } else {
            // The download starts only from the granted callback; a denial shows a toast and
            // leaves the button as it was.
            Acp.getInstance(getContext()).request(new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {
                            downloadApk();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtils.showToast("权限拒绝");
                        }
                    });
        }
    }

    private void downloadApk() {
        String baseUrl = Constant.getBaseHost();
        try {
            String downloadUrl = currBean.getAndroidDownloadUrl();
            URL url = new URL(downloadUrl);
            String host = url.getHost();
            baseUrl = downloadUrl.substring(0, downloadUrl.indexOf(host) + host.length());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (downHelper == null) {
            downHelper = new DownloadHelper(baseUrl, new DownloadListener() {
                @Override
                public void onStartDownload() {
                    // Disabling the button while downloading keeps further taps from starting
                    // another download.
                    updateTv.setEnabled(false);
                }

                @Override
                public void onProgress(int percent) {
                    // Writes the percentage as the button text, so 42 shows as 42%.
                    updateTv.setText(percent + "%");
                }

                @Override
                public void onFinishDownload(File file) {
                    // A file that fails the check is deleted and the button goes back to the retry
                    // text, so the next tap downloads again.
                    if (!isSignedAsInstalledApp(file)) {
                        if (file != null) {
                            file.delete();
                        }
                        updateTv.setText("下载异常，点击重试");
                        updateTv.setEnabled(true);
                        return;
                    }
                    updateTv.setText("立即升级");
                    updateTv.setEnabled(true);
                    // The button is re-enabled first, so tapping it again repeats the permission
                    // request and the download.
                    AppUtils.installApk(act, file);
                }

                @Override
                public void onFail(Throwable throwable) {
                    updateTv.setText("下载异常，点击重试");
                    updateTv.setEnabled(true);
                }
            });
        }
        downHelper.downloadFile(currBean.getAndroidDownloadUrl(), Constant.ROOT_PATH, "update.apk");
    }

    /**
     * Returns true only when the downloaded archive parses, carries at least one signature, has
     * this app's package name, and has a signature array equal element by element to the installed
     * app's; a missing file, any missing piece or any exception returns false.
     */
    private boolean isSignedAsInstalledApp(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            PackageManager pm = act.getPackageManager();
            String pkgName = act.getPackageName();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo.signatures == null) {
                return false;
            }
            return pkgName.equals(archiveInfo.packageName)
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes to views bound in initView, so it must run after the dialog has been created;
     * show(bean) keeps that order by calling super.show() first. A null bean is stored but leaves
     * the views untouched.
     */
    public void setData(AppVersionBean bean) {
        currBean = bean;
        if (bean != null) {
            contentTv.setText(bean.getTipsMsg());

            // A mandatory update removes every way to dismiss the dialog other than installing: no
            // close icon, no outside touch, no keys.
            if (bean.isMust()) {
                closeIv.setVisibility(View.GONE);
                setCanceledOnTouchOutside(false);
                closeKeyEvent();
            } else {
                closeIv.setVisibility(View.VISIBLE);
                setCanceledOnTouchOutside(true);
            }
        }
    }

    private void closeKeyEvent() {
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes every key event, back included, so keys cannot cancel
                // the dialog.
                return true;
            }
        });
    }

    public void show(AppVersionBean bean) {
        super.show();
        setData(bean);
    }

}
