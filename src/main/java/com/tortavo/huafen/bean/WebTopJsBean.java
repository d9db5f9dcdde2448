package com.tortavo.huafen.bean;

/**
 * H5 设置导航栏样式：1 白色图标，2 黑色图标，3 隐藏
 */
public class WebTopJsBean {
    private int type;

    public int getType() {
        return type;
    }
}
