/*
 * Event object holding one public boolean passed to its only constructor.
 */
package com.tortavo.huafen.common.event;

public class ShareSucceedEvent {

    public boolean isSucceed;

    public ShareSucceedEvent(boolean isSucceed) {
        this.isSucceed = isSucceed;
    }
}
