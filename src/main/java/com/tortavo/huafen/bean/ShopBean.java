/*
 * Pairs one shop's info with its list of activities for the home page.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页门店，门店信息加上门店下的活动
 */
public class ShopBean implements Serializable {
    private ShopInfoBean storeInfo;
    private List<ShopActivityBean> activityList;

    /**
     * Unlike the String getters of the other beans, both getters here return their fields as is,
     * so either may be null and callers must check.
     */
    public ShopInfoBean getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(ShopInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    public List<ShopActivityBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ShopActivityBean> activityList) {
        this.activityList = activityList;
    }
}
