/*
 * Wraps one private SharedPreferences file behind a single instance that is created on first use.
 * Private typed getters read a key with a default, and private setters write through
 * applyToEditor; each public accessor pairs one of them with a fixed key. Some keys have
 * SystemUtils.getVersionCode() appended, so the privacy, first-open and notification flags go back
 * to their defaults when the version code changes. Version info and locations are stored as Gson
 * JSON strings and parsed back on read.
 */
package com.tortavo.huafen.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.bean.AppVersionBean;
import com.tortavo.huafen.bean.BDLocBean;

public class DataConfigManager {
    private SharedPreferences mshardPreferences = null;
    /**
     * Read from MyApplication once, when this class is initialized, so the application instance
     * must already exist by the first getInstanse call.
     */
    private final static Context context = MyApplication.getInstance();

    private DataConfigManager() {
        // The package name plus _preferences is the file name Android's default shared preferences
        // use, so both read and write the same file.
        String location = MyApplication.getInstance().getPackageName() + "_preferences";
        mshardPreferences = context.getSharedPreferences(location, Context.MODE_PRIVATE);
    }

    /**
     * Holder class: the JVM builds instanse only when getInstanse first touches this class, and
     * class initialization runs it once even across threads.
     */
    private static class Instance {
        private static final DataConfigManager instanse = new DataConfigManager();
    }

    public static DataConfigManager getInstanse() {
        return Instance.instanse;
    }

    private void applyToEditor(SharedPreferences.Editor editor) {
        // apply writes to disk asynchronously; commit, used on older releases, writes
        // synchronously.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    private boolean getBooleanValue(final String tag, final boolean defValue) {
        return mshardPreferences.getBoolean(tag, defValue);
    }

    private void setBooleanValue(final String tag, final boolean value) {
        SharedPreferences.Editor editor = mshardPreferences.edit();
        editor.putBoolean(tag, value);
        applyToEditor(editor);
    }

    private String getStringValue(final String tag, final String defValue) {
        return mshardPreferences.getString(tag, defValue);
    }

    private void setStringValue(final String tag, final String value) {
        SharedPreferences.Editor editor = mshardPreferences.edit();
        editor.putString(tag, value);
        applyToEditor(editor);
    }

    private int getIntValue(final String tag, final int defValue) {
        return mshardPreferences.getInt(tag, defValue);
    }

    private void setIntValue(final String tag, final int value) {
        SharedPreferences.Editor editor = mshardPreferences.edit();
        editor.putInt(tag, value);
        applyToEditor(editor);
    }

    private long getLongValue(final String tag, final long defValue) {
        return mshardPreferences.getLong(tag, defValue);
    }

    private void setLongValue(final String tag, final long value) {
        SharedPreferences.Editor editor = mshardPreferences.edit();
        editor.putLong(tag, value);
        applyToEditor(editor);
    }

    //隐私保护声明
    private final String TAG_PRIVACY_AGREE = "TAG_PRIVACY_AGREE";

    public boolean isAgreeOnThisVersion() {
        // Key example: with version code 12 the key is TAG_PRIVACY_AGREE12, so each new version
        // code starts from false until agreement is stored again.
        return getBooleanValue(TAG_PRIVACY_AGREE + SystemUtils.getVersionCode(), false);
    }

    public void setPrivacyAgreeStatus(boolean aggree) {
        setBooleanValue(TAG_PRIVACY_AGREE + SystemUtils.getVersionCode(), aggree);
    }

    //第一次打开该版本app判断
    private final String TAG_FRIST_HOME = "TAG_FRIST_HOME";

    public boolean isFirstOpenStatus() {
        // Defaults to true, so a version with nothing stored counts as a first open until
        // setFirstOpenStatus(false) is called.
        return getBooleanValue(TAG_FRIST_HOME + SystemUtils.getVersionCode(), true);
    }

    public void setFirstOpenStatus(boolean status) {
        setBooleanValue(TAG_FRIST_HOME + SystemUtils.getVersionCode(), status);
    }

    //通知栏打开状态
    private final String TAG_NOTIFICATION_STATUS = "TAG_NOTIFICATION_STATUS";

    public void setNotifibationOpenStatus(boolean open) {
        setBooleanValue(TAG_NOTIFICATION_STATUS + SystemUtils.getVersionCode(), open);
    }

    public boolean getNotifibationOpenStatus() {
        // Also per version and defaulting to true when nothing is stored.
        return getBooleanValue(TAG_NOTIFICATION_STATUS + SystemUtils.getVersionCode(), true);
    }

    //服务器域名
    private final String TAG_BASE_HOST = "TAG_BASE_HOST";
    private final String TAG_BASE_H5_HOST = "TAG_BASE_H5_HOST";


