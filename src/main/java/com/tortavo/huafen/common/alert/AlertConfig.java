/*
 * Priority values for queued alerts. AlertManager shows a larger value first, so the update alert
 * (900) comes before the privacy alert (899). Two queued alerts with the same value count as one.
 */
package com.tortavo.huafen.common.alert;

/**
 * 告警弹窗配置文件定义
 */

public class AlertConfig {

    //第一优先级>等级数值越大优先级越高
    public static final int LEVEL_FIRST = 1000;

    //隐私政策，权重小于更新弹窗
    public static final int LEVEL_PRIVACY = 899;

    //版本更新权重小于第一优先级
    public static final int LEVEL_UPDATE = 900;

    //注册左滑引导
    public static final int LEVEL_REGISTER = 800;

    //警告权重大于引导
    public static final int LEVEL_WARN = 700;

    //首页引导
    public static final int LEVEL_GUIDE_HOME = 500;

    //话粉圈引导=首页引导-1
    public static final int LEVEL_GUIDE_HSQ = LEVEL_GUIDE_HOME - 1;

    //话粉圈新用户vip引导=首页引导-2
    public static final int LEVEL_GUIDE_VIP = LEVEL_GUIDE_HOME - 2;

    /**
     * 用户标签选择页面检查
     */
    public static final int LEVEL_USER_TAG = 300;

    //广告
    public static final int LEVEL_MAIN_AD = 100;
    /**
     * Set to 101 rather than reusing 100 so that a main-page ad and a mine-page ad can be queued
     * together. The manager's set would reject the second alert if their values were equal.
     */
    public static final int LEVEL_MINE_AD = LEVEL_MAIN_AD + 1;

}
