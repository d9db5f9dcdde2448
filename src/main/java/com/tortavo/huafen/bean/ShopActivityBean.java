/*
 * Serializable activity listed under a shop, with an id, text labels, quota progress and two
 * status flags. Every String getter turns null into an empty string, so view code can set text
 * without null checks. The flags default to false and the progress to 0 when absent.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 门店下的一个活动
 */
public class ShopActivityBean implements Serializable {
    private String id;//活动id，获取活动页面地址时作为 shareParam
    private String acPlanStr;//活动方案标签
    private String prekTip;//补贴说明
    private String useStockStr;//名额使用说明
    /**
     * The setter stores any int; nothing here clamps it into 0-100.
     */
    private int useStockProgress;//名额使用进度 0-100
    private String activityTimeStr;//活动时间
    private String activityTimeShortStr;//活动时间（短）
    /**
     * saleOut and wait are separate flags, so both may be true at once; this class sets no
     * priority between them.
     */
    private boolean saleOut;//名额已抢光
    private boolean wait;//未开始

    public String getId() {
        // Gives an empty id when the server sent none, and that empty value is what would then be
        // used as shareParam.
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAcPlanStr() {
        return acPlanStr == null ? "" : acPlanStr;
    }

    public void setAcPlanStr(String acPlanStr) {
        this.acPlanStr = acPlanStr;
    }

    public String getPrekTip() {
        return prekTip == null ? "" : prekTip;
    }

    public void setPrekTip(String prekTip) {
        this.prekTip = prekTip;
    }

    public String getUseStockStr() {
        return useStockStr == null ? "" : useStockStr;
    }

    public void setUseStockStr(String useStockStr) {
        this.useStockStr = useStockStr;
    }

    public int getUseStockProgress() {
        return useStockProgress;
    }

    public void setUseStockProgress(int useStockProgress) {
        this.useStockProgress = useStockProgress;
    }

    public String getActivityTimeStr() {
        return activityTimeStr == null ? "" : activityTimeStr;
    }

    public void setActivityTimeStr(String activityTimeStr) {
        this.activityTimeStr = activityTimeStr;
    }

    public String getActivityTimeShortStr() {
        return activityTimeShortStr == null ? "" : activityTimeShortStr;
    }

    public void setActivityTimeShortStr(String activityTimeShortStr) {
        this.activityTimeShortStr = activityTimeShortStr;
    }

    public boolean isSaleOut() {
        return saleOut;
    }

    public void setSaleOut(boolean saleOut) {
        this.saleOut = saleOut;
    }

    public boolean isWait() {
        return wait;
    }

    public void setWait(boolean wait) {
        this.wait = wait;
    }
}
