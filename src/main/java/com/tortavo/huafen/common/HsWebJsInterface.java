/*
 * Bridge that the WebView's JavaScript uses to reach native features. Pages either call
 * postMessage with a JSON object that names funcName, params and callBack, which is dispatched on
 * the UI thread, or call the annotated methods directly. Results go back by running
 * "javascript:callback(...)" in the same WebView. The host keeps pageUrl up to date through
 * setPageUrl, and isAppPage checks it before getUaArgs, getDeviceId and openOtherApp reveal
 * anything. Some handlers cast the activity to WebViewActivity.
 */
package com.tortavo.huafen.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.tortavo.huafen.MainActivity;
import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.bean.ApplyTypeJsBean;
import com.tortavo.huafen.bean.BDLocBean;
import com.tortavo.huafen.bean.DeviceIdJsonBean;
import com.tortavo.huafen.bean.GpsBean;
import com.tortavo.huafen.bean.HsShareBean;
import com.tortavo.huafen.bean.JsContentBean;
import com.tortavo.huafen.bean.JsJsonBean;
import com.tortavo.huafen.bean.JsLocBean;
import com.tortavo.huafen.bean.OpenWxJsBean;
import com.tortavo.huafen.bean.StatusBarJsBean;
import com.tortavo.huafen.bean.WebTopJsBean;
import com.tortavo.huafen.common.pay.alipay.Base64;
import com.tortavo.huafen.ui.ShareFunctionActivity;
import com.tortavo.huafen.ui.TeamLeaderApplyActivity;
import com.tortavo.huafen.ui.WebViewActivity;
import com.tortavo.huafen.ui.login.LoginActivity;
import com.tortavo.huafen.utils.BitmapUtil;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.utils.GsonUtils;
import com.tortavo.huafen.utils.HsLogUtils;
import com.tortavo.huafen.utils.PositionUtils;
import com.tortavo.huafen.utils.StringUtils;
import com.tortavo.huafen.utils.SystemUtils;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.widget.acp.Acp;
import com.tortavo.huafen.widget.acp.AcpListener;
import com.tortavo.huafen.widget.acp.AcpOptions;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.json.JSONObject;

public class HsWebJsInterface {

    private Activity activity;

    private WebView webView;
    /**
     * Caller-supplied label that getUaArgs appends as sourcePage.
     */
    private String sourcePage;
    //当前页面地址，Ua参数、设备ID和打开第三方App只给App自己的H5页面
    private volatile String pageUrl;

    public HsWebJsInterface(Activity activity, WebView webView, String sourcePage) {
        this.activity = activity;
        this.webView = webView;
        this.sourcePage = sourcePage;
    }

    /**
     * Until this is called, pageUrl is null, and the gated methods compare against the string
     * "null", which has no scheme.
     */
    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * 是否App自己的H5页面：与配置的H5域名协议、域名、端口都相同
     */
    public static boolean isAppPage(String url) {
        // String.valueOf turns a null url into "null", so parsing never throws here.
        Uri page = Uri.parse(String.valueOf(url));
        Uri app = Uri.parse(DataConfigManager.getInstanse().getBaseH5Host());
        // Authority covers host, port and user info as written, so a page URL with an explicit
        // port matches only if the configured H5 host spells the same port.
        return TextUtils.equals(page.getScheme(), app.getScheme()) && TextUtils.equals(page.getAuthority(), app.getAuthority());
    }

