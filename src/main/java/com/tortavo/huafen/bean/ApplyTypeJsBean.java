package com.tortavo.huafen.bean;

/**
 * H5 打开团长申请页：2 填写申请，3 申请已提交，4 申请失败
 */
public class ApplyTypeJsBean {
    private int type;

    public int getType() {
        return type;
    }
}
