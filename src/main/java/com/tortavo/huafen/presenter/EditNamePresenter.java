/*
 * Sends a new nickname to MineApi and reports the outcome to the view as a success flag, a message
 * and the name. A loading dialog covers the request. No result transformer is applied, so the
 * NoDataResponse reaches onSuccess as returned, and its isSuccess flag decides the result.
 */
package com.tortavo.huafen.presenter;

import com.tortavo.huafen.contract.LoginContract;
import com.tortavo.huafen.http.CommonSubscribe;
import com.tortavo.huafen.http.NoDataResponse;
import com.tortavo.huafen.http.RxPresenter;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.MineApi;
import com.tortavo.huafen.utils.encode.AESUtils;

import java.util.HashMap;

public class EditNamePresenter extends RxPresenter<LoginContract.EditNameView> implements LoginContract.EditNamePresenter  {

    @Override
    public void updateNickName(String nickName) {
        mView.showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("nickName", nickName);
        addSubscribe(MineApi.getInstance().updateNickName(AESUtils.getParams(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscribe<NoDataResponse>(mView) {

                    @Override
                    public void onSuccess(NoDataResponse noDataResponse) {
                        // A null response counts as failure, with the fixed failure message and an
                        // empty name. Otherwise the server's flag and message pass through
                        // together with the requested nickName.
                        if(noDataResponse != null)
                            mView.updateNickNameStatus(noDataResponse.isSuccess(), noDataResponse.getMsg(), nickName);
                        else
                            mView.updateNickNameStatus(false, "修改昵称失败", "");
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors skip super.onError and report the same fixed failure as a null
                        // response. The dialog is closed in every branch.
                        mView.updateNickNameStatus(false, "修改昵称失败", "");
                        mView.dismissLoadingDialog();
                    }
                }));
    }
}
