/*
 * Empty-state panel built in code: a centered vertical column with an image above a grey message,
 * on a light grey background. It starts hidden with the default no-data image and text. Callers
 * change the image or message and toggle the panel with setShow.
 */
package com.tortavo.huafen.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortavo.huafen.R;
import com.tortavo.huafen.common.glide.GlideApp;

public class FailInfoLayout extends LinearLayout {

    private TextView infoTv;

    private ImageView failIv;

    public FailInfoLayout(@NonNull Context context) {
        this(context, null);
    }

    public FailInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F6F7"));

        failIv = new ImageView(getContext());
        failIv.setPadding(20, 20, 20, 20);
        failIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        infoTv = new TextView(getContext());
        infoTv.setPadding(20, 20, 20, 20);
        infoTv.setTextColor(Color.parseColor("#999999"));
        infoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        infoTv.setGravity(Gravity.CENTER);

        addView(failIv);
        addView(infoTv);

        // Defaults are set before hiding, so the panel already has content the first time it is
        // shown.
        setImageRes(R.drawable.ic_no_data);
        setTextByRes(R.string.no_data);
        setShow(false);
    }

    public void setText(String text) {
        // Null or empty text is ignored, and the previous message stays.
        if (infoTv != null && !TextUtils.isEmpty(text))
            infoTv.setText(text);
    }

    public void setTextByRes(int res) {
        if (infoTv != null)
            infoTv.setText(res);
    }

    public void setImageRes(int res) {
        if (failIv != null) {
            // Glide loads the drawable resource into the image view asynchronously.
            GlideApp.with(getContext()).load(res).into(failIv);
        }
    }

    public void setShow(boolean show) {
        // Hides the children as well as the panel itself; GONE views take no layout space.
        failIv.setVisibility(show ? VISIBLE : GONE);
        infoTv.setVisibility(show ? VISIBLE : GONE);
        setVisibility(show ? VISIBLE : GONE);
    }


}
