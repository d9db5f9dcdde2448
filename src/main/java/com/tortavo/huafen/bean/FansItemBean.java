/*
 * Serializable record for one fan: ids of the fan, the parent and the grandparent, role codes,
 * contact details, commission and count figures kept as strings, and a few integer status flags.
 * Plain getters return fields unchanged, so any of them may be null. The ...Str methods build
 * display text. Money values get a ¥ prefix after StringUtils.setormatPrice, times go through
 * TimeUtils.getTime_yyyy_MM_dd_HH_mm, and the int upgrade value is divided by ten before a percent
 * sign is added. The is... predicates test integer codes against fixed values.
 */
package com.tortavo.huafen.bean;

import com.tortavo.huafen.utils.StringUtils;
import com.tortavo.huafen.utils.TimeUtils;

import java.io.Serializable;

/**
 * 粉丝
 */
public class FansItemBean implements Serializable {
    private String nick_name;//昵称
    private String channel_user_id;	//联创粉丝id
    private String parent_id;//父粉丝编号
    private String grand_father_id;
    /**
     * Integer role code, tested against 3 by isTuan; it is separate from the string role field
     * below.
     */
    private int user_role;//粉丝角色
    private String create_time;//注册时间
    private String role;//角色
    private String parent_name;//父粉丝名字
    private String mobile;//粉丝手机号
    private String wx_no;//微信号
    /**
     * The commission amounts from here on are strings and become display text only through the
     * ...Str methods, which pass them to StringUtils.setormatPrice.
     */
    private String month_predict_commission;//预估本月收益
    private String pre_month_predict_commission;//上月预估收益
    private String have_order;//是否下单:是 否
    private String today_pre_commission;//今日预估收益
    private String lately_order_time;//最近下单时间

    private String head_image;//头像
    private String is_first_invitation;
    private String lately_invite_fans_time;
    private String month_sub_fans;
    private String total_fans;//总团队数
    private String pre_month_commission;//上月收益
    private String sub_leader_fans;//二级团队人数
    private String today_sub_fans;//今日直推下级人数
    /**
     * Stored in tenths: getUpgradeSpeedValueStr divides by 10.0, so 125 becomes 12.5 before
     * formatting and the % suffix.
     */
    private int upgrade_speed_value;//伙伴升级入账
    private int wetools_enable;//是否已经开启wetools
    private int new_hand_task_status;//新手任务状态 1为完成，其他值为未完成

    public String getPre_month_predict_commission() {
        return pre_month_predict_commission;
    }

    /**
     * Prefixes "¥ " with a space, unlike getTodayCommissionStr and getMonthCommissionStr, which
     * use "¥" alone; a null field is handed to StringUtils.setormatPrice unchanged.
     */
    public String getPreMonthPredictCommissionStr() {
        return "¥ " + StringUtils.setormatPrice(pre_month_predict_commission);
    }

