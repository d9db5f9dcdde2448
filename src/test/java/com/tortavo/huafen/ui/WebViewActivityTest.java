/*
 * Tests WebViewActivity by acting as the page. Each test opens the activity with a URL and takes
 * the WebView's shadow and the object registered as "nativeInterface". It then either calls the
 * WebViewClient and WebChromeClient callbacks directly or posts JSON messages through the bridge.
 * Replies to the page are read from the last loaded URL or last evaluated JavaScript. Other
 * effects are read from started intents, toasts, the clipboard and view visibility. setUp fixes
 * the token and ANDROID_ID, so every expected user agent and device id can be written out in full.
 */
package com.tortavo.huafen.ui;

import static com.tortavo.huafen.ui.UiTestSupport.denyNextPermissionRequest;
import static com.tortavo.huafen.ui.UiTestSupport.grant;
import static com.tortavo.huafen.ui.UiTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortavo.huafen.AppTestSupport;
import com.tortavo.huafen.MainActivity;
import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.HsShareBean;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.HsWebJsInterface;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.common.event.LoginEvent;
import com.tortavo.huafen.common.event.RxBus;
import com.tortavo.huafen.ui.login.LoginActivity;
import com.tortavo.huafen.utils.AppUtils;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** J23: H5 pages in WebViewActivity; the page's part (window.nativeInterface calls) is played here. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * Its host is the one that gets the token and device ids; the third test contrasts it with
     * other.example and with an http URL on this same host.
     */
    private static final String PAGE = "https://h5.app.example/act?id=7";

    /**
     * The four fields are set by open() and replaced by each later call, so after the
     * login-triggered reopen they point at the new activity.
     */
    private WebViewActivity activity;
    private WebView webView;
    private ShadowWebView shadowWeb;
    private HsWebJsInterface bridge;

    @Before
    public void setUp() throws Exception {
        // Cleared first, before anything in this test can ask Acp for a permission.
        UiTestSupport.resetAcp();
        AppTestSupport.pointAppAtServer();
        DataConfigManager.getInstanse().setPrivacyAgreeStatus(true);
        // Called after the privacy flag is set to agreed.
        MyApplication.getInstance().initSdk();
        // This ANDROID_ID is expected as deviceid in the user agent and as both deviceId and
        // androidId in the getDeviceId reply.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        UserInfoBean user = new UserInfoBean();
        user.setToken("tok-1");
        // tok-1 is the token the user agent and the getUa reply are checked for.
        UserInfoManager.getInstanse().saveUserInfo(user);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Bridge handlers finish their work on the main looper, so every check after a post or click
     * first runs its queued tasks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() runs create, start and resume; only then is the interface registered and the first
     * URL loaded.
     */
    private void open(Intent intent) {
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.web_view);
        shadowWeb = shadowOf(webView);
        bridge = (HsWebJsInterface) shadowWeb.getJavascriptInterface("nativeInterface");
    }

    private void openPage() {
        open(new Intent(app(), WebViewActivity.class).putExtra("web_url", PAGE));
    }

    /** What a page runs: window.nativeInterface.postMessage(JSON.stringify({funcName, params, callBack})). */
    private void post(String funcName, String params, String callBack) {
        // params goes in as a string property, so JSON parameters arrive double encoded, as
        // JSON.stringify on the page gives them; the error test sends an object instead.
        JsonObject o = new JsonObject();
        o.addProperty("funcName", funcName);
        o.addProperty("params", params);
        o.addProperty("callBack", callBack);
        // Clears earlier toasts, so a toast check after a post can only see one that this message
        // raised.
        ShadowToast.reset();
        bridge.postMessage(o.toString());
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Every method of the proxy returns the given Boolean, so only boolean methods such as
     * isForMainFrame may be called on it. Here false marks a sub-resource and true the page
     * itself.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> mainFrame);
    }

    @Test
    public void testPageOpensWithTitleBarBackRefreshFailViewUrlRulesAndLoginChange() {
        // The test screen starts WebViewActivity with the typed URL; nextStarted() hands that
        // intent to open().
        TestH5Activity test = Robolectric.buildActivity(TestH5Activity.class).setup().get();
        ((EditText) test.findViewById(R.id.keyword_et)).setText(PAGE);
        test.findViewById(R.id.search_tv).performClick();
        open(nextStarted());
        assertEquals(PAGE, shadowWeb.getLastLoadedUrl());
        // The token, app version, ANDROID_ID and session id are appended to the user agent; with
        // no source page in the intent, the expected suffix carries the literal null.
        assertTrue(webView.getSettings().getUserAgentString().endsWith("---?token=tok-1&cbVersion=1.0.0&deviceid=a1b2c3&sessionId="
                + MyApplication.getInstance().getSessionId() + "&sourcePage=null"));

        WebViewClient client = shadowWeb.getWebViewClient();
        // Pushed history entries let the back button find a page to go back to.
        shadowWeb.pushEntryToHistory(PAGE);
        client.onPageStarted(webView, PAGE, null);
        // A title that looks like a URL does not replace the one already shown, so title_tv keeps
        // the first.
        shadowWeb.getWebChromeClient().onReceivedTitle(webView, "花粉活动");
        shadowWeb.getWebChromeClient().onReceivedTitle(webView, "https://h5.example/act");
        client.onPageFinished(webView, PAGE);
        assertEquals("花粉活动", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.GONE, visibility(R.id.close_tv));

        // a link on the page: a close button appears, back goes back in the page; hsrjnavibar=1 hides the bar
        String second = "https://h5.example/detail?hsrjnavibar=1";
        shadowWeb.pushEntryToHistory(second);
        client.onPageStarted(webView, second, null);
        client.onPageFinished(webView, second);
        assertEquals(View.VISIBLE, visibility(R.id.close_tv));
        assertEquals(View.GONE, visibility(R.id.top_title_layout));
        click(R.id.back_iv);
        // With history to go back to, back calls goBack once and leaves the activity open.
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // an http error of a picture leaves the page; of the page shows the fail view; a tap on it (or refresh) reloads
        client.onReceivedHttpError(webView, request(false), null);
        assertEquals(View.GONE, visibility(R.id.fail_layout));
        client.onReceivedHttpError(webView, request(true), null);
        assertEquals(View.VISIBLE, visibility(R.id.fail_layout));
        assertEquals(View.GONE, visibility(R.id.title_tv));
        click(R.id.fail_layout);
        assertEquals(View.GONE, visibility(R.id.fail_layout));
        assertEquals(View.VISIBLE, visibility(R.id.title_tv));
        click(R.id.refresh_iv);
        // Two reloads: one from the tap on the fail layout, one from the refresh button.
        assertEquals(2, shadowWeb.getReloadInvocations());

        // URL rules: http stays in the page, weixin: / alipays: go to the apps, other schemes are swallowed
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://h5.example/next"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/business/?t=abc"));
        Intent wx = nextStarted();
        assertEquals(Intent.ACTION_VIEW, wx.getAction());
        assertEquals("weixin://dl/business/?t=abc", wx.getDataString());
        assertTrue(client.shouldOverrideUrlLoading(webView, "alipays://platformapi/startapp?appId=1"));
        assertEquals("alipays://platformapi/startapp?appId=1", nextStarted().getDataString());
        // tel: is reported as handled but starts nothing, which the null from nextStarted() shows.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"));
        assertNull(nextStarted());

        // a login elsewhere reopens the page (with the new token in its user agent)
        RxBus.get().post(new LoginEvent(true));
        idle();
        assertTrue(activity.isFinishing());
        Intent again = nextStarted();
        assertEquals(PAGE, again.getStringExtra("web_url"));
        open(again);
        // The backHome: scheme closes the page the same way the bridge's backHome does at the end
        // of the next test.
        assertTrue(shadowWeb.getWebViewClient().shouldOverrideUrlLoading(webView, "backHome:-1"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void testBridgeHandlersAnswerThePage() {
        // Granted up front so saveBase64Bitmap writes straight away instead of opening Acp's
        // permission screen.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<Object> sentToWeChat = new ArrayList<>();
        // The proxy records what is passed to sendReq; methods with a boolean result get true and
        // all others get null.
        MyApplication.sApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sentToWeChat.add(args[0]);
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        openPage();

        post("copyText", "{\"content\":\"HFLD002\",\"msg\":\"邀请码已复制\"}", null);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HFLD002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());

        // An 8 by 8 PNG sent as a data URL; the part after the comma is the image. The error
        // test's "no-comma-here" input is expected to give the failure toast.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        post("saveBase64Bitmap", "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP), null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Before any registration id is set, regId comes back empty while both ids carry the
        // ANDROID_ID.
        post("getDeviceId", "", "onDevice");
        assertEquals("javascript:onDevice('{\"deviceId\":\"a1b2c3\",\"regId\":\"\",\"androidId\":\"a1b2c3\"}')",
                shadowWeb.getLastEvaluatedJavascript());
        MyApplication.getInstance().setjPushRegId("1a0018970a8e4f6c"); // an id JPush has handed out
        post("getDeviceId", "", "onDevice");
        assertTrue(shadowWeb.getLastEvaluatedJavascript().contains("\"regId\":\"1a0018970a8e4f6c\""));
        // These two replies come back through loadUrl with double-quoted arguments, unlike
        // getDeviceId's evaluateJavascript with single quotes. The height must be a positive
        // integer with no leading zero.
        post("getStatusBarHeight", "", "onBar");
        assertTrue(shadowWeb.getLastLoadedUrl().matches("javascript:onBar\\(\"[1-9][0-9]*\"\\)"));
        post("getUa", "", "onUa");
        assertTrue(shadowWeb.getLastLoadedUrl().startsWith("javascript:onUa(\"token=tok-1&cbVersion=1.0.0&deviceid=a1b2c3&sessionId="));

        // status true swaps the normal top bar for the full-style one that fades in with
        // scrolling.
        post("setStatusBarStyleV2", "{\"status\":true}", null);
        assertEquals(View.GONE, visibility(R.id.top_layout));
        assertEquals(View.VISIBLE, visibility(R.id.top_full_layout));
        webView.scrollTo(0, 250); // the full-style bar fades in over 500 px
        // 250 of 500 px gives alpha 250 / 500 = 0.5, within 0.01.
        assertEquals(0.5f, activity.findViewById(R.id.title_full_tv).getAlpha(), 0.01f);
        // Scrolled past the 500 px of the fade, the full-style back icon switches to its selected
        // look.
        webView.scrollTo(0, 800);
        assertTrue(activity.findViewById(R.id.back_full_iv).isSelected());
        // type 3 hides the full-style back icon and type 1 shows it again.
        post("setWebTopStyle", "{\"type\":3}", null);
        assertEquals(View.GONE, visibility(R.id.back_full_iv));
        post("setWebTopStyle", "{\"type\":1}", null);
        assertEquals(View.VISIBLE, visibility(R.id.back_full_iv));

        post("openWebview", "{\"url\":\"https://h5.example/rule\"}", null);
        assertEquals("https://h5.example/rule", nextStarted().getStringExtra("web_url"));
        post("goIndex", "", null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The type from the page is passed through as the form's type extra, 4 here against the
        // tab's 2.
        post("goApply", "{\"type\":4}", null);
        Intent apply = nextStarted();
        assertEquals(TeamLeaderApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(4, apply.getIntExtra("type", 0));

        // Registering a launcher activity for com.example.other lets the package manager resolve
        // it. openOtherApp takes "package:url": an installed package is launched by its component,
        // a missing one opens the URL as intent data.
        ComponentName other = new ComponentName("com.example.other", "com.example.other.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(other);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(other, launcher);
        post("openOtherApp", "{\"android\":\"com.example.other:https://other.example/get\"}", null);
        assertEquals(other, nextStarted().getComponent());
        post("openOtherApp", "{\"android\":\"com.example.missing:https://other.example/get\"}", null);
        assertEquals("https://other.example/get", nextStarted().getDataString());
        // Calling AppUtils.toApp directly with the same string gives the same URL fallback as the
        // bridge.
        AppUtils.toApp("com.example.missing:https://other.example/get");
        assertEquals("https://other.example/get", nextStarted().getDataString());

        // The mini-program request goes to the IWXAPI proxy, with appName used as userName and
        // path unchanged.
        post("openWxapp", "{\"appName\":\"gh_huafen\",\"path\":\"pages/index?id=3\"}", null);
        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) sentToWeChat.get(0);
        assertEquals("gh_huafen", req.userName);
        assertEquals("pages/index?id=3", req.path);

        // Sharing starts a screen for result with request code 10, carrying the callback name as
        // funcName and the parsed share bean.
        post("toAppShare", "{\"channel\":1,\"shareType\":5,\"title\":\"T\",\"link\":\"https://h5.example/s\"}", "onShared");
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10, share.requestCode);
        assertEquals("onShared", share.intent.getStringExtra("funcName"));
        assertEquals("https://h5.example/s", ((HsShareBean) share.intent.getSerializableExtra("bean")).getLink());

        // goLogin clears the saved user, so isLogin turns false, and opens LoginActivity.
        post("goLogin", "", null);
        assertFalse(UserInfoManager.getInstanse().isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        post("backHome", "", null);
        assertTrue(activity.isFinishing());
    }

    /** Token, device ids and other apps only for the app's own H5 host; no plain-http parts in a page. */
    @Test
    public void testPagesElsewhereGetNoTokenDeviceIdsOrOtherApps() {
        // A host other than the app's gets no token in its user agent and may not mix http parts
        // into an https page.
        open(new Intent(app(), WebViewActivity.class).putExtra("web_url", "https://other.example/act"));
        assertFalse(webView.getSettings().getUserAgentString().contains("tok-1"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        assertFalse(bridge.getUaArgs().contains("tok-1"));
        post("openOtherApp", "{\"android\":\"com.example.missing:https://other.example/get\"}", null);
        // openOtherApp from this host starts nothing, not even the URL fallback seen in the second
        // test.
        assertNull(nextStarted());

        // the app's page links elsewhere: the bridge goes by the page now shown
        openPage();
        assertTrue(bridge.getUaArgs().startsWith("token=tok-1&"));
        // Only the shown URL changes, to http on the same host; the bridge now leaves out the
        // token and gives no device ids.
        shadowWeb.getWebViewClient().onPageStarted(webView, "http://h5.app.example/act?id=7", null);
        assertFalse(bridge.getUaArgs().contains("tok-1"));
        post("getDeviceId", "", "onDevice");
        // null means no JavaScript was evaluated at all in this activity, so getDeviceId did not
        // answer.
        assertNull(shadowWeb.getLastEvaluatedJavascript());
    }

    @Test
    public void testBridgeErrorPathsAndLocation() {
        openPage();
        // An unknown funcName answers with the update toast instead of failing.
        post("shareToMoon", "{}", null);
        assertEquals("您的版本太低，请更新到最新版本。", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        bridge.postMessage("{\"funcName\":\"copyText\",\"params\":{\"content\":\"x\"}}"); // params must be a string
        idle();
        assertEquals("参数有误，请重试", ShadowToast.getTextOfLatestToast());

        // Storage is not granted in this test, so Acp opens its permission screen; denying it
        // gives the toast below and nothing is saved.
        post("saveBase64Bitmap", "data:image/png;base64,AAAA", null);
        denyNextPermissionRequest();
        assertEquals("需要授权才能进行此操作", ShadowToast.getTextOfLatestToast());
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        post("saveBase64Bitmap", "no-comma-here", null);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());

        // location: denied → status "2"; granted → the fix, converted as the page asks
        post("getFullLocation", "{\"type\":\"gcj02\"}", "onLoc");
        // After a denial the page is still answered, with 0.0 coordinates and status "2".
        denyNextPermissionRequest();
        assertEquals("需要打开定位为您提供周边信息", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:onLoc('{\"latitude\":0.0,\"longitude\":0.0,\"status\":\"2\"}')", shadowWeb.getLastLoadedUrl());
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Writes the coordinates the next request is expected to answer with into that preferences
        // file; commit writes them before the post.
        app().getSharedPreferences("baidu_location_stub", Context.MODE_PRIVATE).edit()
                .putString("lat", "23.1291").putString("lng", "113.2644").commit();
        post("getFullLocation", "{\"type\":\"gcj02\"}", "onLoc");
        // The location answer comes later, so 500 ms of idle time passes before the reply is read.
        AppTestSupport.idleFor(500);
        String loc = shadowWeb.getLastLoadedUrl();
        // For gcj02 the stored values come back unchanged, 23.1291 and 113.2644, with status "1".
        assertTrue(loc, loc.startsWith("javascript:onLoc('{\"latitude\":23.1291,\"longitude\":113.2644,"));
        assertTrue(loc, loc.endsWith("\"status\":\"1\"}')"));
        // For bd09 the latitude still starts with 23.13 but is no longer exactly 23.1291, so a
        // conversion was applied.
        post("getFullLocation", "{\"type\":\"bd09\"}", "onLoc");
        AppTestSupport.idleFor(500);
        assertTrue(shadowWeb.getLastLoadedUrl().startsWith("javascript:onLoc('{\"latitude\":23.13"));
        assertFalse(shadowWeb.getLastLoadedUrl().contains("23.1291,"));
    }
}
