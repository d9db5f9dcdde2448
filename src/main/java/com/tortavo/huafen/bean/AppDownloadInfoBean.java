/*
 * Serializable holder for a qrcode string and a download URL; both getters return an empty string
 * when the field is null.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

public class AppDownloadInfoBean implements Serializable {
    private String qrcode;
    private String download_url;

    public String getQrcode() {
        return qrcode == null ? "" : qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getDownload_url() {
        return download_url == null ? "" : download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
