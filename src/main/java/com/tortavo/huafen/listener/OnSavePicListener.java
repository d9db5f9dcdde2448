/*
 * Reports a picture save as either the saved file or a failure message.
 */
package com.tortavo.huafen.listener;

import java.io.File;

public interface OnSavePicListener {
    void onSaveSuccess(File file);

    void onSaveFail(String msg);
}
