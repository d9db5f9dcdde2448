/*
 * Wraps a list of RecordBean entries.
 */
package com.tortavo.huafen.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */

public class WithdrawRecordBean {
    private List<RecordBean> withdrawInfo;

    /**
     * When the list is null, each call returns a new ArrayList, so items added to it are not kept
     * in the bean.
     */
    public List<RecordBean> getWithdrawInfo() {
        return withdrawInfo == null ? new ArrayList<RecordBean>() : withdrawInfo;
    }

    public void setWithdrawInfo(List<RecordBean> withdrawInfo) {
        this.withdrawInfo = withdrawInfo;
    }
}
