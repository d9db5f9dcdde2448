/*
 * Declares two presenter and view pairs: one fetches user info for a view that takes a
 * UserInfoBean, and one handles the application form, which loads several beans and submits the
 * form. Each presenter is typed on its own view through BasePresenter, and its methods return
 * void, so results reach the screen only through the view's methods.
 */
package com.tortavo.huafen.contract;

import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseUiView;
import com.tortavo.huafen.bean.ObsConfigBean;
import com.tortavo.huafen.bean.SyncShopInfoBean;
import com.tortavo.huafen.bean.UserApplyInfoBean;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.bean.WxInfoBean;

public interface EarnContract {
    interface BaseEarnPresenter extends BasePresenter<BaseEarnView>{
        void getUserInfo();
    }

    interface BaseEarnView extends BaseUiView{
        void setUserInfo(UserInfoBean userInfoBean);
    }

    /**
     * 资料填写
     */
    interface BaseApplyPresenter extends BasePresenter<BaseApplyView>{
        //获取微信号
        void getWxNo();
        //获取认证信息
        void getApplyInfo();
        //获取绑定状态
        void getSyncShopInfo();
        //获取obs秘钥
        void getObsConfig();
        //发送认证信息
        void sendApplyInfo(String name,String contactMobile,String storeName,String storeAddress,String longitude,String latitude,String businessLicense);
    }

    /**
     * Has one setter for each of the four loading calls in BaseApplyPresenter, matched by bean
     * type, plus onApplyInfoBack for the sendApplyInfo submission.
     */
    interface BaseApplyView extends BaseUiView{
        void setWxNo(WxInfoBean wxInfoBean);
        void setApplyInfo(UserApplyInfoBean userApplyInfoBean);
        void setSyncShopInfo(SyncShopInfoBean syncShopInfoBean);
        void setObsConfig(ObsConfigBean obsConfigBean);
        void onApplyInfoBack(boolean isCommit);
    }

}