    @JavascriptInterface
    public void postMessage(String data) {
        // With no activity there is no thread to post to, so the message is dropped.
        if (activity == null) return;
        // Bridge calls arrive on a WebView background thread, and the handlers touch views and
        // start activities, so the work is moved to the main thread.
        activity.runOnUiThread(() -> {
            try {
                HsLogUtils.auto("postMessage>>>" + data);
                // Gson returns null for null or empty data; the switch then throws on the null
                // bean or name, and the catch below shows the error toast.
                JsJsonBean bean = new Gson().fromJson(data, JsJsonBean.class);
                switch (bean.getFuncName()) {
                    case "setStatusBarStyleV2"://改变状态栏字体
                        setStatusBarStyleV2(bean.getParams(), bean.getCallBack());
                        break;
                    case "getStatusBarHeight"://获取系统状态栏高度
                        getStatusBarHeight(bean.getParams(), bean.getCallBack());
                        break;
                    case "copyText"://复制文本到粘贴
                        copyText(bean.getParams(), bean.getCallBack());
                        break;
                    case "getDeviceId"://获取设备IMEI以及极光的regId
                        getDeviceId(bean.getParams(), bean.getCallBack());
                        break;
                    case "saveBase64Bitmap"://保存Base64字符串转成Bitmap
                        // This handler receives params itself as the Base64 data URL; it does not
                        // get a callback.
                        saveBase64Bitmap(bean.getParams());
                        break;
                    case "toAppShare"://分享功能
                        toAppShare(bean.getParams(), bean.getCallBack());
                        break;
                    case "getUa":
                        getUa(bean.getParams(), bean.getCallBack());
                        break;
                    case "getFullLocation":
                        getFullLocation(bean.getParams(), bean.getCallBack());
                        break;
                    case "openWebview": //Webview跳转
                        openWebview(bean.getParams(), bean.getCallBack());
                        break;
                    case "backHome"://关闭Webview，返回首页
                        backHome(bean.getParams(), bean.getCallBack());
                        break;
                    case "goLogin": //跳转到登录页面
                        goLogin(bean.getParams(), bean.getCallBack());
                        break;
                    case "goIndex": //跳转到首页
                        goIndex(bean.getParams(), bean.getCallBack());
                        break;
                    case "goApply": //跳转到申请页面
                        goApply(bean.getParams(), bean.getCallBack());
                        break;
                    case "openOtherApp": //打开第三方App
                        openOtherApp(bean.getParams(), bean.getCallBack());
                        break;
                    case "setWebTopStyle": //设置WebView上导航栏UI
                        setWebTopStyle(bean.getParams(), bean.getCallBack());
                        break;
                    case "openWxapp": //打开小程序
                        openWxapp(bean.getParams(), bean.getCallBack());
                        break;
                    default:
                        // An unknown funcName is treated as a page that is newer than the app.
                        ToastUtils.showToastLength("您的版本太低，请更新到最新版本。");
                        break;
                }
            } catch (Exception e) {
                ToastUtils.showToast("参数有误，请重试");
                e.printStackTrace();
            }
        });
    }

    //region Html端调用的方法

    /**
     * 获取Ua标记参数
     */
    @JavascriptInterface
    public String getUaArgs() {
        // Pages outside the app's H5 host get an empty string.
        if (!isAppPage(pageUrl)) return "";
        // Joined as a query string of token, app version, device ID, session ID and sourcePage.
        return "token=" + UserInfoManager.getInstanse().getToken() +
                "&cbVersion=" + StringUtils.getVersionName(MyApplication.getInstance()) +
                "&deviceid=" + SystemUtils.getIMEI() +
                "&sessionId=" + MyApplication.getInstance().getSessionId() +
                "&sourcePage=" + sourcePage;
    }

