/*
 * Shows a contact WeChat ID and offers to copy it and switch to the WeChat app. Views and clicks
 * are bound with ButterKnife in onCreate, so they exist only after the first show. show(wxNo)
 * stores and displays the ID; the go-to-WeChat button dismisses and, only when an ID is stored,
 * copies it to the clipboard and opens WeChat.
 */
package com.tortavo.huafen.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortavo.huafen.R;
import com.tortavo.huafen.utils.AppUtils;
import com.tortavo.huafen.utils.StringUtils;
import com.tortavo.huafen.view.base.BaseDialog;

public class WxSkipDialog extends BaseDialog {

    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.contact_tv)
    TextView contactTv;
    @BindView(R.id.to_wechat_tv)
    TextView toWechatTv;

    /**
     * Starts empty; a null or empty argument to show keeps the previous value, so an earlier ID
     * survives.
     */
    private String wxNo = "";

    public WxSkipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_skip_wx);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.to_wechat_tv, R.id.close_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_wechat_tv:
                dismiss();
                // With no stored ID the button only closes the dialog.
                if (!TextUtils.isEmpty(wxNo)) {
                    StringUtils.copyClipboardText(wxNo, true);
                    AppUtils.toWeChatApp();
                }
                break;
            case R.id.close_iv:
                dismiss();
                break;
        }
    }

    public void show(String wxNo) {
        // Calls super.show() first so that onCreate has bound contactTv before it is written.
        super.show();
        if (!TextUtils.isEmpty(wxNo)) {
            this.wxNo = wxNo;
            contactTv.setText("微信号：" + wxNo);
        }
    }


}
