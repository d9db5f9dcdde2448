/*
 * Groups the home screen contracts. The main pair fetches banners, a paged shop list keyed on a
 * BDLocBean, agent messages and invite data, and each result goes to a matching setter on View.
 * Two smaller pairs cover the splash ad, which declares no methods on either side, and the version
 * check, whose view extends BaseView.
 */
package com.tortavo.huafen.contract;

import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseUiView;
import com.tortavo.huafen.base.BaseView;
import com.tortavo.huafen.bean.AppVersionBean;
import com.tortavo.huafen.bean.BDLocBean;
import com.tortavo.huafen.bean.BannerListBean;
import com.tortavo.huafen.bean.HomeAgentInviteBean;
import com.tortavo.huafen.bean.HomeAgentMsgBean;
import com.tortavo.huafen.bean.HomeShopListBean;

public interface HomeContract {
    interface Presenter extends BasePresenter<View>{
        void getBannerData();
        /**
         * pageNo is passed through as given; the interface sets no start value or bounds, so
         * callers and implementations must agree on them.
         */
        void getShopListData(BDLocBean locBean,int pageNo);
        //订单消息
        void getAgentMsg();
        //邀请信息
        void getAgentInviteData();
    }

    interface View extends BaseUiView{
        void setBannerData(BannerListBean bannerListBean);
        void setShopListData(HomeShopListBean homeShopListBean);
        void setAgentMsg(HomeAgentMsgBean homeAgentMsgBean);
        void setAgentInviteData(HomeAgentInviteBean homeAgentInviteBean);
    }

    //启动页广告
    interface SplashAdPresenter extends BasePresenter<SplashAdView>{

    }

    interface SplashAdView extends BaseView{

    }

    //新版本提示
    interface AppVersionPresenter extends BasePresenter<AppVersionView>{
        void getAppVersion();
    }

    interface AppVersionView extends BaseView{
        void setAppVersionView(AppVersionBean appVersionBean);
    }

}
