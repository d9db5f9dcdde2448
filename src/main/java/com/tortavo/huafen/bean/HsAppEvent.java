/*
 * Wraps a list of HsAppItemBean items; the getter returns the field as it is, possibly null.
 */
package com.tortavo.huafen.bean;

import java.util.List;

/**
 * 小程序发送消息
 */

public class HsAppEvent {
    private List<HsAppItemBean> list;

    public List<HsAppItemBean> getList() {
        return list;
    }

    public void setList(List<HsAppItemBean> list) {
        this.list = list;
    }
}
