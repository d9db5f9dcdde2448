/*
 * Gates all third-party SDK setup on two checks: the user must have agreed to the current
 * version's agreement, and the code must be running in the process named after the package. After
 * that, it holds app-wide values: the push registration ID, a lazily made per-session request ID,
 * a time difference and a random 16-character key. When setup runs, the class registers itself for
 * activity lifecycle callbacks and counts started activities. When that count drops back to zero,
 * the session ID is cleared, so the next getSessionId call makes a fresh one. Callers reach the
 * object through getInstance, which onCreate fills before initSdk runs.
 */
package com.tortavo.huafen;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.tortavo.huafen.bean.greendao.GreenDaoHelper;
import com.tortavo.huafen.common.SystemDataManager;
import com.tortavo.huafen.common.logcount.EventHelper;
import com.tortavo.huafen.common.logcount.UmengEvent;
import com.tortavo.huafen.utils.BigPictrueImageLoader;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.utils.HsLogUtils;
import com.tortavo.huafen.utils.MD5Utils;
import com.tortavo.huafen.utils.StringUtils;
import com.tortavo.huafen.wxapi.WXEntryActivity;
import com.previewlibrary.ZoomMediaLoader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.List;
import java.util.UUID;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Filled in onCreate; it is null for any code that runs before Application.onCreate.
     */
    private static MyApplication mApp;
    public static IWXAPI sApi;
    private String jPushRegId;
    private String sessionId;
    /**
     * Number of started activities minus stopped ones; zero means no activity is visible.
     */
    private int activityCount = 0;
    /**
     * Only stored and returned here; its value comes from callers of setCurrTimeDiff.
     */
    private long currTimeDiff = 0;
    /**
     * Static, so there is one key per process, made on the first getAesKey call.
     */
    private static String aesKey;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initSdk, so getInstance already works for anything that initSdk sets
        // off.
        mApp = this;
        this.initSdk();
    }

    /**
     * Without agreement, only the Jiguang collection authorization is switched off and nothing
     * else starts. With agreement, the full setup runs only in the main process.
     */
    public void initSdk() {
        //check是否同意了当前版本的用户协议
        if (!DataConfigManager.getInstanse().isAgreeOnThisVersion()) {
            JCollectionAuth.setAuth(this, false);
        } else {
            // Any other process of this app fails this check and gets no setup at all, not even
            // the lifecycle counting.
            if (isCurrProcess()) {
                JCollectionAuth.setAuth(this, true);
                SystemDataManager.getInstance().getCurrentTime();
                // Callbacks are registered only here, so activityCount stays 0 when init is
                // skipped.
                registerActivityLifecycleCallbacks(this);
                //数据库初始化
                GreenDaoHelper.getInstance().initialize(this);
                //配置加载图片框架
                ZoomMediaLoader.getInstance().init(new BigPictrueImageLoader());
                //滑动退出类库初始化
                BGASwipeBackHelper.init(this, null);
                // Sends EventHelper events, such as SplashActivity's "APPstart", to the Umeng
                // implementation.
                EventHelper.instance().setEventInstance(new UmengEvent());
                // The last argument turns Bugly debug mode off.
                CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                //在主线程中初始化第三方
                this.initThird();
            }
        }
    }


    /**
     * Finds this process's name by matching our own pid against the running-process list. It
     * returns null when the list is null or has no match, and isCurrProcess then reads false.
     */
    private String getCurrProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = mActivityManager.getRunningAppProcesses();
        if (procInfos == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : procInfos) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }

        return null;
    }

    private boolean isCurrProcess() {
        String processName = this.getCurrProcessName();
        // TextUtils.equals accepts null, so an unknown name just counts as "not the main process".
        return TextUtils.equals("com.tortavo.huafen", processName);
    }

    //初始化调用第三方的SDK
    private void initThird() {
        //初始化微信
        sApi = WXEntryActivity.initWeiXin(this, "YOUR_WECHAT_APP_ID");
        //初始化登录腾讯QQ的SDK
        Tencent.setIsPermissionGranted(true);
        // Called for its setup side effect; the returned instance is not kept.
        UMShareAPI.get(this);
        //友盟初始化
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "hsfood",
                UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        //配置第三方登录相关的AppId
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        // The authority is the package name plus ".fileprovider", so it must match the
        // FileProvider that the app declares.
        PlatformConfig.setWXFileProvider(this.getPackageName() + ".fileprovider");
        // 极光认证初始化
        JVerificationInterface.setDebugMode(false);
        // Init with a 5000 ms timeout; the callback only logs the result code and message.
        JVerificationInterface.init(this, 5000, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String msg) {
                HsLogUtils.auto("jiguang code =" + code + "msg =" + msg);
            }
        });

        //极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JCoreInterface.setWakeEnable(this, false);
        JPushInterface.setLbsEnable(this, false);
        //百度地图
        SDKInitializer.setAgreePrivacy(this, true);
        SDKInitializer.initialize(this);// 调用初始化方法
        SDKInitializer.setCoordType(CoordType.GCJ02);// 设置坐标系类型
        LocationClient.setAgreePrivacy(true);// 定位隐私合规设置

    }

    public static MyApplication getInstance() {
        return mApp;
    }


    /**
     * Reads the ID from JPush only when none is cached. An empty result is not kept, so the next
     * call asks JPush again. Every call logs the value.
     */
    public String getJPushRegId() {
        if (TextUtils.isEmpty(this.jPushRegId)) {
            jPushRegId = JPushInterface.getRegistrationID(this);
        }
        HsLogUtils.auto("regid>>>" + jPushRegId);
        return jPushRegId;
    }

    /**
     * Replaces the cached ID; passing null or empty makes the next getJPushRegId ask JPush again.
     */
    public void setjPushRegId(String jPushRegId) {
        this.jPushRegId = jPushRegId;
    }

    /**
     * 获取请求的唯一标识符
     */
    public String getSessionId() {
        // A new ID comes from the MD5 of a random UUID joined with the current millis. It is made
        // only when the field is null or empty, so it stays the same until it is reset.
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = MD5Utils.stringToMD5(UUID.randomUUID() + "" + System.currentTimeMillis());
        }
        return sessionId;
    }

    /**
     * Empty here and null in onActivityStopped both count as unset for getSessionId.
     */
    public void resetSessionId() {
        this.sessionId = "";
    }

    public long getCurrTimeDiff() {
        return currTimeDiff;
    }

    public void setCurrTimeDiff(long currTimeDiff) {
        this.currTimeDiff = currTimeDiff;
    }

    public static String getAesKey() {
        // Made once and held only in this static field, so a new process gets a new key.
        if (TextUtils.isEmpty(aesKey)) {
            aesKey = StringUtils.getRandomString(16);
        }
        return aesKey;
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (activityCount == 0) {
            isCurrProcess();
        }
        // Each start is matched by a decrement in onActivityStopped. Example: A starts (1), B
        // starts (2), A stops (1), B stops (0), and only the last stop clears the session.
        activityCount++;
    }


    @Override
    public void onActivityResumed(Activity a) {
    }


    @Override
    public void onActivityPaused(Activity a) {
    }


    @Override
    public void onActivityStopped(Activity a) {
        activityCount--;
        // Zero means the app has no visible activity, so the next request after coming back gets a
        // new session ID.
        if (activityCount == 0) {
            this.sessionId = null;
        }
    }


    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }


    @Override
    public void onActivityDestroyed(Activity a) {
    }
}
