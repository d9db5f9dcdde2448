/*
 * Static helpers that open other apps, check whether a package is installed, mask personal text,
 * read notification and manifest settings, and start APK installation. Launch helpers either
 * swallow their own failures or throw them, so that callers such as toWeChatApp can catch the
 * error and fall back to toMarkByPkg, which tries a market page, then a web page, then a toast.
 * Methods without a Context parameter start activities from MyApplication.getInstance(). They
 * therefore depend on that instance and add FLAG_ACTIVITY_NEW_TASK.
 */
package com.tortavo.huafen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.tortavo.huafen.MyApplication;

import java.io.File;
import java.util.List;

public class AppUtils {
    /**
     * Package names of third-party apps, passed to the launch, install-check and market helpers
     * below.
     */
    public static final String PKG_WECHAT = "com.tencent.mm";
    public static final String PKG_ALIPAY = "com.eg.android.AlipayGphone";
    public static final String PKG_QQ = "com.tencent.mobileqq";
    public static final String PKG_QZONE = "com.qzone";
    public static final String PKG_SINA = "com.sina.weibo";
    public static final String PKG_TAOBAO = "com.taobao.taobao";
    public static final String PKG_TMALL = "com.tmall.wireless";
    public static final String PKG_JD = "com.jingdong.app.mall";
    public static final String PKG_PDD = "com.xunmeng.pinduoduo";
    public static final String PKG_FL = "com.fanli.android.apps";
    public static final String PKG_TBLM = "com.alimama.moon";
    public static final String PKG_MY = "com.jf.my";
    public static final String PKG_XHS = "com.xingin.xhs";
    public static final String PKG_GYLM = "com.shangfang.gylm";
    public static final String PKG_VPH = "com.achievo.vipshop";
    public static final String PKG_YJ = "com.imaginer.yunji";
    public static final String PKG_HSH = "com.xiaoshijie.sqb";
    public static final String PKG_SQKB = "com.jzyd.coupon";
    public static final String PKG_SNYG = "com.suning.mobile.ebuy";
    public static final String PKG_MG = "com.xk.span.zutuan";
    public static final String PKG_QMM = "com.android.app.quanmama";
    public static final String PKG_MYBB = "com.mia.miababy";
    public static final String PKG_FXSH = "com.n_add.android";
    public static final String PKG_KL = "com.kaola";
    public static final String PKG_SMZDM ="com.smzdm.client.android";

