/*
 * Carries four fan counts as text and gives a display form of each with "人" appended. The fields
 * start as empty strings, so an unset count displays as "人" alone. The getters return the stored
 * value without a null check.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 粉丝数量信息
 */

public class UserFansBean implements Serializable {
    private String daily_increment_fans_count = "";
    private String recommend_fans_count = "";
    private String subordinate_fans_count = "";
    private String total_fans = "";

    public String getDaily_increment_fans_count() {
        return daily_increment_fans_count;
    }

    public void setDaily_increment_fans_count(String daily_increment_fans_count) {
        this.daily_increment_fans_count = daily_increment_fans_count;
    }

    public String getRecommend_fans_count() {
        return recommend_fans_count;
    }

    public void setRecommend_fans_count(String recommend_fans_count) {
        this.recommend_fans_count = recommend_fans_count;
    }

    public String getSubordinate_fans_count() {
        return subordinate_fans_count;
    }

    public void setSubordinate_fans_count(String subordinate_fans_count) {
        this.subordinate_fans_count = subordinate_fans_count;
    }

    /**
     * Plain concatenation with no parsing: a count of "12" gives "12人", and any text the server
     * sent is shown unchanged.
     */
    public String getDailyIncrementFansCountStr() {
        return daily_increment_fans_count + "人";
    }

    public String getRecommendFansCountStr() {
        return recommend_fans_count + "人";
    }

    public String getSubordinateFansCountStr() {
        return subordinate_fans_count + "人";
    }

    public String getTotalFansCountStr() {
        return total_fans + "人";
    }

    public String getTotal_fans() {
        return total_fans;
    }

    public void setTotal_fans(String total_fans) {
        this.total_fans = total_fans;
    }
}
