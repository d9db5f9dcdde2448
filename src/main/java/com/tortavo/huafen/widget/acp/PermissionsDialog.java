/*
 * Shows a permission prompt built from the dialog_permissions layout and passes taps on its views
 * to an optional OnActionListener. Taps on the rule view notify the listener and leave the dialog
 * open, taps on the "iknow" view close it and then notify, and taps on the cancel view only close
 * it. The listener can be set at any time before a tap.
 */
package com.tortavo.huafen.widget.acp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.tortavo.huafen.R;

public class PermissionsDialog extends Dialog implements View.OnClickListener {
    Context context;

    /**
     * May stay null, in which case taps still dismiss where the branch dismisses but nobody is
     * notified.
     */
    private OnActionListener mActionListener;

    public interface OnActionListener {
        void onSpecialIknowClick();

        void onRuleClick();
    }

    public PermissionsDialog(@NonNull Context context) {
        super(context, R.style.BgDialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permissions);
        // Only outside touches are blocked here; the back key still cancels under Dialog's
        // default.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        findViewById(R.id.rule_tv).setOnClickListener(this);
        findViewById(R.id.iknow_tv).setOnClickListener(this);
        findViewById(R.id.cancel_tv).setOnClickListener(this);
    }

    public OnActionListener getmActionListener() {
        return mActionListener;
    }

    public void setmActionListener(OnActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // No dismiss in this branch, so the dialog stays visible behind whatever the listener
        // opens.
        if (id == R.id.rule_tv) {
            if (mActionListener != null) {
                mActionListener.onRuleClick();
            }
        } else if (id == R.id.iknow_tv) {
            // Dismissing first means the listener runs with the dialog already closing.
            dismiss();
            if (mActionListener != null) {
                mActionListener.onSpecialIknowClick();
            }
        } else if (id == R.id.cancel_tv) {
            dismiss();
        }
    }
}
