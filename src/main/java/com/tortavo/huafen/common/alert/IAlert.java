package com.tortavo.huafen.common.alert;

/**
 * 告警信息定义
 */

public interface IAlert {

    /**
     * 展示弹窗
     */
    void toShow();

    /**
     * 是否可以展示
     */
    boolean isShowAble();

    /**
     * 获取弹窗名称
     */
    String getAlertName();

    /**
     * 获取弹窗优先级
     */
    int property();

}
