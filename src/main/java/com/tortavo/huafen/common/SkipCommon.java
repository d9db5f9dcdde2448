/*
 * Two navigation helpers: one opens a banner's link in the in-app web page, the other launches a
 * WeChat mini program through the app-wide API object.
 */
package com.tortavo.huafen.common;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.bean.BannerBean;
import com.tortavo.huafen.ui.WebViewActivity;

/**
 * 通用跳转
 */
public class SkipCommon {

    /**
     * 广告/轮播图点击，打开其链接
     */
    public static void toSkipByBanner(BannerBean bean) {
        // Uses the application as the context. getUrl gives "" when the banner has no link.
        WebViewActivity.loadingUrl(MyApplication.getInstance(), bean.getUrl());
    }

    /**
     * 打开微信小程序
     *
     * @param userName 小程序原始id
     * @param path     小程序页面路径
     */
    public static void toWeChatApplets(String userName, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // The release type opens the published version of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // Relies on MyApplication.sApi having been created before this call.
        MyApplication.sApi.sendReq(req);
    }
}
