/*
 * Holds one money record row as display strings. Each text getter maps null to an empty string, so
 * views can bind the fields without null checks. It is Serializable, so Java serialization can
 * write it whole.
 */
package com.tortavo.huafen.bean;

import com.tortavo.huafen.utils.StringUtils;

import java.io.Serializable;

public class MoneyRecordBean implements Serializable {

    private String time;
    private String status;
    private String type;
    private String sum;
    private String remark;

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSum() {
        return sum == null ? "" : sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Prefixes the yuan sign to the result of StringUtils.setormatPrice. That call gets the raw
     * sum field, not getSum, so it can receive null.
     */
    public String getBalanceStr() {
        return "\u00a5" + StringUtils.setormatPrice(sum);
    }
}
