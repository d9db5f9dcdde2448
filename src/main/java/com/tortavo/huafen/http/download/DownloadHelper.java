/*
 * Downloads a file through a Retrofit service built per helper and streams the body to disk,
 * reporting progress and the outcome to a listener. The constructor builds the client and service
 * once. downloadFile then fetches on the io scheduler and runs writeFile on that same thread. It
 * delivers the finished File or the error on the main thread, while each progress update is posted
 * to the main thread separately.
 */
package com.tortavo.huafen.http.download;

import com.tortavo.huafen.http.retrofit.IRetrofit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 下载文件到指定目录，开始、进度、完成和失败都在主线程回调
 */
public class DownloadHelper {
    private final DownloadService service;
    private final DownloadListener listener;

    public DownloadHelper(String baseUrl, DownloadListener listener) {
        this.listener = listener;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(IRetrofit.CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(IRetrofit.READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
        service = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DownloadService.class);
    }

    public void downloadFile(String url, String dirPath, String fileName) {
        // Runs on the calling thread before the request is subscribed.
        listener.onStartDownload();
        service.download(url)
                .subscribeOn(Schedulers.io())
                .map(body -> writeFile(body, new File(dirPath, fileName)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onFinishDownload, listener::onFail);
    }

    private File writeFile(ResponseBody body, File file) throws Exception {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // OkHttp reports -1 when the length is unknown; total is then not positive and no progress
        // is sent.
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                if (total > 0) {
                    // Uses long arithmetic so large files don't overflow, and posts only when the
                    // whole percent changes; for example 3,000 of 8,000 bytes gives 37.
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        // Only the callback is queued on the main thread; the loop keeps reading
                        // and writing on the io thread.
                        AndroidSchedulers.mainThread().scheduleDirect(() -> listener.onProgress(percent));
                    }
                }
            }
        }
        return file;
    }
}
