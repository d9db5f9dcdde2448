/*
 * Serializable holder for the course data used in sharing: title, study total, QR code and banner.
 * Each getter returns an empty string instead of null, so callers can use the values without null
 * checks.
 */
package com.tortavo.huafen.common.share;

import java.io.Serializable;

public class CourseShareModel implements Serializable {

    private String title;
    private String study_total;
    private String qrCode;
    private String banner;

    public String getTitle() {
        // A field that was never set, or was set to null, reads back as "".
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStudy_total() {
        return study_total == null ? "" : study_total;
    }

    public void setStudy_total(String study_total) {
        this.study_total = study_total;
    }

    public String getQrCode() {
        return qrCode == null ? "" : qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getBanner() {
        return banner == null ? "" : banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
