/*
 * A text title for CommonNavigator that switches between a lighter 14 sp regular style and a
 * darker 16 sp bold style.
 */
package com.tortavo.huafen.widget.margicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.tortavo.huafen.utils.DensityUtils;
import com.tortavo.huafen.widget.margicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 订单类型标题：选中时加粗变深
 */
public class OrderPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private static final int NORMAL_COLOR = Color.parseColor("#999999");
    private static final int SELECTED_COLOR = Color.parseColor("#333333");

    public OrderPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = DensityUtils.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        // Single line and centred, with 10 dp of side padding, so the title stays on one row when
        // the row uses wrap-content widths.
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(SELECTED_COLOR);
        // The size change alters the measured width, so in a wrap-content row the neighbouring
        // titles shift when the selection changes.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(NORMAL_COLOR);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTypeface(Typeface.DEFAULT);
    }
}
