/*
 * Serializable flag for whether the create-group-code entry is shown. Its getter is named showAble
 * rather than isShowAble.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 开团码状态
 */
public class GroupCodeStatusBean implements Serializable {
    private boolean showAble;//是否显示创建开团码入口

    public boolean showAble() {
        return showAble;
    }

    public void setShowAble(boolean showAble) {
        this.showAble = showAble;
    }
}
