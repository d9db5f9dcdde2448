/*
 * Shows the share layout as a dialog that an outside touch closes, unlike the other dialogs here,
 * which turn that off.
 */
package com.tortavo.huafen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tortavo.huafen.R;

public class ShareDialog extends Dialog implements View.OnClickListener {

    public ShareDialog(Context context) {
        super(context, R.style.BgDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        setCanceledOnTouchOutside(true);
        initView();
    }


    protected void initView() {

    }


    @Override
    public void onClick(View v) {
        // Both known ids simply dismiss; any other view id is ignored.
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.pic_iv:
                dismiss();
                break;
            default:
                break;
        }
    }
}