    //分享功能
    @JavascriptInterface
    public void toAppShare(String params, String callBack) {
        try {
            HsShareBean bean = GsonUtils.toBean(params, HsShareBean.class);
            // The callback name goes to the share screen, which is started for a result.
            ShareFunctionActivity.startActivityForResult(activity, bean, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void setStatusBarStyleV2(String params, String callBack) {
        try {
            // If the activity is not a WebViewActivity, the cast throws and the catch swallows it,
            // so nothing changes.
            StatusBarJsBean statusBarJsBean = GsonUtils.toBean(params, StatusBarJsBean.class);
            ((WebViewActivity) activity).setStatusBarStyle(statusBarJsBean.isStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public int getStatusBarHeight() {
        // Returns the value directly to pages that call this without a callback; the two-argument
        // overload sends it to a callback instead.
        return ImmersionBar.getStatusBarHeight(activity);
    }

    @JavascriptInterface
    public void copyText(String params, String callBack) {
        try {
            JsContentBean bean = GsonUtils.toBean(params, JsContentBean.class);
            // Params that parse to null copy nothing.
            if (bean != null) {
                StringUtils.copyClipboardText(bean.getContent(), bean.needShow(), bean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存Base64字符串转成Bitmap
     *
     * @param base64Str Base64字符串
     */
    @JavascriptInterface
    public void saveBase64Bitmap(String base64Str) {
        // Without an activity, the permission is not even requested.
        if (activity == null) return;
        Acp.getInstance(MyApplication.getInstance()).request(
                new AcpOptions.Builder()
                        .setPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        activity.runOnUiThread(() -> {
                            try {
                                // Expects a data URL such as "data:image/png;base64,...", and
                                // decodes the part after the first comma. Input without a comma
                                // throws, and the "save failed" toast is shown.
                                byte[] bytes = Base64.decode(base64Str.split(",")[1]);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                // The current millisecond count names the file, so each save gets
                                // a new name.
                                String fileName = System.currentTimeMillis() + ".jpg";
                                String filePath = BitmapUtil.saveBitmap(bitmap, fileName);
                                // Scans the saved file so that gallery apps index it.
                                MediaScannerConnection.scanFile(MyApplication
                                                .getInstance(),
                                        new String[]{filePath}, null, null);
                                ToastUtils.showToast("保存成功");
                            } catch (Exception e) {
                                ToastUtils.showToast("保存失败");
                                e.printStackTrace();
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> list) {
                        ToastUtils.showToast("需要授权才能进行此操作");
                    }
                });

    }

    /**
     * 获取设备ID
     *
     * @param params   参数
     * @param callBack 回调
     */
    @JavascriptInterface
    public void getDeviceId(String params, String callBack) {
        // Pages outside the app's host get no callback at all.
        if (!isAppPage(pageUrl)) return;
        try {
            DeviceIdJsonBean deviceIdJsonBean = new DeviceIdJsonBean();
            deviceIdJsonBean.setDeviceId(SystemUtils.getIMEI());
            deviceIdJsonBean.setRegId(MyApplication.getInstance().getJPushRegId());
            deviceIdJsonBean.setAndroidId(SystemUtils.getAndroidId());
            // The callback receives the JSON text of the device ID, push registration ID and
            // Android ID as one string argument.
            String url = "javascript:" + callBack + "('" + GsonUtils.toJson(deviceIdJsonBean) + "')";
            // The value the script returns is ignored.
            webView.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Webview跳转
     *
     * @param params   参数
     * @param callBack 回调
     */
    @JavascriptInterface
    public void openWebview(String params, String callBack) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // A missing "url" key gives an empty string, which is still passed to loadingUrl.
            String url = jsonObject.optString("url");
            WebViewActivity.loadingUrl(activity, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭Webview，返回首页
     */
    @JavascriptInterface
    public void backHome(String params, String callBack) {
        try {
            // Outside a WebViewActivity this does nothing.
            if (activity instanceof WebViewActivity) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到首页
     */
    @JavascriptInterface
    public void goIndex(String params, String callBack) {
        try {
            MainActivity.startActivity(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取更加详细的位置信息
     */
    @JavascriptInterface
    public void getFullLocation(String params, String callBack) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // optString never returns null, so the switch below cannot throw on a missing type; an
            // empty type matches no case.
            final String type = jsonObject.optString("type");
            BDMapManager.getInstanse().getBDLoc(new BDMapManager.LocationCallBack() {
                @Override
                public void onLocationCallBack(BDLocBean bdLocBean) {
                    try {
                        double jsLatitude = bdLocBean.getLatitude();
                        double jsLongitude = bdLocBean.getLongitude();
                        // The location is treated as GCJ-02. "wgs84" and "bd09" are converted, and
                        // "gcj02" or any other type is passed through unchanged.
                        switch (type) {
                            case "wgs84":
                                // The converters take longitude first, then latitude.
                                GpsBean wgs84 = PositionUtils.gcj02ToGps84(jsLongitude, jsLatitude);
                                jsLatitude = wgs84.getWgLat();
                                jsLongitude = wgs84.getWgLon();
                                break;
                            case "gcj02":
                                break;
                            case "bd09":
                                GpsBean bd09 = PositionUtils.gcj02ToBd09(jsLongitude, jsLatitude);
                                // The BD-09 result is read through the same getWgLat and getWgLon
                                // getters.
                                jsLatitude = bd09.getWgLat();
                                jsLongitude = bd09.getWgLon();
                                break;
                        }
                        // Status "1" goes with a located result.
                        JsLocBean jsLocBean = new JsLocBean(jsLatitude, jsLongitude, bdLocBean.getProvince(),
                                bdLocBean.getCity(), bdLocBean.getDistrict(), bdLocBean.getTown(), bdLocBean.getStreet(), "1");
                        webView.loadUrl("javascript:" + callBack + "('" + new Gson().toJson(jsLocBean) + "')");
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On any failure, the page still gets a reply: the one-argument
                        // constructor with the same "1" status.
                        JsLocBean jsLocBean = new JsLocBean("1");
                        webView.loadUrl("javascript:" + callBack + "('" + new Gson().toJson(jsLocBean) + "')");
                    }
                }

                @Override
                public void isNoPermissions() {
                    ToastUtils.showToast("需要打开定位为您提供周边信息");
                    // Status "2" is sent when location permission is missing, after the toast.
                    JsLocBean jsLocBean = new JsLocBean("2");
                    webView.loadUrl("javascript:" + callBack + "('" + new Gson().toJson(jsLocBean) + "')");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void getStatusBarHeight(String params, String callBack) {
        try {
            // The height is passed as a quoted string, not a number.
            webView.loadUrl("javascript:" + callBack + "(\"" + getStatusBarHeight() + "\")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void getUa(String params, String callBack) {
        try {
            // For non-app pages, the callback still runs, with an empty string.
            webView.loadUrl("javascript:" + callBack + "(\"" + getUaArgs() + "\")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到登录页面
     */
    @JavascriptInterface
    public void goLogin(String params, String callBack) {
        try {
            // Stored user info is cleared before the login screen opens.
            UserInfoManager.getInstanse().clearUserInfo();
            LoginActivity.startActivity(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到申请页面
     */
    @JavascriptInterface
    public void goApply(String params, String callBack) {
        try {
            ApplyTypeJsBean applyTypeJsBean = GsonUtils.toBean(params, ApplyTypeJsBean.class);
            // Params that parse to null start no screen.
            if (applyTypeJsBean != null) {
                TeamLeaderApplyActivity.startActivity(activity, applyTypeJsBean.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开第三方App，未安装时按参数中的地址跳转
     */
    @JavascriptInterface
    public void openOtherApp(String params, String callBack) {
        // Only the app's own pages may launch other apps.
        if (!isAppPage(pageUrl)) return;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String androidStr = jsonObject.optString("android");
            int index = androidStr.indexOf(":");
            // The "android" value has the form "package:fallback" and is split at the first colon;
            // "p.q:r" gives package "p.q" and fallback "r". Without a colon, indexOf returns -1,
            // substring throws, and the catch swallows it.
            String packageName = androidStr.substring(0, index);
            String packageValue = androidStr.substring(index + 1);
            // This is null when the package is not installed or has no launcher activity; then the
            // fallback URI opens instead.
            Intent intent = MyApplication.getInstance().getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                // NEW_TASK is required because the intent is started from the application context,
                // not from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            } else {
                MyApplication.getInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(packageValue)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置WebView上导航栏UI
     */
    @JavascriptInterface
    public void setWebTopStyle(String params, String callBack) {
        try {
            // The cast throws inside the try when the host is not a WebViewActivity, so the call
            // has no effect.
            WebTopJsBean bean = GsonUtils.toBean(params, WebTopJsBean.class);
            ((WebViewActivity) activity).setWebTopStyle(bean.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开小程序
     */
    @JavascriptInterface
    public void openWxapp(String params, String callBack) {
        try {
            OpenWxJsBean openWxJsBean = GsonUtils.toBean(params, OpenWxJsBean.class);
            // A null bean throws here and the catch swallows it, so no mini program opens.
            SkipCommon.toWeChatApplets(openWxJsBean.getAppName(), openWxJsBean.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //endregion Html端调用的方法
}
