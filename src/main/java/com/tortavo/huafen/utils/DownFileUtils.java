/*
 * Downloads images to Constant.DOWNLOAD_FILE_PATH after asking for write-storage permission
 * through Acp, then asks the media scanner to index each saved file. The static saveImageToLocal
 * handles one URL and reports only through toasts. An instance built with an
 * OnSavePictureStateListener runs downloadFiles over a list and reports start, whole-batch
 * completion and failures to that listener. Each URL gets its own DownloadHelper based on the
 * URL's scheme and host; cancelListener clears the listener so later callbacks are dropped.
 */
package com.tortavo.huafen.utils;

import android.Manifest;
import android.media.MediaScannerConnection;

import com.tortavo.huafen.Constant;
import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.http.download.DownloadHelper;
import com.tortavo.huafen.http.download.DownloadListener;
import com.tortavo.huafen.widget.acp.Acp;
import com.tortavo.huafen.widget.acp.AcpListener;
import com.tortavo.huafen.widget.acp.AcpOptions;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DownFileUtils {
    /**
     * Used by downloadFiles; onStartDownload is forwarded from every helper's start callback, so
     * it can fire once per URL.
     */
    public interface OnSavePictureStateListener {
        //开始下载
        void onStartDownload();

        //完成
        void onFinishDownload(List<File> fileList);

        void onDownloadFail();
    }

    /**
     * Every listener callback checks mListener for null first, so clearing it silences downloads
     * still in flight.
     */
    public void cancelListener() {
        this.mListener = null;
    }

    private OnSavePictureStateListener mListener;

    public DownFileUtils(OnSavePictureStateListener listener) {
        this.mListener = listener;
    }

    public static void saveImageToLocal(String imageUrls) {

        Acp.getInstance(MyApplication.getInstance()).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // Fallbacks kept if parsing below throws: the app's base host and a name
                        // of the form <millis>.jpg.
                        String baseHost = Constant.getBaseHost();
                        String fileNameV = System.currentTimeMillis() + ".jpg";
                        try {
                            fileNameV = StringUtils.getFileNameByUrl(imageUrls);//获取文件名字
                            String replace = new URL(imageUrls).getHost();
                            // Keeps the URL up to the end of its host, i.e. scheme plus host, and
                            // drops any port, path and query.
                            baseHost = imageUrls.substring(0, imageUrls.indexOf(replace) + replace.length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        DownloadHelper helper = new DownloadHelper(baseHost, new DownloadListener() {
                            @Override
                            public void onStartDownload() {

                            }

                            @Override
                            public void onProgress(int progreess) {

                            }

                            @Override
                            public void onFinishDownload(File file) {
                                try {
                                    ToastUtils.showToast("图片保存成功");
                                    MediaScannerConnection.scanFile(MyApplication.getInstance(), new String[]{file.getAbsolutePath()}, null, null);
                                } catch (Exception e) {
                                    ToastUtils.showToast("保存失败");
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFail(Throwable t) {
                                ToastUtils.showToast("保存失败");
                            }
                        });
                        // If getFileNameByUrl succeeded but URL parsing failed, the parsed name is
                        // used with the fallback base host.
                        helper.downloadFile(imageUrls, Constant.DOWNLOAD_FILE_PATH, fileNameV);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        //有权限没有通过
                        ToastUtils.showToast("权限拒绝");
                    }
                });
    }


    /**
     * 下载多张图片
     *
     * @param downloadUrls
     */
    public DownFileUtils downloadFiles(final List<String> downloadUrls) {
        Acp.getInstance(MyApplication.getInstance()).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // A null or empty list returns without any listener callback.
                        if (downloadUrls == null || downloadUrls.size() <= 0) return;

                        String baseHost = "";

                        final List<File> fileList = new ArrayList<>();
                        // Counts successful downloads of this batch only.
                        final int[] index = {0};
                        for (String url : downloadUrls) {
                            //默认以基础链接
                            baseHost = Constant.getBaseHost();
                            // Stays empty if getFileNameByUrl throws, and is passed to
                            // downloadFile as is.
                            String fileNameV = "";

                            try {
                                fileNameV = StringUtils.getFileNameByUrl(url);//获取文件名字
                                HsLogUtils.auto("文件名v：" + fileNameV);

                                String replace = new URL(url).getHost();
                                baseHost = url.substring(0, url.indexOf(replace) + replace.length());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            DownloadHelper helper = new DownloadHelper(baseHost, new DownloadListener() {
                                @Override
                                public void onStartDownload() {
                                    if (mListener != null) {
                                        mListener.onStartDownload();
                                    }
                                }

                                @Override
                                public void onProgress(int progreess) {

                                }

                                @Override
                                public void onFinishDownload(File file) {
                                    // All helpers of the batch share this counter and this list.
                                    // Files are added in completion order, not list order.
                                    index[0]++;
                                    fileList.add(file);
                                    MediaScannerConnection.scanFile(MyApplication.getInstance(), new String[]{file.getAbsolutePath()}, null, null);
                                    // Completion fires only when the success count equals the list
                                    // size: with 3 URLs, the third successful finish calls
                                    // onFinishDownload. A failed URL never increments the count,
                                    // so after any onFail this batch does not reach
                                    // onFinishDownload.
                                    if (index[0] == downloadUrls.size()) {
                                        if (DownFileUtils.this.mListener != null) {
                                            mListener.onFinishDownload(fileList);
                                        }
                                    }

                                }

                                @Override
                                public void onFail(Throwable t) {
                                    // Fires once per failed URL, so two failures in one batch call
                                    // onDownloadFail twice.
                                    if (DownFileUtils.this.mListener != null) {
                                        mListener.onDownloadFail();
                                    }
                                }
                            });
                            helper.downloadFile(url, Constant.DOWNLOAD_FILE_PATH, fileNameV);
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        //有权限没有通过
                        ToastUtils.showToast("权限拒绝");
                    }
                });
        // Returns this so the caller can hold the instance, for example to call cancelListener
        // later; results arrive only through the listener.
        return this;
    }


}
