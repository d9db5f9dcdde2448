/*
 * Callbacks a download reports: start, integer progress, the finished file, or a failure.
 */
package com.tortavo.huafen.http.download;

import java.io.File;

public interface DownloadListener {
    void onStartDownload();
    void onProgress(int progress);
    void onFinishDownload(File file);
    void onFail(Throwable e);
}
