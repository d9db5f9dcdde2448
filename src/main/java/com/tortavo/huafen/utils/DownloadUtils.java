/*
 * Asks for write-storage permission through Acp and, once it is granted, queues a
 * ThreadPoolManager task that passes the URL's last path segment to Constant.getImgPathByName.
 * Denial shows a toast instead, and the class is marked deprecated.
 */
package com.tortavo.huafen.utils;

import android.Manifest;
import android.content.Context;

import com.tortavo.huafen.Constant;
import com.tortavo.huafen.common.ThreadPoolManager;
import com.tortavo.huafen.widget.acp.Acp;
import com.tortavo.huafen.widget.acp.AcpListener;
import com.tortavo.huafen.widget.acp.AcpOptions;

import java.util.List;

@Deprecated
public class DownloadUtils {
    public static void downloadFile(final Context context, final String url) {
        Acp.getInstance(context).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // Reached only after permission is granted.
                        download(context, url);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        //有权限没有通过
                        ToastUtils.showToast("权限拒绝");
                    }
                });

    }

    public static void download(final Context context, final String url) {
        // A URL that StringUtils.isEmpty accepts returns before anything is queued.
        if (StringUtils.isEmpty(url)) return;
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // Takes the text after the last slash, so a path ending in /img/a.png gives a.png;
                // with no slash, lastIndexOf is -1 and the whole URL is used.
                Constant.getImgPathByName(url.substring(url.lastIndexOf('/') + 1));
            }
        });
    }

}
