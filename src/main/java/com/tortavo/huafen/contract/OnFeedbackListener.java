package com.tortavo.huafen.contract;

/**
 * A click carries no data; a delete passes the feedbackId string.
 */
public interface OnFeedbackListener {
    /**
     * 点击条目
     */
    void onClickItem();

    /**
     * 删除条目
     */
    void onDelItem(String feedbackId);
}
