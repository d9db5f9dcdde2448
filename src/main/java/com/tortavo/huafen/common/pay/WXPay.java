/*
 * Builds a WeChat payment request from seven caller-supplied strings and, when pay is called,
 * sends it through the WeChat SDK only if the installed WeChat supports payment; otherwise it
 * shows a toast and sends nothing.
 */
package com.tortavo.huafen.common.pay;

import android.app.Activity;

import com.tortavo.huafen.Constant;
import com.tortavo.huafen.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */

public class WXPay implements IPay {
    private static final String TAG = "WXPay";
    IWXAPI api;
    Activity mContext;
    PayReq mPayReq;

    public WXPay(Activity context, String... datas) {
        mContext = context;
        api = WXAPIFactory.createWXAPI(context, Constant.getWXPayId());
        // Exactly seven values are required, in this order: appId, partnerId, prepayId, package,
        // nonce, timestamp, sign; any other count throws, though the SDK handle above is already
        // created by then.
        if (datas == null || datas.length != 7) {
            throw new IllegalArgumentException("参数错误");
        }
        mPayReq = new PayReq();
        mPayReq.appId = datas[0];
        mPayReq.partnerId = datas[1];
        mPayReq.prepayId = datas[2];
        mPayReq.packageValue = datas[3];
        mPayReq.nonceStr = datas[4];
        mPayReq.timeStamp = datas[5];
        mPayReq.sign = datas[6];
    }


    @Override
    public void pay() {
        // Minimum WeChat API level that supports payment
        if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            ToastUtils.showToast("非常抱歉，您未安装微信或当前微信版本不支持微信支付");
            return;
        }
        api.sendReq(mPayReq);
    }
}
