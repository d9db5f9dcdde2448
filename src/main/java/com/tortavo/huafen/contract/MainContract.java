/*
 * Pairs the main screen presenter, which fetches user info and checks for a version update, with a
 * view that has one setter for each result.
 */
package com.tortavo.huafen.contract;

import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseUiView;
import com.tortavo.huafen.bean.AppVersionBean;
import com.tortavo.huafen.bean.UserInfoBean;

public interface MainContract {
    interface Presenter extends BasePresenter<View>{
        void getUserInfo();
        void getVersionUpdate();
    }
    interface View extends BaseUiView{
        void setUserInfo(UserInfoBean userInfoBean);
        void setNewVersion(AppVersionBean appVersionBean);
    }
}
