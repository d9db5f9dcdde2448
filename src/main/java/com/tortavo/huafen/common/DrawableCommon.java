package com.tortavo.huafen.common;

import android.graphics.drawable.GradientDrawable;

public class DrawableCommon {

   /**
     * 获取一个指定颜色的圆角矩形GradientDrawable
     *
     * @param argb 颜色
     * @return GradientDrawable
     */
    public static GradientDrawable getRoundBg(int argb) {
        return getRoundBg(argb, 999);
    }

    /**
     * 获取一个指定颜色和圆角的矩形GradientDrawable
     *
     * @param argb         颜色
     * @param cornersRadii 圆角值
     * @return GradientDrawable
     */
    public static GradientDrawable getRoundBg(int argb, int cornersRadii) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(argb);
        bg.setCornerRadius(cornersRadii);
        return bg;
    }
}
