/*
 * Wraps a list of ShopBean activities together with a flag for activity within 5 km.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家列表
 */
public class HomeShopListBean implements Serializable {

    private List<ShopBean> activityMapList;//商家活动列表
    private boolean hasActivityBy5km;//5km地周围是否有活动

    public List<ShopBean> getActivityMapList() {
        // A null list yields a fresh empty ArrayList on each call, so items added to the returned
        // list are not stored here.
        return activityMapList == null ? new ArrayList<>() : activityMapList;
    }

    public void setActivityMapList(List<ShopBean> activityMapList) {
        this.activityMapList = activityMapList;
    }

    public boolean isHasActivityBy5km() {
        return hasActivityBy5km;
    }

    public void setHasActivityBy5km(boolean hasActivityBy5km) {
        this.hasActivityBy5km = hasActivityBy5km;
    }

    /**
     * Checks the raw field, so the result is false for both a null list and an empty one.
     */
    public boolean hasData() {
        return activityMapList != null && activityMapList.size() > 0;
    }
}
