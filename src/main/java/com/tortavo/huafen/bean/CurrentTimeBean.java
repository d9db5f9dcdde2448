/*
 * Server time in milliseconds; 0 when the field was absent.
 */
package com.tortavo.huafen.bean;

/**
 * 服务器当前时间（毫秒）
 */
public class CurrentTimeBean {
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
