/*
 * Reports whether saving an image succeeded and, optionally, the directory used; the one-argument
 * constructor leaves photoDir null.
 */
package com.tortavo.huafen.bean;

public class SaveImageToAlbumResult {

    public boolean success;
    public String photoDir;

    public SaveImageToAlbumResult(boolean success) {
        this.success = success;
    }

    public SaveImageToAlbumResult(boolean success, String photoDir) {
        this.success = success;
        this.photoDir = photoDir;
    }
}
