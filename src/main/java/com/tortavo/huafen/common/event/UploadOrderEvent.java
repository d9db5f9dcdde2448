/*
 * Carries a single public, mutable boolean that the constructor fills in.
 */
package com.tortavo.huafen.common.event;

public class UploadOrderEvent {

    public boolean isSucceed;

    public UploadOrderEvent(boolean isSucceed) {
        this.isSucceed = isSucceed;
    }
}