    /**
     * True for a null list or a list of size zero. Any element, even a null one, makes it false.
     */
    public static boolean isListEmpty(List list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * 是否打开了消息通知，在Android开发中有时需要判断用户是否关闭了APP的消息推送。这时需要引入“NotificationManagerCompat.from(context).areNotificationsEnabled();”方法进行判断
     * 值判断是否允许通知，无法判断通知引导问题
     */
    public static boolean checkOpenMessage(Context context) {
        NotificationManagerCompat notification = NotificationManagerCompat.from(context);
        // Reports only whether the app's notifications are enabled as a whole.
        boolean isOpened = notification.areNotificationsEnabled();
        return isOpened;
    }

    /**
     * 获取指定key的manifest meta-data值（整型、字符串等）
     */
    public static String getAppMetaData(final Context ctx, String key) {
        String metaData = null;
        // The result stays null when the context or key is empty, when the package lookup fails,
        // when the manifest has no meta-data, or when the key is absent.
        if (null == ctx || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (null != packageManager) {
                ApplicationInfo ai = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (null != ai && null != ai.metaData) {
                    metaData = ai.metaData.getString(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaData;
    }


    public static void toApp(String info) {
        try {
            int sign = info.indexOf(":");
            String pkg = info.substring(0, sign);
            String url = info.substring(sign + 1);
            Intent intent = MyApplication.getInstance().getPackageManager().getLaunchIntentForPackage(pkg);
            // A package with a launch entry is opened. Otherwise the url part is viewed instead.
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            } else {
                MyApplication.getInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void toAppByPkg(String pkgName) throws Exception {
        // For a package with no launch intent, intent is null and setFlags throws. The to*App
        // callers rely on that exception to fall back to the market.
        Intent intent = MyApplication.getInstance().getPackageManager().getLaunchIntentForPackage(pkgName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    public static boolean checkAppInstalled(String pkgName) {
        // Starts true and becomes false only if getPackageInfo returns null or throws, e.g.
        // NameNotFoundException for an absent package.
        boolean isExists = true;
        try {
            PackageInfo packageInfo = MyApplication.getInstance().getPackageManager().getPackageInfo(pkgName, 0);
            if (packageInfo == null) {
                isExists = false;
            }
        } catch (Exception e) {
            isExists = false;
        }
        return isExists;
    }

    public static String  checkAppInstalledStatusValue(String pkgName) {
        // Encodes the install check as the string "1" or "0".
        return checkAppInstalled(pkgName)?"1":"0";
    }

    public static String phoneToAddStar(String phone) {
        if(!TextUtils.isEmpty(phone)){
            // Masks the middle four digits of each 11-digit run, so "12345678901" becomes
            // "123****8901". Text without such a run comes back unchanged.
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return phone;
    }

    public static String realNameToAddStar(String realName) {
        if(!TextUtils.isEmpty(realName)&&realName.length()>1){
            // Keeps the first char and adds two stars whatever the length, so "abcd" becomes
            // "a**". Null, empty and one-character names come back unchanged.
            realName = realName.charAt(0)+"**";
        }
        return realName;
    }


    public static void toWeChatApp() {
        try {
            // Any launch failure, including an uninstalled app, opens the store page, and the
            // display name goes into the toast.
            AppUtils.toAppByPkg(PKG_WECHAT);
        } catch (Exception exception) {
            AppUtils.toMarkByPkg(PKG_WECHAT, "微信");
        }
    }

    public static void toAliPayApp() {
        try {
            AppUtils.toAppByPkg(PKG_ALIPAY);
        } catch (Exception exception) {
            AppUtils.toMarkByPkg(PKG_ALIPAY, "支付宝");
        }
    }
    public static void toAliPayApp(String url) {
        try {
            // If no activity handles url, startActivity throws and control falls to the store
            // page.
            toIntent(url);
        } catch (Exception exception) {
            AppUtils.toMarkByPkg(PKG_ALIPAY, "支付宝");
        }
    }

    public static void toIntent(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK is required because the application context, not an Activity, starts this.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        MyApplication.getInstance().startActivity(intent);
    }

    public static void toMarkByPkg(String pkgName) {
        toMarkByPkg(pkgName, null);
    }

    public static void toMarkByPkg(String pkgName, String showName) {
        try {
            if (!TextUtils.isEmpty(showName)) {
                // The toast is shown before the market attempt, so it appears even when a market
                // opens.
                ToastUtils.showToast("请先安装" + showName);
            }
            toIntent("market://details?id=" + pkgName);
        } catch (Exception e) {
            //没有应用市场，通过浏览器打开应用详情页
            try {
                String url = "https://sj.qq.com/myapp/detail.htm?apkName=" + pkgName;
                //这里开启一个浏览器打开指定网址
                toIntent(url);
            } catch (Exception e1) {
                ToastUtils.showToast("请前往应用市场安装" + (TextUtils.isEmpty(showName) ? "" : showName));
            }
        }
    }


    /**
     * 安装apk:支持版本兼容
     */
    public static void installApk(Activity mContext, File apkFilePath) {
        // A null file or activity makes this a no-op.
        if (apkFilePath == null || mContext == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//适配Android7.0以上版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8.0 the user must allow this app to install packages. If that is
                // not allowed, the settings screen opens with request code 1000 and the install
                // stops, so it must be called again after the user returns.
                if (!mContext.getPackageManager().canRequestPackageInstalls()) {
                    ToastUtils.showToast("安装应用需要打开未知来源权限，请去设置中开启权限");
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    mContext.startActivityForResult(intent, 1000);
                    return;
                }
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // From Android 7.0, file URIs cannot be shared with other apps. The installer
            // therefore gets a FileProvider content URI for this authority, plus read permission
            // on it.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(mContext, "com.tortavo.huafen.fileprovider", apkFilePath);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Below 7.0, a plain file URI is accepted.
            intent.setDataAndType(Uri.fromFile(apkFilePath), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }

    }

    public static void installApk(Activity mContext, String apkFilePath) {
        installApk(mContext, new File(apkFilePath));
    }

    /**
     * 拔打电话
     */
    public static void jumpToTel(Activity activity, String phone) {
        if (TextUtils.isEmpty(phone)) return;
        try {
            // ACTION_DIAL only fills in the dialer and does not place the call itself.
            Intent intents = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intents.setData(data);
            activity.startActivity(intents);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static boolean checkApp(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) return false;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages uninstalled with their data kept.
            // This lookup can therefore succeed where checkAppInstalled, which passes flag 0,
            // fails.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 根据自定义scheme跳转到三方APP
     * @param data scheme地址
     */
    public static void toSchemeUrl(String data) throws Exception {
        // Unlike toApp, any failure is thrown to the caller.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }


}
