/*
 * Base RxJava subscriber that turns stream events into view callbacks. onNext sends a
 * NoDataResponse whose isSuccess is false into onError as an HsApiException carrying its status
 * and message; any other item goes to the subclass's onSuccess. onError and onComplete both
 * dismiss the loading dialog when the view is a BaseUiView. onError then shows either the fixed
 * message given to the constructor or a message chosen from the error type and status.
 */
package com.tortavo.huafen.http;

import android.text.TextUtils;

import com.tortavo.huafen.base.BaseUiView;
import com.tortavo.huafen.base.BaseView;
import com.tortavo.huafen.common.SystemDataManager;
import com.tortavo.huafen.utils.HsLogUtils;

import io.reactivex.subscribers.ResourceSubscriber;

import retrofit2.HttpException;

public abstract class CommonSubscribe<T> extends ResourceSubscriber<T> {
    private final BaseView mView;
    private String mErrorMsg;

    protected CommonSubscribe(BaseView view){
        mView = view;
    }

    protected CommonSubscribe(BaseView view,String errorMsg){
        mView = view;
        mErrorMsg = errorMsg;
    }

    @Override
    public void onNext(T t) {
        // Only NoDataResponse items are checked; items of other types reach onSuccess unchecked.
        if(t instanceof NoDataResponse){
            NoDataResponse response = (NoDataResponse)t;
            if(!response.isSuccess()){
                onError(new HsApiException(response.getStatus(),response.getMsg()));
                return;
            }
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // With no view, the error is only logged and no dialog is dismissed.
        if(mView==null){
            HsLogUtils.auto("onError >>> null");
            return;
        }
        if(mView instanceof BaseUiView){
            HsLogUtils.auto("onError >>> BaseUiView");
            ((BaseUiView)mView).dismissLoadingDialog();
        }
        // A non-empty custom message overrides every status, so status 50001 with a custom message
        // shows that message and does not go to login.
        if(mErrorMsg!=null && !TextUtils.isEmpty(mErrorMsg)){
            HsLogUtils.auto("onError >>> mErrorMsg");
            mView.showError(0,mErrorMsg);
        }else {
            if (e instanceof HsApiException) {
                HsApiException he = (HsApiException)e;
                HsLogUtils.auto("onError >>> he.getStatus()");
                if(he.getStatus()== 50001){//需重新登录
                    mView.skipLogin();
                }else if(he.getStatus()== 508){//重新获取当前时间
                    // Status 508 triggers a time refresh and shows no error to the user.
                    SystemDataManager.getInstance().getCurrentTime();
                }else if(he.getStatus()== 1009){//账号被冻结
                    mView.skipLogin();
                    mView.showError(1009,"该账号已冻结！");
                }else {
                    mView.showError(he.getStatus(), he.getMessage());
                }
            } else if (e instanceof HttpException) {
                mView.showError(1, "网络异常，请刷新");
            } else {
                mView.showError(-1, "网络异常，请刷新！");
            }
        }
    }

    @Override
    public void onComplete() {
        if (mView instanceof BaseUiView)
            ((BaseUiView) mView).dismissLoadingDialog();

    }

    public abstract void onSuccess(T t);
}
