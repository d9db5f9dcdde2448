/*
 * Writes bitmaps as JPEG files into the directory that Constant.getImgPathByName resolves. It can
 * do this synchronously, returning the absolute path, or on the ThreadPoolManager pool, with the
 * outcome delivered to an OnSavePicListener on the main thread. The time-named overload and the
 * listener variant both end in saveBitmap(bitmap, fileName).
 */
package com.tortavo.huafen.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tortavo.huafen.Constant;
import com.tortavo.huafen.common.ThreadPoolManager;
import com.tortavo.huafen.listener.OnSavePicListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class BitmapUtil {

    /**
     * 以当前时间命名保存到图片目录
     *
     * @return 文件路径
     */
    public static String saveBitmap(Bitmap bitmap) throws IOException {
        // The file name is the current epoch milliseconds plus ".jpg", so it depends only on when
        // the call runs.
        return saveBitmap(bitmap, System.currentTimeMillis() + ".jpg");
    }

    /**
     * 保存到图片目录（Constant.getImgPathByName）
     *
     * @return 文件路径
     */
    public static String saveBitmap(Bitmap bitmap, String fileName) throws IOException {
        File file = new File(Constant.getImgPathByName(fileName));
        File dir = file.getParentFile();
        // Creates missing parent directories first, because FileOutputStream cannot open a file in
        // a directory that does not exist; if creation fails, opening the stream throws
        // IOException.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality 100 is the highest JPEG setting. The finally block closes the stream even
            // when compress or flush throws, and the exception then propagates to the caller.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * 后台保存，结果在主线程回调
     */
    public static void saveBitmapListener(final Bitmap bitmap, final OnSavePicListener listener) {
        // The handler is bound to the main looper, so both callbacks run on the UI thread no
        // matter which thread calls this.
        final Handler handler = new Handler(Looper.getMainLooper());
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = new File(saveBitmap(bitmap));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSaveSuccess(file);
                        }
                    });
                } catch (final IOException e) {
                    // Only IOException reaches onSaveFail, and its message, which may be null, is
                    // passed on as it is.
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSaveFail(e.getMessage());
                        }
                    });
                }
            }
        });
    }
}