    /**
     * Exact string comparison: the default host maps to 正式, the second host string to 灰度, and any
     * other value, even one differing only by a trailing slash, to 测试.
     */
    public String getAppHostType() {
        if (TextUtils.equals("https://api.app.example", getBaseHost())) {
            return "正式";
        }
        if (TextUtils.equals("https://api-gray.app.example", getBaseHost())) {
            return "灰度";
        }

        return "测试";
    }

    public String getBaseHost() {
        // With nothing stored this returns the built-in default, which getAppHostType reports as
        // 正式.
        return getStringValue(TAG_BASE_HOST, "https://api.app.example");
    }

    public void setBaseHost(String host) {
        setStringValue(TAG_BASE_HOST, host);
    }

    //接口签名用的RSA公钥
    private final String TAG_SIGN_PUBLIC_KEY = "TAG_SIGN_PUBLIC_KEY";

    public String getSignPublicKey() {
        // Returns the stored key if setSignPublicKey has saved one, otherwise the built-in Base64
        // string.
        return getStringValue(TAG_SIGN_PUBLIC_KEY, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCCx63LXIt+PqA3NYXaILqWAEcKleoiasvnFtDb5nJYgtswO/qTSFfY7aTqq3KoazJJdz40PpaLL1Odg6bREaZhMCpax63hCHaq9Q+3uj9KQXbU3q+7Ett9+gE5D4gLhTANfxwgfUrxOndSjZXCBS0T7Re8SoQEDi9IVTKCGCoWKQIDAQAB");
    }

    public void setSignPublicKey(String publicKey) {
        setStringValue(TAG_SIGN_PUBLIC_KEY, publicKey);
    }

    public String getBaseH5Host() {
        return getStringValue(TAG_BASE_H5_HOST, "https://h5.app.example");
    }

    public void setBaseH5Host(String host) {
        setStringValue(TAG_BASE_H5_HOST, host);
    }


    //app版本信息
    private final String TAG_APP_UPDATE = "TAG_APP_UPDATE";


    public void setAppVersionBean(final AppVersionBean appVersionBean) {
        setStringValue(TAG_APP_UPDATE, new Gson().toJson(appVersionBean));
    }

    public AppVersionBean getAppVersionBean() {
        AppVersionBean appVersionBean = null;
        try {
            // An empty stored string makes Gson return null rather than throw, so a missing value
            // yields null; malformed JSON is caught and also yields null.
            String appversionJson = getStringValue(TAG_APP_UPDATE, "");
            appVersionBean = new Gson().fromJson(appversionJson, AppVersionBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appVersionBean;
    }

    //微信分享提示关闭状态
    private final String TAG_WX_SHARE_WARN_CLOSE = "TAG_WX_SHARE_WARN_CLOSE";

    public boolean getWxShareWarnCloseStatus() {
        // False until setWxShareWarnCloseStatus stores otherwise; this key is not tied to the
        // version code.
        return getBooleanValue(TAG_WX_SHARE_WARN_CLOSE, false);
    }

    public void setWxShareWarnCloseStatus(boolean close) {
        setBooleanValue(TAG_WX_SHARE_WARN_CLOSE, close);
    }

    //极光registerId
    private final String TAG_JPUSH_REGISTERID = "TAG_JPUSH_REGISTERID";

    public String getJpushRegisterId() {
        // Empty string when no registration ID has been saved.
        return getStringValue(TAG_JPUSH_REGISTERID, "");
    }

    public void setJpushRegisterId(String regId) {
        setStringValue(TAG_JPUSH_REGISTERID, regId);
    }


    //公共位置信息
    private final String TAG_PUBLIC_LOC = "TAG_PUBLIC_LOC";

    public BDLocBean getPublicLocBean() {
        Gson gson = new Gson();
        BDLocBean bdLocBean = null;
        try {
            // The TypeToken resolves to the same type as BDLocBean.class; an empty or malformed
            // stored value yields null.
            bdLocBean = gson.fromJson(getStringValue(TAG_PUBLIC_LOC, ""), new TypeToken<BDLocBean>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bdLocBean;
    }

    public void setPublicLocBean(BDLocBean bdLocBean) {
        // Gson turns a null bean into the text null, which getPublicLocBean reads back as null.
        setStringValue(TAG_PUBLIC_LOC, new Gson().toJson(bdLocBean));
    }

    //申请位置信息
    private final String TAG_APPLY_LOC = "TAG_APPLY_LOC";

    public BDLocBean getApplyLocBean() {
        Gson gson = new Gson();
        BDLocBean bdLocBean = null;
        try {
            // Same parsing as getPublicLocBean but under its own key, so the two locations are
            // stored and replaced separately.
            bdLocBean = gson.fromJson(getStringValue(TAG_APPLY_LOC, ""), new TypeToken<BDLocBean>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bdLocBean;
    }

    public void setApplyLocBean(BDLocBean bdLocBean) {
        setStringValue(TAG_APPLY_LOC, new Gson().toJson(bdLocBean));
    }
}
