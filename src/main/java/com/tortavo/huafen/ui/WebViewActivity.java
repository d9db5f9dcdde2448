/*
 * Hosts a web page inside the app. A launcher puts a URL into an Intent, and initView builds the
 * layout and configures the WebView before initWebData loads that URL. WebView callbacks then keep
 * the progress bar, the title, the close button and the error overlay in step with the page. Two
 * top bars exist: a plain one and a full-style overlay whose opacity follows the scroll offset.
 * The isDestroy flag lets late WebView callbacks return without touching views once the activity
 * is being torn down.
 */
package com.tortavo.huafen.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.R;
import com.tortavo.huafen.common.HsWebJsInterface;
import com.tortavo.huafen.common.HsWebViewClient;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.contract.WebContract;
import com.tortavo.huafen.ui.base.BasePresenterActivity;
import com.tortavo.huafen.utils.HsLogUtils;
import com.tortavo.huafen.utils.RegexUtils;
import com.tortavo.huafen.utils.StringUtils;
import com.tortavo.huafen.utils.SystemUtils;
import com.tortavo.huafen.utils.ToUtils;
import com.tortavo.huafen.view.base.HsWebView;
import com.gyf.immersionbar.ImmersionBar;

public class WebViewActivity extends BasePresenterActivity<WebContract.BaseWebPresenter>
        implements WebContract.BaseWebView {

    @BindView(R.id.web_view)
    HsWebView hsWebView;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_full_iv)
    ImageView backFullIv;
    @BindView(R.id.close_tv)
    TextView closeTv;
    @BindView(R.id.close_full_tv)
    TextView closeFullTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_full_tv)
    TextView titleFullTv;
    @BindView(R.id.refresh_iv)
    ImageView refreshIv;
    @BindView(R.id.refresh_full_iv)
    ImageView refreshFullIv;
    @BindView(R.id.top_layout)
    View topLayout;
    @BindView(R.id.top_title_layout)
    View topTitleLayout;
    @BindView(R.id.top_full_layout)
    View topFullLayout;
    @BindView(R.id.web_view_progressBar)
    ContentLoadingProgressBar progressBar;
    @BindView(R.id.video_full_screen_view)
    FrameLayout videoFullScreenView;
    @BindView(R.id.fail_layout)
    View failLayout;
    /**
     * Current page address; onLoginStatus relaunches with it, and setUrl can replace it without
     * loading anything.
     */
    public String url = "";
    public String title = "";
    public boolean addNewFlag = false;
    /**
     * Taken from the "source_name" extra and passed both into the user-agent suffix and to the JS
     * interface.
     */
    private String sourcePage="";
    private String currUrl = "";
    /**
     * Created in initWebView; initWebData and onPageStarted both call it, so initWebView must run
     * first.
     */
    private HsWebJsInterface jsInterface;


    /**
     * An empty or null URL starts nothing. Only "web_url" is set here, so the "web_title" extra
     * read later is null and the title stays blank until the page reports one.
     */
    public static void loadingUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("web_url", url);
        ToUtils.startActivity(context, intent);
    }

    /**
     * Disabling Font Scale for WebView
     */
    @Override
    public Resources getResources() {
        // A default Configuration has font scale 1.0, so the system font-size setting is reset on
        // every resource lookup and the page text does not grow with it.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_layout;
    }


    @Override
    protected boolean isOverloadStatusBar() {
        return true;
    }


    @Override
    protected boolean needCheckClipboard() {
        return false;
    }

    private boolean isFullStyle = false;

    @Override
    public void initView() {
        super.initView();
        // Order matters: the views are styled first, then initWebView creates jsInterface, and
        // only then can initWebData use it and load the page.
        setTopFullLayout();
        setStatusBarStyle(isFullStyle);
        initWebView();
        initWebData();
    }

    private void setTopFullLayout() {
        // Top padding equal to the status bar height keeps the overlay bar's buttons clear of the
        // status bar.
        topFullLayout.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
    }

    public void setStatusBarStyle(boolean isFullStyle) {
        this.isFullStyle = isFullStyle;
        topLayout.setVisibility(isFullStyle ? View.GONE : View.VISIBLE);
        topFullLayout.setVisibility(isFullStyle ? View.VISIBLE : View.GONE);
        // The full-style bar starts fully transparent and is faded in by changeTopLayoutAlpha.
        // mutate() gives this view its own drawable state, so changing the alpha does not affect
        // other views sharing the background.
        if (isFullStyle) {
            titleFullTv.setAlpha(0);
            closeFullTv.setAlpha(0);
            topFullLayout.getBackground().mutate().setAlpha(0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent must come first so that initWebData reads the new extras through getIntent().
        // Only the URL and title are refreshed; the settings and user agent built in initWebView
        // stay unchanged.
        setIntent(intent);
        super.onNewIntent(intent);
        initWebData();
    }

    protected void initWebData() {
        // A missing extra yields null rather than throwing, so url and title may be null after
        // this block.
        try {
            url = getIntent().getStringExtra("web_url");
            title = getIntent().getStringExtra("web_title");
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleTv.setText(title);
        titleFullTv.setText(title);
        jsInterface.setPageUrl(url);
        hsWebView.loadUrl(url);

        hsWebView.setOnScrollListener(new HsWebView.onScrollListener() {
            @Override
            public void onScroll(int dx, int dy, int oldX, int oldY) {
                changeTopLayoutAlpha(dy);
            }
        });
    }

    // Top bar fades in over the first 500px of scrolling
    private int topLayoutAlpha = 0;

    /**
     * Maps the vertical offset dy linearly onto 0..255. For example, dy = 250 gives (int)(250 /
     * 500 * 255) = 127, so the views get alpha 127 / 255 ≈ 0.5. Past 500 the icons switch to their
     * selected state and alpha is pinned at 255. The topLayoutAlpha < 255 check makes that happen
     * once rather than on every later scroll event.
     */
    public void changeTopLayoutAlpha(int dy) {

        backFullIv.setSelected(dy > 500);
        refreshFullIv.setSelected(dy > 500);

        if (dy <= 500) {
            topLayoutAlpha = (int) (dy / 500f * 255f);
            topFullLayout.getBackground().mutate().setAlpha(topLayoutAlpha);
            titleFullTv.setAlpha(topLayoutAlpha / 255f);
            closeFullTv.setAlpha(topLayoutAlpha / 255f);
        } else if (topLayoutAlpha < 255) {
            topLayoutAlpha = 255;
            titleFullTv.setAlpha(topLayoutAlpha / 255f);
            closeFullTv.setAlpha(topLayoutAlpha / 255f);
            topFullLayout.getBackground().mutate().setAlpha(topLayoutAlpha);
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        try {
            // Read before the user-agent is built, because the agent string includes it.
            sourcePage=getIntent().getStringExtra("source_name");
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebSettings websettings = hsWebView.getSettings();
        //登录凭证只放进App自己H5页面的Ua
        if (HsWebJsInterface.isAppPage(getIntent().getStringExtra("web_url"))) {
            // The suffix looks like a query string carrying the login token, app version, device
            // id, session id and source page. It is decided once, from the launch URL; pages
            // reached later keep whatever agent was set here.
            websettings.setUserAgentString(""+websettings.getUserAgentString()+"---"+
                    "?token="+ UserInfoManager.getInstanse().getToken()
                    +"&cbVersion="+StringUtils.getVersionName(this)
                    +"&deviceid="+ SystemUtils.getIMEI()
                    +"&sessionId="+MyApplication.getInstance().getSessionId()
                    +"&sourcePage="+sourcePage);
        }

        websettings.setDefaultTextEncodingName("utf-8");//设置默认为utf-8

        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        websettings.setDomStorageEnabled(true);// 设置内容本地存储
        //禁用缩放，适应手机屏幕
        websettings.setBuiltInZoomControls(false);
        websettings.setSupportZoom(false);
        websettings.setDisplayZoomControls(false);
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true);
        // Every request goes to the network, and the app cache is also switched off below, so the
        // cache path and size settings have no effect while it stays off.
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        //支持js
        hsWebView.getSettings().setJavaScriptEnabled(true);
        websettings.setAppCacheEnabled(false);// 关闭缓存
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        websettings.setAppCacheMaxSize(8 * 1024 * 1024);
        websettings.setAppCachePath(appCachePath);
        websettings.setAllowFileAccess(true);


        // setMixedContentMode exists only from API 21. With NEVER_ALLOW, an HTTPS page cannot load
        // HTTP sub-resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Android5.0以上不加载混合内容
            websettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        jsInterface = new HsWebJsInterface(this, hsWebView,sourcePage);
        // Page scripts reach jsInterface through a global object named "nativeInterface".
        hsWebView.addJavascriptInterface(jsInterface, "nativeInterface");

        hsWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Replaces the WebView's default alert with a native dialog. It cannot be
                // cancelled, so result.confirm() is always reached through OK, which lets the page
                // script continue.
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                builder.setTitle("Alert");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm());
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (isDestroy) {
                    return;
                }
                if (progressBar != null) {
                    // Above 80% the bar is hidden early. For example, 50 shows it at 50, and 85
                    // hides it.
                    if (newProgress > 80) {
                        progressBar.hide();
                    } else {
                        progressBar.show();
                        progressBar.setProgress(newProgress);
                    }
                }

                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title is dropped if it is a network-error text, empty, or looks like a URL, so
                // the bar never shows a bare address.
                if (!StringUtils.isNetError(title)) {
                    if (!isDestroy) {
                        if (!StringUtils.isEmpty(title)) {
                            if (!RegexUtils.isUrl(title)) {
                                titleTv.setText(title);
                                titleFullTv.setText(title);
                            }
                        }
                    }
                }
            }
        });
        hsWebView.setWebViewClient(new HsWebViewClient(this, hsWebView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs before the isDestroy check, so the title bar visibility is updated even
                // during teardown.
                setTitleShowStatus(url);
                if (isDestroy) {
                    return;
                }
                String title = view.getTitle();
                if (!StringUtils.isEmpty(title)) {
                    if (!RegexUtils.isUrl(title)) {
                        titleTv.setText(title);
                        titleFullTv.setText(title);
                    }
                }
                // The close button is shown only when there is history to go back through;
                // otherwise back and close would do the same thing.
                closeTv.setVisibility(canGoBack() ? View.VISIBLE : View.GONE);
                closeFullTv.setVisibility(canGoBack() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Both the stored URL and the JS interface's page URL are updated at each
                // navigation start, not only at load completion.
                currUrl = url;
                jsInterface.setPageUrl(url);
                setTitleShowStatus(url);
            }


            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Errors on images, scripts and other sub-resources are ignored; only a failed
                // main document shows the overlay.
                if (request.isForMainFrame()) {
                    setFailLayout(true);
                }
            }

        });


    }

    /**
     * The two states are exact opposites: the error overlay and the titles are never visible
     * together.
     */
    private void setFailLayout(boolean fail) {
        if (fail) {
            failLayout.setVisibility(View.VISIBLE);
            titleTv.setVisibility(View.GONE);
            titleFullTv.setVisibility(View.GONE);
        } else {
            failLayout.setVisibility(View.GONE);
            titleTv.setVisibility(View.VISIBLE);
            titleFullTv.setVisibility(View.VISIBLE);
        }

    }

    public void setTitleShowStatus(String url) {
        HsLogUtils.auto("setTitleShowStatus>>>" + url);
        if (topTitleLayout != null && url != null) {
            // A page can hide the native title bar by including "hsrjnavibar=1" anywhere in its
            // URL; a null URL leaves the bar as it is.
            topTitleLayout.setVisibility(url.contains("hsrjnavibar=1") ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //在这里做屏幕切换的处理
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);//取消强制非全屏

                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);//设置非全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//取消全屏

                break;
        }
    }


    @OnClick({R.id.close_full_tv, R.id.close_tv, R.id.back_full_iv, R.id.back_iv, R.id.refresh_iv, R.id.refresh_full_iv, R.id.fail_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_tv://关闭
            case R.id.close_full_tv://关闭

                finish();
                break;
            case R.id.back_full_iv://返回
            case R.id.back_iv://返回

                back();
                break;
            case R.id.refresh_full_iv://刷新
            case R.id.refresh_iv://刷新
            // Tapping the error overlay behaves like refresh: hide the overlay, then reload the
            // current page.
            case R.id.fail_layout: {
                setFailLayout(false);
                if (hsWebView != null) {
                    hsWebView.reload();
                }
            }
            break;

            default:
                break;
        }
    }

    /**
     * Steps back through the page history when canGoBack allows it; otherwise leaves the activity.
     */
    private void back() {
        if (canGoBack()) {
            hsWebView.goBack();
        } else {
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is always consumed here, so the default behaviour of finishing at once
        // never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onLoginStatus(boolean isLogin) {
        super.onLoginStatus(isLogin);
        // Relaunching builds a new WebView whose user agent is set up again with the token of the
        // now logged-in user.
        if (isLogin) {
            finish();
            loadingUrl(this, url);
        }
    }

    public void setUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.url = url;
    }

    /**
     * Code 1 uses white icons, 2 black icons, 3 hides both, and any other value uses the default
     * icons.
     */
    public void setWebTopStyle(int code) {
        switch (code) {
            case 1: {
                backFullIv.setVisibility(View.VISIBLE);
                refreshFullIv.setVisibility(View.VISIBLE);
                backFullIv.setImageResource(R.drawable.ic_web_back_white);
                refreshFullIv.setImageResource(R.drawable.ic_web_refresh_top_white);

            }
            break;
            case 2: {
                backFullIv.setVisibility(View.VISIBLE);
                refreshFullIv.setVisibility(View.VISIBLE);
                backFullIv.setImageResource(R.drawable.ic_web_back_black);
                refreshFullIv.setImageResource(R.drawable.ic_web_refresh_top_black);
            }
            break;
            case 3: {
                backFullIv.setVisibility(View.GONE);
                refreshFullIv.setVisibility(View.GONE);
            }
            break;
            default: {

                backFullIv.setVisibility(View.VISIBLE);
                refreshFullIv.setVisibility(View.VISIBLE);
                backFullIv.setImageResource(R.drawable.ic_detail_back_top);
                refreshFullIv.setImageResource(R.drawable.ic_web_refresh_top);
            }
            break;
        }
    }

    public void toShare() {
    }


    /**
     * Set first in onDestroy and checked by the WebView callbacks, which can still arrive after
     * teardown has started.
     */
    boolean isDestroy;

    @Override
    protected void onDestroy() {
        isDestroy = true;
        try {
            if (hsWebView != null) {
                // Loading is stopped and about:blank loaded before the view is detached from its
                // parent and destroyed. Any exception is caught, so super.onDestroy() still runs.
                hsWebView.stopLoading();
                hsWebView.clearHistory();
                hsWebView.clearCache(true);
                hsWebView.loadUrl("about:blank");
                ((ViewGroup) hsWebView.getParent()).removeView(hsWebView);
                hsWebView.removeAllViews();
                hsWebView.destroy();
                hsWebView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Returns true only if the WebView has history and the current URL does not contain
     * "hsrjnavback". Such a page makes back close the activity instead. Any exception, such as a
     * null current URL, leaves the result false.
     */
    protected boolean canGoBack() {
        boolean canBack = false;
        try {
            if (hsWebView != null) {
                if (hsWebView.canGoBack() && !hsWebView.getUrl().contains("hsrjnavback")) {
                    canBack = true;
                }
            }
        } catch (Exception e) {
        }
        return canBack;
    }
}
