/*
 * Carries one flag for whether an ID card upload is needed; a flag that was never set reads as 0.
 */
package com.tortavo.huafen.bean;

public class IdCardFlagBean {
    private int needFlag;//0:不需要上传身份证,1:需要上传身份证

    public int getNeedFlag() {
        return needFlag;
    }

    public void setNeedFlag(int needFlag) {
        this.needFlag = needFlag;
    }
}
