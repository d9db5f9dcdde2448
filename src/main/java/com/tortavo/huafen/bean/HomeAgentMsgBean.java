/*
 * Carries the pending-audit count for the agent home page; hasWaitAudit is true only when that
 * count is above zero.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

/**
 * 代理首页，相关消息bean
 */
public class HomeAgentMsgBean implements Serializable {
    private int waitAuditNum;//待审核数量

    public int getWaitAuditNum() {
        return waitAuditNum;
    }

    public void setWaitAuditNum(int waitAuditNum) {
        this.waitAuditNum = waitAuditNum;
    }

    public boolean hasWaitAudit() {
        return waitAuditNum > 0;
    }
}