    public void setPre_month_predict_commission(String pre_month_predict_commission) {
        this.pre_month_predict_commission = pre_month_predict_commission;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getToday_sub_fans() {
        return today_sub_fans;
    }

    public void setToday_sub_fans(String today_sub_fans) {
        this.today_sub_fans = today_sub_fans;
    }

    public String getLately_invite_fans_time() {
        return lately_invite_fans_time;
    }

    public void setLately_invite_fans_time(String lately_invite_fans_time) {
        this.lately_invite_fans_time = lately_invite_fans_time;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getChannel_user_id() {
        return channel_user_id;
    }

    public void setChannel_user_id(String channel_user_id) {
        this.channel_user_id = channel_user_id;
    }

    public String getMonth_predict_commission() {
        return month_predict_commission;
    }

    public void setMonth_predict_commission(String month_predict_commission) {
        this.month_predict_commission = month_predict_commission;
    }

    public String getHave_order() {
        return have_order;
    }

    public void setHave_order(String have_order) {
        this.have_order = have_order;
    }

    public String getLately_order_time() {
        return lately_order_time;
    }

    public void setLately_order_time(String lately_order_time) {
        this.lately_order_time = lately_order_time;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGrand_father_id() {
        return grand_father_id;
    }

    public void setGrand_father_id(String grand_father_id) {
        this.grand_father_id = grand_father_id;
    }

    public String getMonth_sub_fans() {
        return month_sub_fans;
    }

    public void setMonth_sub_fans(String month_sub_fans) {
        this.month_sub_fans = month_sub_fans;
    }

    public String getPre_month_commission() {
        return pre_month_commission;
    }

    /**
     * Same "¥ " format, with the space, as getPreMonthPredictCommissionStr, applied to
     * pre_month_commission.
     */
    public String getPreMonthCommissionStr() {
        return "¥ " + StringUtils.setormatPrice(pre_month_commission);
    }

    public void setPre_month_commission(String pre_month_commission) {
        this.pre_month_commission = pre_month_commission;
    }

    public String getIs_first_invitation() {
        return is_first_invitation;
    }

    public void setIs_first_invitation(String is_first_invitation) {
        this.is_first_invitation = is_first_invitation;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getToday_pre_commission() {
        return today_pre_commission;
    }

    public void setToday_pre_commission(String today_pre_commission) {
        this.today_pre_commission = today_pre_commission;
    }

    public int getUser_role() {
        return user_role;
    }

    public void setUser_role(int user_role) {
        this.user_role = user_role;
    }

    public String getSub_leader_fans() {
        return sub_leader_fans;
    }

    public void setSub_leader_fans(String sub_leader_fans) {
        this.sub_leader_fans = sub_leader_fans;
    }

    public String getTotal_fans() {
        return total_fans;
    }

    public void setTotal_fans(String total_fans) {
        this.total_fans = total_fans;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getUpgrade_speed_value() {
        return upgrade_speed_value;
    }

    public String getUpgradeSpeedValueStr() {
        // Divides by 10.0 in double arithmetic so tenths survive: 125 gives 12.5 and 7 gives 0.7,
        // which StringUtils.setormatPrice formats before "%" is appended.
        return StringUtils.setormatPrice(upgrade_speed_value / 10.0) + "%";
    }

    public void setUpgrade_speed_value(int upgrade_speed_value) {
        this.upgrade_speed_value = upgrade_speed_value;
    }

    public String getWx_no() {
        return wx_no;
    }

    public void setWx_no(String wx_no) {
        this.wx_no = wx_no;
    }

    public String getMobileStr() {
        // String concatenation turns a null mobile into the text "null" after the label.
        return "手机号：" + getMobile();
    }

    /**
     * 今日预估收益
     */
    public String getTodayCommissionStr() {
        // Reads through getToday_pre_commission, so a null field reaches StringUtils.setormatPrice
        // as null; no space follows ¥ here.
        return "¥" + StringUtils.setormatPrice(getToday_pre_commission());
    }

    public String getMonthCommissionStr() {
        // Same no-space ¥ format as the method above, for month_predict_commission.
        return "¥" + StringUtils.setormatPrice(getMonth_predict_commission());
    }

    public String getCreateTimeStr() {
        // Reads create_time directly; how null or unparsable input is handled is up to
        // TimeUtils.getTime_yyyy_MM_dd_HH_mm.
        return TimeUtils.getTime_yyyy_MM_dd_HH_mm(create_time);
    }

    public String getLatelyOrderTimeStr() {
        // Same conversion as getCreateTimeStr, for the latest order time.
        return TimeUtils.getTime_yyyy_MM_dd_HH_mm(getLately_order_time());
    }

    public boolean isTuan() {
        // True only when user_role equals 3; the string role field is not consulted.
        return getUser_role() == 3;
    }

    public int getWetools_enable() {
        return wetools_enable;
    }

    public void setWetools_enable(int wetools_enable) {
        this.wetools_enable = wetools_enable;
    }

    public boolean isWetoolsEnable() {
        // True only for 1; the default 0 and any other code read as disabled.
        return wetools_enable == 1;
    }

    public int getNew_hand_task_status() {
        return new_hand_task_status;
    }


    public void setNew_hand_task_status(int new_hand_task_status) {
        this.new_hand_task_status = new_hand_task_status;
    }

    public boolean isNewHandTaskStatus() {
        // True only when the status is exactly 1.
        return new_hand_task_status == 1;
    }

}
