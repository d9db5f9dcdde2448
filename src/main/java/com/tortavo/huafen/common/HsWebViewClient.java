/*
 * WebViewClient that decides where each navigation goes. A "backHome:-1" link closes the activity,
 * weixin: and alipays: links go to helper methods, http(s) links load in the WebView, and any
 * other scheme is dropped. The WebView is captured on each navigation, so checkPermission can
 * reload a URL once permissions are granted. Any SSL error cancels the load.
 */
package com.tortavo.huafen.common;

import android.Manifest;
import android.app.Activity;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.utils.AppUtils;
import com.tortavo.huafen.utils.HsLogUtils;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.widget.acp.Acp;
import com.tortavo.huafen.widget.acp.AcpListener;
import com.tortavo.huafen.widget.acp.AcpOptions;

import java.util.List;

public class HsWebViewClient extends WebViewClient {

    private final Activity activity;
    /**
     * Set by shouldOverrideUrlLoading; it stays null until the first intercepted navigation.
     */
    private WebView webView;

    public HsWebViewClient(Activity activity) {
        this.activity = activity;
    }

    public HsWebViewClient(Activity activity, WebView webView) {
        this.activity = activity;
    }

    //检测权限
    private void checkPermission(String url) {
        // Asks for storage, camera and microphone together. The URL loads only after all are
        // granted; otherwise a toast explains that face recognition cannot start.
        Acp.getInstance(MyApplication.getInstance()).request(
                new AcpOptions.Builder()
                        .setPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO)
                        .build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        webView.loadUrl(url);
                    }

                    @Override
                    public void onDenied(List<String> list) {
                        ToastUtils.showToast("权限拒绝，将无法调起人脸识别!");
                    }
                });
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        this.webView = view;
        HsLogUtils.auto("url>>" + url);
        // Both capitalizations of the back-home link are accepted.
        if (url.startsWith("backHome:-1") //返回首页
                || url.startsWith("backhome:-1")) {
            if (activity != null) {
                activity.finish();
            }
            // Returning true stops the WebView from trying to load the custom scheme.
            return true;
        } else if (url.startsWith("weixin:")) {
            try {
                AppUtils.toIntent(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The weixin: link is consumed even when starting the intent throws.
            return true;
        } else if (url.startsWith("alipays:")) {
            AppUtils.toAliPayApp(url);
            return true;
        } else if (url.startsWith("http")) {
            // The default implementation returns false, so the WebView loads http and https links
            // itself.
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            // Every other scheme is swallowed: nothing loads and nothing opens.
            return true;
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error aborts the load; it never proceeds.
        handler.cancel();
    }
}
