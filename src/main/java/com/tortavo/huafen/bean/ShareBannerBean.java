/*
 * Holds a poster image string and a QR code string; both start empty, but the setters accept null,
 * after which the getters return null.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

public class ShareBannerBean implements Serializable {

    private String posImg = "";
    private String qrCode = "";

    public String getPosImg() {
        return posImg;
    }

    public void setPosImg(String posImg) {
        this.posImg = posImg;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
