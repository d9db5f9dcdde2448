/*
 * Gathers the H5 page addresses, each built once from a shared host prefix, and the local storage
 * paths. The API host is looked up on every call instead of being fixed.
 */
package com.tortavo.huafen;

import android.os.Environment;

import com.tortavo.huafen.utils.DataConfigManager;

/**
 * 全局常量：服务器地址、H5页面地址和本地文件目录
 */
public class Constant {

    private static final String H5_HOST = "https://h5.app.example/page/new/dist/module/";

    public static final String FANS_URL = H5_HOST + "fans.html";
    public static final String EARN_DETAIL_URL = H5_HOST + "earnDetail.html";
    public static final String ABOUT_WE_URL = H5_HOST + "html5Modules.html?id=2990";
    public static final String SERVICE_URL = H5_HOST + "service.html";
    public static final String CREATE_GROUP_CODE_URL = H5_HOST + "groupCode.html";
    public static final String AGENCY_TO_INVITE_LEAD = H5_HOST + "invite.html?type=1";
    public static final String LEAD_TO_INVITE_FANS = H5_HOST + "invite.html?type=2";
    public static final String LEAD_TO_INVITE_LEAD = H5_HOST + "invite.html?type=3";

    //app的本地文件目录，下载的安装包和保存的图片放在这里
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/huafen/";
    /**
     * Resolved at class load, like ROOT_PATH, from the external storage directory.
     */
    public static final String DOWNLOAD_FILE_PATH = ROOT_PATH + "download/";

    /**
     * Delegates on every call, so a host changed in DataConfigManager is seen on the next call.
     */
    public static String getBaseHost() {
        return DataConfigManager.getInstanse().getBaseHost();
    }

    /**
     * ROOT_PATH already ends with a slash, so a name like "a.jpg" ends up directly under the app
     * folder.
     */
    public static String getImgPathByName(String name) {
        return ROOT_PATH + name;
    }

    public static String getWXPayId() {
        return "YOUR_WECHAT_APP_ID";
    }
}
