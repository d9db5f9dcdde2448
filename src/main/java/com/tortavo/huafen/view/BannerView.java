/*
 * Builds a banner cell in code: a full-size, center-cropped picture, a close icon pinned top-right
 * and a small text label pinned bottom-left, all added in the constructor before the close handler
 * is attached. setData stores the bean and position, loads the picture, and wires its tap to open
 * the bean's URL in WebViewActivity and then notify the listener. The close icon reports the
 * stored bean and position to the same listener.
 */
package com.tortavo.huafen.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.BannerBean;
import com.tortavo.huafen.common.ImgCommon;
import com.tortavo.huafen.listener.OnBannerClickListener;
import com.tortavo.huafen.ui.WebViewActivity;

public class BannerView extends RelativeLayout {

    ImageView picIv;
    ImageView closeIv;
    TextView adFlagTv;

    /**
     * Last bean and position passed to setData. Both listener callbacks report these, so they are
     * null and 0 until setData runs.
     */
    BannerBean currBean;
    int currPos;

    private OnBannerClickListener<BannerBean> listener;

    public BannerView(Context context) {
        super(context);
        initView();
        initListener();
    }

    public void initView() {
        // Added first so the later children draw on top of it.
        picIv = new ImageView(getContext());
        picIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        picIv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(picIv);
        closeIv = new ImageView(getContext());
        closeIv.setImageResource(R.drawable.ic_right_close);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        closeIv.setLayoutParams(layoutParams);
        // Padding is in raw pixels and enlarges the close icon's touch area.
        closeIv.setPadding(20, 20, 20, 20);
        this.addView(closeIv);
        adFlagTv = new TextView(getContext());
        RelativeLayout.LayoutParams adFlagParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adFlagParams.addRule(ALIGN_PARENT_BOTTOM);
        adFlagParams.setMargins(20, 20, 20, 20);
        adFlagTv.setLayoutParams(adFlagParams);
        adFlagTv.setText("广告");
        adFlagTv.setTextColor(Color.WHITE);
        // The plain float size is read as sp.
        adFlagTv.setTextSize(6);
        adFlagTv.setBackgroundResource(R.drawable.shape_r4_s1_fff);
        adFlagTv.setPadding(8, 1, 8, 1);
        this.addView(adFlagTv);
    }

    private void initListener() {
        // initView runs earlier in the constructor, so closeIv is already set here.
        if (closeIv != null) {
            closeIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onClose(currBean, currPos);
                }
            });
        }

    }

    public void setData(BannerBean bannerBean, int position) {
        currBean = bannerBean;
        currPos = position;
        // With a null bean only the stored fields change. The picture, its tap handler and the
        // visibility of the icon and label stay as they were.
        if (bannerBean != null) {
            // Both overlays are hidden whenever a non-null bean is shown.
            adFlagTv.setVisibility(GONE);
            closeIv.setVisibility(GONE);
            ImgCommon.setImg(picIv,bannerBean.getPic(), R.drawable.ic_transparent);

            picIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL comes from the bean captured for this call, while the listener gets
                    // the current fields.
                    WebViewActivity.loadingUrl(view.getContext(), bannerBean.getUrl());
                    if (listener != null)
                        listener.onClick(currBean, currPos);
                }
            });
            picIv.setContentDescription(bannerBean.getName());
        }

    }

    public void setOnBannerClickListener(OnBannerClickListener<BannerBean> onBannerClickListener) {
        this.listener = onBannerClickListener;
    }
}
