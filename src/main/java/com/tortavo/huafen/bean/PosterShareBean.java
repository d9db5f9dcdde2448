/*
 * Holds a background and a QR code value for a share poster, both starting as empty strings.
 */
package com.tortavo.huafen.bean;

import java.io.Serializable;

public class PosterShareBean implements Serializable {

    private String background = "";//背景
    private String qrCode = "";//二维码

    public String getBackground() {
        return background == null ? "" : background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    /**
     * Returns null after setQrCode(null), unlike getBackground.
     */
    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
