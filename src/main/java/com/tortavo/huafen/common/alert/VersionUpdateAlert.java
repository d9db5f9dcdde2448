/*
 * Shows the version update dialog as a queued alert at priority 900, but only for a bean that is
 * new and not skipped. Every exit returns control to AlertManager through nextShow: a dismissed
 * dialog, a missing bean or a finishing activity. With needClose set, the dialog and missing-bean
 * paths first finish the hosting activity.
 */
package com.tortavo.huafen.common.alert;

import android.app.Activity;
import android.content.DialogInterface;

import com.tortavo.huafen.bean.AppVersionBean;
import com.tortavo.huafen.view.dialog.VersionDialog;

/**
 * 版本更新告警
 */

public class VersionUpdateAlert implements IAlert {

    private final Activity activity;
    private final AppVersionBean currBean;
    private VersionDialog versionDialog;
    /**
     * Set only by the three-argument constructor; the two-argument one passes false.
     */
    private final boolean needClose;

    public VersionUpdateAlert(Activity activity, AppVersionBean bean) {
        this(activity, bean, false);
    }

    public VersionUpdateAlert(Activity activity, AppVersionBean bean, boolean needClose) {
        this.activity = activity;
        this.currBean = bean;
        this.needClose = needClose;
    }

    @Override
    public void toShow() {
        if (activity == null || activity.isFinishing()) {
            AlertManager.getInstance().nextShow();
        } else {

            // Created once, so repeated toShow calls reuse the same dialog and listener.
            if (versionDialog == null) {
                versionDialog = new VersionDialog(activity);
                versionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (needClose) {
                            //需要关闭Activity
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                        AlertManager.getInstance().nextShow();
                    }
                });
            }
            // AlertManager only calls toShow after isShowAble returned true, which needs a
            // non-null bean. The else branch repeats the listener's finish-then-advance steps.
            if (currBean != null) {
                versionDialog.show(currBean);
            } else {
                if (needClose) {
                    //需要关闭Activity
                    if (activity != null) {
                        activity.finish();
                    }
                }
                AlertManager.getInstance().nextShow();
            }
        }
    }

    /**
     * 是否可显示
     * 展示条件：非跳过的最新版本
     */
    @Override
    public boolean isShowAble() {
        // For example, a bean marked as skipped, or one whose version is not new, returns false.
        // AlertManager then refuses to queue it, or drops it when scanning.
        return null != currBean && !currBean.isSkip() && currBean.isNew();
    }

    /**
     * 弹窗名称
     */
    @Override
    public String getAlertName() {
        return "版本更新弹窗";
    }

    @Override
    public int property() {
        return AlertConfig.LEVEL_UPDATE;
    }

}
