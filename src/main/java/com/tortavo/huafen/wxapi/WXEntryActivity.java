/*
 * Starts WeChat OpenSDK login and receives its callback, turning every outcome into a WxLoginEvent
 * on RxBus. loginWeixin sends an authorization request through an IWXAPI made by initWeiXin. When
 * this activity opens, it hands its intent to MyApplication.sApi so the SDK calls onReq or onResp.
 * Every path ends by finishing the activity.
 */
package com.tortavo.huafen.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.common.WxLoginEvent;
import com.tortavo.huafen.common.event.RxBus;

/**
 * 微信回调页：微信把授权结果交给这里，登录结果以WxLoginEvent发出，失败时code为空
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static IWXAPI initWeiXin(Context context, String appId) {
        // The third argument turns on the SDK's signature check, and registerApp ties the app id
        // to this api before any request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        return api;
    }

    public static void loginWeixin(Context context, IWXAPI api) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = context.getPackageName();
        // A missing api or a rejected send posts an empty code at once, so the waiting screen
        // learns of the failure without any callback.
        if (api == null || !api.sendReq(req)) {
            RxBus.get().post(new WxLoginEvent(""));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the latest callback when this instance is
        // reused.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (MyApplication.sApi == null || !MyApplication.sApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String code = "";
        // Only a successful auth response carries a code; any other response, including ones that
        // are not auth responses, posts an empty code.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            code = ((SendAuth.Resp) baseResp).code;
        }
        RxBus.get().post(new WxLoginEvent(code));
        finish();
    }
}
