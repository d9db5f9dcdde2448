/*
 * Entry screen for in-app updates. It reads the stored AppVersionBean; when there is none, or it
 * is not marked new, it calls AppUtils.toMarkByPkg with this package name and closes. Otherwise it
 * queues a VersionUpdateAlert through AlertManager, with this Activity as its host.
 */
package com.tortavo.huafen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tortavo.huafen.bean.AppVersionBean;
import com.tortavo.huafen.common.alert.AlertManager;
import com.tortavo.huafen.common.alert.VersionUpdateAlert;
import com.tortavo.huafen.utils.AppUtils;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.utils.ToUtils;

/**
 * 应用内更新的第一个页面入口
 */
public class VersionUpdateActivity extends Activity {
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, VersionUpdateActivity.class);
        ToUtils.startActivity(mContext, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppVersionBean versionBean = DataConfigManager.getInstanse().getAppVersionBean();
        // The null check comes first, so isNew is only called on a real bean.
        if (versionBean==null||!versionBean.isNew()){
            AppUtils.toMarkByPkg(getPackageName());
            finish();
        }else {
            // The Activity is not finished on this path, so it stays open while the alert is
            // handled.
            AlertManager.getInstance().addAlertData(new VersionUpdateAlert(this,versionBean,true));
        }
    }

}
