/*
 * Collects the login and account contracts: token login, WeChat login, phone login by SMS code or
 * by password with an image captcha step, settings (exit, avatar upload, getObsConfig), nickname
 * edit, and inviter binding. Each presenter is bound to its own view through BasePresenter and
 * returns void. Outcomes therefore come back only through the view's setters or status callbacks,
 * which mostly carry a UserInfoBean, or a status flag with a message.
 */
package com.tortavo.huafen.contract;

import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseUiView;
import com.tortavo.huafen.bean.ObsConfigBean;
import com.tortavo.huafen.bean.UserInfoBean;

public interface LoginContract {
    interface Presenter extends BasePresenter<View> {
        //极光一键登录
        void toJvVerifyPhoneLogin(String loginToken, String token);
        //微信登录
        void toWxLogin(String code);
    }

    interface View extends BaseUiView {
        void setWxLoginInfo(UserInfoBean userInfoBean);
        void setJvVerifyLoginBack(UserInfoBean userInfoBean);
    }

    interface BasePhoneLoginPresenter extends BasePresenter<BasePhoneLoginView>{
        //获取短信验证码
        void sendSms(String phone, String captcha);
        //获取图片验证码
        void sendImgCode(String phone);
        //手机号登录
        void smsCodeLogin(String phone,String code,String token);
        /**
         * Takes token alongside the credentials, like smsCodeLogin. Both phone logins report
         * through setLoginBack.
         */
        void passwordLogin(String phone,String password,String token);
    }

    interface BasePhoneLoginView extends BaseUiView{
        void setLoginBack(UserInfoBean userInfoBean);
        void setImgCode(String picData);
        /**
         * responseCode is passed together with the status and message of a sendSms request.
         */
        void setSmsStatusBack(boolean status, String msg, int responseCode);
    }

    interface SettingPresenter extends BasePresenter<SettingView> {
        void exitApp();
        void uploadUserAvatar(String avatarUrl);
        void getObsConfig();
    }

    interface SettingView extends BaseUiView{
        void exitAppStatus(boolean status,String msg);
        /**
         * Carries headImg along with the status and message. EditNameView does the same with
         * nickName, so the new value arrives with the outcome.
         */
        void uploadUserAvatarStatus(boolean status,String msg,String headImg);
        void setObsConfig(ObsConfigBean obsConfigBean);
    }

    //修改昵称
    interface EditNamePresenter extends BasePresenter<EditNameView> {
        void updateNickName(String nickName);
    }

    interface EditNameView extends BaseUiView{
        void updateNickNameStatus(boolean status ,String msg,String nickName);
    }

    //绑定上级
    interface BindInviterPresenter extends BasePresenter<BindInviterView>{
        //校验邀请码
        void checkInviter(String inviter);

        /**
         * Unlike checkInviter, this takes the token as well as the inviter code. The two report
         * through separate setters, setInviterMsg and setRegisterStatus, and both of those take a
         * UserInfoBean.
         */
        void registerAndBind(String token,String inviter);
    }

    interface BindInviterView extends BaseUiView{
        void setInviterMsg(UserInfoBean userInfoBean);
        void setRegisterStatus(UserInfoBean userInfoBean);
    }

}
