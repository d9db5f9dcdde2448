/*
 * Pairs an invite code presenter with its view. A code is fetched for a shopId and returned as an
 * InviteCodeDataBean, or read from a Bitmap, optionally with a local path, and returned as a
 * String.
 */
package com.tortavo.huafen.contract;

import android.graphics.Bitmap;

import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseUiView;
import com.tortavo.huafen.bean.InviteCodeDataBean;

public interface QRContract {
    interface Presenter extends BasePresenter<View>{
        void getInvitecode(String shopId);
        void getInvitecodeByImg(Bitmap bitmap);
        void getInviteCodeByImg(final String localPath, final Bitmap bitmap);
    }

    interface View extends BaseUiView{
        void setInvitecode(InviteCodeDataBean inviteCodeDataBean);
        void setInvitecodeByImg(String inviteCode);
    }
}
