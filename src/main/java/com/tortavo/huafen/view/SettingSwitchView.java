/*
 * A settings row with a title, an optional tip and, on the right, either a switch or a status
 * text. It inflates its layout, binds the four children with ButterKnife, reads the ssv_*
 * attributes and pushes them through the public setters. Those setters share the right-hand slot:
 * setChecked shows the switch and hides the status, setTipText and setStatusText hide the switch,
 * and setStatusIsShow swaps the two. The last call decides what shows.
 */
package com.tortavo.huafen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortavo.huafen.R;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingSwitchView extends RelativeLayout {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.switch_btn)
    SwitchButton switchBtn;
    @BindView(R.id.status_text_tv)
    TextView statusTextTv;

    public SettingSwitchView(Context context) {
        this(context, null);
    }

    public SettingSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The children must be attached to this view before ButterKnife can bind them.
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_setting_switch, this, true);

        // Fills the @BindView fields; every setter below relies on them being set.
        ButterKnife.bind(this, itemView);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingSwitchView);

        String titleText = ta.getString(R.styleable.SettingSwitchView_ssv_title);
        String tipText = ta.getString(R.styleable.SettingSwitchView_ssv_tip_text);
        ta.getString(R.styleable.SettingSwitchView_ssv_status_text);
        // The title colour falls back to #333333 when the attribute is absent.
        int titleColor = ta.getColor(R.styleable.SettingSwitchView_ssv_title_color, Color.parseColor("#333333"));
        boolean check = ta.getBoolean(R.styleable.SettingSwitchView_ssv_checked, false);
        boolean tipShow = ta.getBoolean(R.styleable.SettingSwitchView_ssv_tip_show, false);
        boolean statusShow = ta.getBoolean(R.styleable.SettingSwitchView_ssv_status_show, false);
        ta.recycle();

        // Order matters: setTipText hides the switch and setChecked shows it again.
        // setStatusIsShow runs last, so ssv_status_show picks between switch and status text; with
        // false, the switch ends visible and the status hidden.
        setTitleText(titleText);
        setTitleTextColor(titleColor);
        setTipText(tipText);
        setChecked(check);
        // setTipText always makes the tip visible, so this call afterwards lets ssv_tip_show false
        // hide it again.
        setTipIsShow(tipShow);
        setStatusIsShow(statusShow);
    }

    private static int optColor(TypedArray ta, int index, int defValue) {
        if (ta == null) return defValue;
        return ta.getColor(index, defValue);
    }

    public void setTitleText(String text) {
        // Null or empty text clears the title instead of leaving the old text in place.
        if (!TextUtils.isEmpty(text)) {
            titleTv.setText(text);
        } else {
            titleTv.setText("");
        }
    }

    public void setTitleTextColor(int color) {
        titleTv.setTextColor(color);
    }

    public void setTipText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tipTv.setText(text);
        } else {
            tipTv.setText("");
        }
        // Setting a tip also hides the switch; setChecked or setStatusIsShow(false) brings the
        // switch back.
        tipTv.setVisibility(VISIBLE);
        switchBtn.setVisibility(GONE);
    }

    public void setStatusText(String statusText) {
        if (!TextUtils.isEmpty(statusText)) {
            statusTextTv.setText(statusText);
        } else {
            statusTextTv.setText("");
        }
        statusTextTv.setVisibility(VISIBLE);
        switchBtn.setVisibility(GONE);
    }

    /**
     * Also shows the switch and hides the status text, taking back the right-hand slot.
     */
    public void setChecked(boolean isChecked) {
        switchBtn.setChecked(isChecked);
        switchBtn.setVisibility(VISIBLE);
        statusTextTv.setVisibility(GONE);
    }

    public boolean isChecked() {
        return switchBtn.isChecked();
    }

    public void setTipIsShow(boolean isShow) {
        tipTv.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setStatusIsShow(boolean isShow) {
        statusTextTv.setVisibility(isShow ? VISIBLE : GONE);
        // The switch and status text are always set to opposite visibility here.
        switchBtn.setVisibility(isShow ? GONE: VISIBLE);
    }

    public void setCheckListener(SwitchButton.OnCheckedChangeListener listener) {
        switchBtn.setOnCheckedChangeListener(listener);
    }
}
