/*
 * Invitation poster inflated from view_invite_poster, with a background image, a QR code image and
 * two text lines bound by Butter Knife. The width passed to the constructor sizes the code image
 * to a quarter of it. The setters load the code and background by URL through ImgCommon and fill
 * the texts.
 */
package com.tortavo.huafen.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortavo.huafen.R;
import com.tortavo.huafen.common.ImgCommon;

public class InvitePosterView extends FrameLayout {

    @BindView(R.id.bg_iv)
    ImageView bgIv;
    @BindView(R.id.code_iv)
    ImageView codeIv;
    @BindView(R.id.username_tv)
    TextView usernameTv;
    @BindView(R.id.app_name_tv)
    TextView appNameTv;

    /**
     * Only the width is used, to size the code image. It is assigned before initView reads it.
     */
    int viewWidth;
    int viewHeight;

    public InvitePosterView(@NonNull Context context) {
        this(context, null, 0, 0);
    }

    public InvitePosterView(@NonNull Context context, int w, int h) {
        this(context, null, w, h);
    }

    public InvitePosterView(@NonNull Context context, @Nullable AttributeSet attrs, int w, int h) {
        this(context, attrs, 0, w, h);
    }

    public InvitePosterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr
            , int w, int h) {
        super(context, attrs, defStyleAttr);
        viewWidth = w;
        viewHeight = h;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_invite_poster, this);
        ButterKnife.bind(this);
        // setFlags replaces every paint flag with underline alone, so anti-aliasing is turned back
        // on in the next line.
        appNameTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        appNameTv.getPaint().setAntiAlias(true);
        setQrCodeWidthHeight();
    }

    private void setQrCodeWidthHeight() {
        // Integer division: a width of 1000 or 1003 gives a 250px square. Constructors without w
        // and h pass 0, which gives a 0x0 code image.
        codeIv.getLayoutParams().width = viewWidth / 4;
        codeIv.getLayoutParams().height = viewWidth / 4;
    }

    public void setQrCodeUrl(String url) {
        ImgCommon.setImg(codeIv, url);
    }

    public void setBg(String url) {
        ImgCommon.setBg(bgIv, url);
    }

    public void setUserCode(String code) {
        // The caption is fixed, and the code argument goes to appNameTv.
        usernameTv.setText("上花生餐补APP领取优惠");
        appNameTv.setText(code);
    }
}
