/*
 * Describes one tab as a display title paired with a status string. Both getters return an empty
 * string when their field is null.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

public class MyOrderTopTabBean implements Serializable {

    private String title;
    private String status;

    public MyOrderTopTabBean(String title, String status) {
        this.title = title;
        this.status = status;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
