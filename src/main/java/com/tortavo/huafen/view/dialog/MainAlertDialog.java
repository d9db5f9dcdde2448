/*
 * Shows a full-screen popup with a banner picture and a close button. show(BannerBean) displays
 * the dialog, stretches its window to the screen, stores the banner and loads its picture. Tapping
 * the picture dismisses the dialog and then hands the stored banner to SkipCommon for navigation.
 * Tapping close only dismisses.
 */
package com.tortavo.huafen.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.BannerBean;
import com.tortavo.huafen.common.ImgCommon;
import com.tortavo.huafen.common.SkipCommon;
import com.tortavo.huafen.utils.HsLogUtils;

public class MainAlertDialog extends Dialog implements View.OnClickListener {


    private ImageView picIv;
    private ImageView closeIv;
    private BannerBean bean;
    Activity activity;

    public MainAlertDialog(Activity context) {
        super(context, R.style.BgDialog);
        activity = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_main_alert);
        setCanceledOnTouchOutside(false);
        initView();
    }


    protected void initView() {
        picIv = findViewById(R.id.pic_iv);
        closeIv = findViewById(R.id.close_iv);
        picIv.setOnClickListener(this);
        closeIv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.pic_iv:
                dismiss();
                toSkip();
                break;
            default:
                break;
        }
    }

    private void toSkip() {
        if (bean != null)
            SkipCommon.toSkipByBanner(bean);
    }

    /**
     * super.show() must come first, because on the first call it runs onCreate, which finds picIv;
     * loading the picture before that would hit a null view. A null bean still shows the dialog,
     * with no picture loaded, and a picture tap then only dismisses.
     */
    public void show(BannerBean bean) {
        super.show();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.bean = bean;

        HsLogUtils.auto("banner>>>>" + bean);
        if (bean != null)
        ImgCommon.setIcon(picIv,bean.getPic(),R.drawable.ic_transparent);

    }
}
