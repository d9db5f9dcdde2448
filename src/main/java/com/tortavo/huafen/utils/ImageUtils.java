/*
 * Saves remote images into Constant.ROOT_PATH after asking for write-storage permission through
 * Acp. Each URL is split into a base (scheme plus host) for DownloadHelper and a lowercase file
 * name, then downloaded, and finished files are passed to MediaScannerConnection so the media
 * store indexes them. The single-image path reports by toast, while the list path reports through
 * the shared OnSavePictureStateListener, which callers should set before starting a batch.
 */
package com.tortavo.huafen.utils;

import android.Manifest;
import android.annotation.SuppressLint;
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
import java.util.List;

/**
 * Single shared instance, so mListener is shared by every caller of both save methods.
 */
public class ImageUtils {
    /**
     * volatile lets the double-checked lock below publish a fully built instance; the second null
     * check stops two threads that both passed the first check from each creating one.
     */
    private static volatile ImageUtils instance = null;

    public static ImageUtils getInstance() {
        if (instance == null) {
            synchronized (ImageUtils.class) {
                if (instance == null) {
                    instance = new ImageUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Read only by saveImageListToLocal callbacks; because it lives on the singleton, a later
     * setmListener replaces it for batches still downloading.
     */
    private OnSavePictureStateListener mListener;

    @SuppressLint("CheckResult")
    public void saveImageToLocal(final String imageUrls) {
        // Work happens only inside onGranted; on denial a toast is shown and nothing is
        // downloaded.
        Acp.getInstance(MyApplication.getInstance()).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
            @Override
            public void onGranted() {
                String baseUrl = Constant.getBaseHost();
                String savePath = Constant.ROOT_PATH;
                // These defaults are kept only if the try block throws before replacing them;
                // since the name is parsed first, a malformed URL keeps the parsed name but falls
                // back to the default base host.
                String fileName = System.currentTimeMillis() + ".jpg";
                try {
                    fileName = getImgFileName(imageUrls);
                    URL url = new URL(imageUrls);
                    baseUrl = url.getHost();
                    baseUrl = imageUrls.substring(0, imageUrls.indexOf(baseUrl) + baseUrl.length());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                DownloadHelper helper = new DownloadHelper(baseUrl, new DownloadListener() {
                    @Override
                    public void onStartDownload() {
                    }

                    @Override
                    public void onFinishDownload(File file) {
                        try {
                            ToastUtils.showToast("保存成功");
                            // Registers the saved file with the media store so gallery apps can
                            // see it.
                            MediaScannerConnection.scanFile(MyApplication.getInstance(), new String[]{file.getAbsolutePath()}, null, null);

                        } catch (Exception e) {
                            ToastUtils.showToast("保存失败");

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onFail(Throwable error) {
                        ToastUtils.showToast("保存失败");
                    }
                });
                helper.downloadFile(imageUrls, savePath, fileName);
            }

            @Override
            public void onDenied(List<String> executed) {
                ToastUtils.showToast("权限拒绝");
            }
        });
    }

    @SuppressLint("CheckResult")
    public void saveImageListToLocal(final List<String> imgUrls) {
        Acp.getInstance(MyApplication.getInstance()).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
            @Override
            public void onGranted() {
                // A null or empty list does nothing, and no listener callback fires.
                if (imgUrls != null && imgUrls.size() > 0) {
                    // Counts finished downloads of this batch only. Only onFinishDownload advances it.
                    final int[] index = {0};
                    for (String imageUrl : imgUrls) {
                        String baseUrl = Constant.getBaseHost();
                        String savePath = Constant.ROOT_PATH;
                        String fileName = System.currentTimeMillis() + ".jpg";
                        try {
                            fileName = getImgFileName(imageUrl);
                            URL url = new URL(imageUrl);
                            baseUrl = url.getHost();
                            baseUrl = imageUrl.substring(0, imageUrl.indexOf(baseUrl) + baseUrl.length());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        DownloadHelper helper = new DownloadHelper(baseUrl, new DownloadListener() {
                            @Override
                            public void onStartDownload() {
                                if (mListener != null) {
                                    // Relayed once per image, not once per batch.
                                    mListener.onStartDownload();
                                }
                            }

                            @Override
                            public void onFinishDownload(File file) {
                                MediaScannerConnection.scanFile(MyApplication.getInstance(), new String[]{file.getAbsolutePath()}, null, null);
                                index[0]++;
                                // Only the download that brings the count up to the list size
                                // reports finish, passing its own file; if any image fails, the
                                // count never reaches the size, so the batch gets onDownloadFail
                                // calls but no finish call.
                                if (index[0] == imgUrls.size()) {
                                    if (mListener != null) {
                                        mListener.onFinishDownload(file);
                                    }
                                }
                            }

                            @Override
                            public void onProgress(int progress) {
                            }

                            @Override
                            public void onFail(Throwable error) {
                                if (mListener != null) {
                                    // Fires once for each failed image, so one batch may report
                                    // several failures.
                                    mListener.onDownloadFail();
                                }
                            }
                        });
                        // Each image gets its own DownloadHelper, built from that image's own base
                        // URL.
                        helper.downloadFile(imageUrl, savePath, fileName);
                    }
                }
            }

            @Override
            public void onDenied(List<String> executed) {
                ToastUtils.showToast("权限拒绝");
            }
        });
    }

    public OnSavePictureStateListener getmListener() {
        return mListener;
    }

    public void setmListener(OnSavePictureStateListener mListener) {
        this.mListener = mListener;
    }

    public interface OnSavePictureStateListener {
        void onStartDownload();

        void onFinishDownload(File file);

        void onDownloadFail();
    }


    /**
     * 截取文件名称
     */
    private String getImgFileName(String url) {
        String fileName;
        int i = url.lastIndexOf("/");
        int j = url.lastIndexOf("?");
        if (j > i) {
            fileName = url.substring(i + 1, j);
        } else {
            fileName = url.substring(i + 1);
        }
        return fileName.toLowerCase();

    }
}
