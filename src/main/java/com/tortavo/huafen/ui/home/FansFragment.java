/*
 * Hosts a pull-to-refresh WebView whose page URL comes from the presenter. initView configures the
 * WebView, wires pull-to-refresh, creates the presenter and requests page data, and
 * setFansPageData then loads the returned URL or shows the failure layout. The login token travels
 * in the user agent as a suffix starting with "---?", which onLoginStatus strips and rebuilds
 * before reloading. The JavaScript interface is kept told of the current page URL, both when the
 * presenter supplies it and whenever a page starts loading. onDestroyView blanks, detaches and
 * destroys the WebView before the superclass teardown.
 */
package com.tortavo.huafen.ui.home;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.FansPageBean;
import com.tortavo.huafen.common.HsWebJsInterface;
import com.tortavo.huafen.common.HsWebViewClient;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.contract.FansContract;
import com.tortavo.huafen.presenter.FansPresenter;
import com.tortavo.huafen.ui.base.BasePresenterFragment;
import com.tortavo.huafen.utils.HsLogUtils;
import com.tortavo.huafen.utils.ScreenUtils;
import com.tortavo.huafen.utils.SystemUtils;
import com.tortavo.huafen.view.base.RefreshWebView;

public class FansFragment extends BasePresenterFragment<FansPresenter> implements FansContract.BaseFansView {

    @BindView(R.id.content_wv)
    RefreshWebView contentWv;
    @BindView(R.id.fail_layout)
    LinearLayout failLayout;
    @BindView(R.id.root_srl)
    SwipeRefreshLayout rootSrl;
    private HsWebJsInterface jsInterface;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans;
    }

    @Override
    protected void initView() {
        initWebview();
        // Pulling down reloads the current page and does not ask the presenter for a new URL.
        rootSrl.setOnRefreshListener(() -> refreshData());
        rootSrl.setEnabled(true);
        // initWebview has already run, so jsInterface exists by the time setFansPageData is called
        // back.
        setPresenter(new FansPresenter());
        mPresenter.getFansPageData();
    }

    @Override
    protected void initData() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        WebSettings settings = contentWv.getSettings();
        String userAgentString = settings.getUserAgentString();
        //添加token作为请求的凭证
        String webUserAgent = userAgentString + "---?token=" + UserInfoManager.getInstanse().getToken() + "&cbVersion=" + SystemUtils.getVersionName();
        // The log shows the agent as it was before the token suffix is added.
        HsLogUtils.auto("USERAGENT >> " + userAgentString);
        // The "---?" marker in this suffix is what onLoginStatus searches for to cut off an old
        // token.
        settings.setUserAgentString(webUserAgent);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);//开启DOM storage API 功能
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false); // 设置是否可以缩放
        settings.setDisplayZoomControls(false); // 是否显示缩放按钮
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //WebView是否支持viewport属性，默认值false
        settings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);

        // 判断网络连接 加载缓存
        if (ScreenUtils.checkNetworkAvailable()) {
            // The LOAD_NO_CACHE set above is always replaced by this if/else: default caching with
            // a network, cache-first without one.
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //没网 加载缓存
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);

        // Page scripts reach this object as nativeInterface, which needs JavaScript enabled above.
        jsInterface = new HsWebJsInterface(getActivity(), contentWv, "粉丝");
        contentWv.addJavascriptInterface(jsInterface, "nativeInterface");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        contentWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The spinner stops once progress passes 80, for example at 81, without waiting
                // for 100; the null check covers callbacks arriving after the view is gone.
                if (newProgress > 80 && rootSrl != null) {
                    rootSrl.setRefreshing(false);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        contentWv.setWebViewClient(new HsWebViewClient(getActivity(), contentWv) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Keeps the interface's page URL matching whatever page actually starts, including
                // links followed inside the page.
                jsInterface.setPageUrl(url);
            }
        });
    }

    @Override
    public void onLoginStatus(boolean isLogin) {
        super.onLoginStatus(isLogin);
        if (isLogin) {
            WebSettings settings = contentWv.getSettings();
            String userAgent = settings.getUserAgentString();

            // For example "Agent X---?token=a&cbVersion=v" is cut to "Agent X", so only one token
            // suffix ever exists; an agent without the marker is kept whole. A logout leaves the
            // agent unchanged.
            if (userAgent.contains("---?")) {
                userAgent = userAgent.substring(0, userAgent.indexOf("---?"));
            }

            settings.setUserAgentString(userAgent + "---?token=" + UserInfoManager.getInstanse().getToken() + "&cbVersion=" + SystemUtils.getVersionName());
            contentWv.reload();
        }
    }

    @OnClick({R.id.fail_layout, R.id.refresh_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fail_layout:
            case R.id.refresh_tv:
                // Both retry targets ask the presenter again instead of reloading, since no URL
                // may have been loaded yet.
                mPresenter.getFansPageData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops a spinner that would otherwise be left running while the fragment is off screen.
        if (rootSrl.isRefreshing()) {
            rootSrl.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Clears and destroys the web view before the superclass teardown; cleanData skips it if
        // the field is already null.
        cleanData();
        if (contentWv != null) {
            ((ViewGroup) contentWv.getParent()).removeView(contentWv);
            contentWv.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void setFansPageData(FansPageBean fansPageBean) {
        // A null bean means no page data, so the failure layout is shown and the WebView keeps
        // whatever it had.
        if (fansPageBean != null) {
            jsInterface.setPageUrl(fansPageBean.getUrl());
            contentWv.loadUrl(fansPageBean.getUrl());
            failLayout.setVisibility(View.GONE);
        } else {
            failLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshData() {
        // Guarded because the binding clears contentWv on unbind.
        if (contentWv != null) {
            contentWv.reload();
        }
    }

    /**
     * Wipes history, form data and the cache including disk files, then loads about:blank so no
     * page content stays live.
     */
    private void cleanData() {
        if (contentWv != null) {
            contentWv.clearHistory();
            contentWv.clearFormData();
            contentWv.clearCache(true);
            contentWv.loadUrl("about:blank");
        }
    }
}
