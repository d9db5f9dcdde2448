/*
 * Lazily held singleton for two server calls. toActivityUrl exchanges a share parameter for an
 * activity URL and opens it in WebViewActivity. A loading dialog is shown while it waits, but only
 * when the caller is a BaseHsActivity. getCurrentTime records the offset between server and device
 * clocks on the application object. Both calls pass through RxUtils for threading and result
 * unwrapping.
 */
package com.tortavo.huafen.common;

import android.content.Context;

import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.bean.CurrentTimeBean;
import com.tortavo.huafen.bean.ShopActivityUrlBean;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.HsApi;
import com.tortavo.huafen.http.api.TimeApi;
import com.tortavo.huafen.ui.WebViewActivity;
import com.tortavo.huafen.ui.base.BaseHsActivity;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.utils.encode.AESUtils;

import io.reactivex.subscribers.ResourceSubscriber;

import java.util.HashMap;

public class SystemDataManager {

    public static SystemDataManager getInstance() {
        return SystemDataManager.Instance.instance;
    }

    /**
     * Holder idiom: the instance is created when getInstance first loads this class, and class
     * initialization makes that thread-safe.
     */
    private static class Instance {
        private static final SystemDataManager instance = new SystemDataManager();
    }

    private SystemDataManager() {
    }

    //通过跳转参数获取相关活动地址
    public void toActivityUrl(final Context mContext, final String shareParam) {
        // Other Context types get no dialog, and each later dismiss call is guarded by the same
        // check.
        if (mContext instanceof BaseHsActivity) {
            ((BaseHsActivity) mContext).showLoadingDialog();
        }
        HashMap<String, Object> params = new HashMap<>();
        // The single parameter is wrapped by AESUtils.getParams before sending. The response is
        // decoded into ShopActivityUrlBean by handleResultByAes.
        params.put("shareParam", shareParam);
        HsApi.getInstance().getActvityUrl(AESUtils.getParams(params)).compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.<ShopActivityUrlBean>handleResultByAes(ShopActivityUrlBean.class))
                .subscribe(new ResourceSubscriber<ShopActivityUrlBean>() {
                    @Override
                    public void onNext(ShopActivityUrlBean bean) {
                        // The dialog is dismissed on every terminal path (onNext, onError,
                        // onComplete), so it does not stay up.
                        if (mContext instanceof BaseHsActivity) {
                            ((BaseHsActivity) mContext).dismissLoadingDialog();
                        }
                        if (bean != null) {
                            // The page opens with the application context rather than mContext.
                            WebViewActivity.loadingUrl(MyApplication.getInstance(), bean.getUrl());
                        } else {
                            // A null bean shows this toast; network or decode errors go to
                            // onError, which only closes the dialog.
                            ToastUtils.showToast("获取跳转参数失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mContext instanceof BaseHsActivity) {
                            ((BaseHsActivity) mContext).dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mContext instanceof BaseHsActivity) {
                            ((BaseHsActivity) mContext).dismissLoadingDialog();
                        }
                    }
                });
    }

    /**
     * Fire-and-forget sync of the app clock with the server.
     */
    public void getCurrentTime() {
        TimeApi.getInstance().getCurrentTime()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.<CurrentTimeBean>handleResult())
                .subscribe(new ResourceSubscriber<CurrentTimeBean>() {
                    @Override
                    public void onNext(CurrentTimeBean currentTimeBean) {
                        if (currentTimeBean != null) {
                            // Stores server time minus device time. If the server says 1000500 and
                            // the device 1000000, the stored diff is 500, and adding it to device
                            // time gives the server estimate.
                            MyApplication.getInstance().setCurrTimeDiff(currentTimeBean.getTime() - System.currentTimeMillis());
                        }
                    }

                    // On failure, the previously stored difference is left unchanged.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
