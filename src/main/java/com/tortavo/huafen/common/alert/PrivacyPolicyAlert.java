/*
 * Shows the privacy policy dialog as a queued alert while the user has not agreed to this
 * version's policy. If the activity is missing or finishing, control passes straight to the next
 * alert. Otherwise the dismiss listener decides what happens. If agreement is still absent, it
 * finishes the activity and exits the process. If the user has agreed, it calls nextShow.
 */
package com.tortavo.huafen.common.alert;

import android.app.Activity;
import android.content.DialogInterface;

import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.utils.HsLogUtils;
import com.tortavo.huafen.view.dialog.PrivacyPolicyDialog;

/**
 * 隐私政策弹窗
 */

public class PrivacyPolicyAlert implements IAlert {

    private final Activity activity;
    private PrivacyPolicyDialog mPrivacyPolicyDialog;

    public PrivacyPolicyAlert(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void toShow() {
        if (activity == null || activity.isFinishing()) {
            AlertManager.getInstance().nextShow();
        } else {
            // The dialog and its listener are built once and reused if toShow runs again.
            if (mPrivacyPolicyDialog == null) {
                mPrivacyPolicyDialog = new PrivacyPolicyDialog(activity);
                mPrivacyPolicyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        HsLogUtils.auto("PrivacyPolicyDialog>>>>>>>>>>onDismiss()");
                        if (!DataConfigManager.getInstanse().isAgreeOnThisVersion()) {
                            activity.finish();
                            System.exit(0);
                        }
                        AlertManager.getInstance().nextShow();
                    }
                });
            }
            mPrivacyPolicyDialog.show();
        }
    }

    @Override
    public boolean isShowAble() {
        // The alert stays showable only until agreement is recorded. AlertManager checks this both
        // when adding and when scanning for the next alert.
        return !DataConfigManager.getInstanse().isAgreeOnThisVersion();
    }

    @Override
    public String getAlertName() {
        return "隐私政策弹窗";
    }

    @Override
    public int property() {
        return AlertConfig.LEVEL_PRIVACY;
    }
}
