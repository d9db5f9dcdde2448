/*
 * Holds the contracts for the user's own screens: profile with income and a group code flag,
 * withdrawal, income detail and withdrawal history. The withdrawal pair is the largest. Its
 * presenter covers income, Alipay parameters, binding and unbinding, sending and checking an SMS
 * code, and the withdrawal request, and each has a matching view callback. Each presenter returns
 * void and reaches the UI only through its paired view.
 */
package com.tortavo.huafen.contract;

import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseUiView;
import com.tortavo.huafen.bean.AlipayBindStatusBean;
import com.tortavo.huafen.bean.AlipayInfoBean;
import com.tortavo.huafen.bean.AlipayParamsBean;
import com.tortavo.huafen.bean.EarnDetailBean;
import com.tortavo.huafen.bean.MyEarnBean;
import com.tortavo.huafen.bean.RecordBean;
import com.tortavo.huafen.bean.UserInfoBean;

import java.util.List;

public interface MineContract {
    interface Presenter extends BasePresenter<View>{
        void getUserInfo();
        void getUserEarn();
        void getGroupCodeStatus();
    }
    interface View extends BaseUiView{
        void setUserInfo(UserInfoBean userInfoBean);
        void setUserIncome(MyEarnBean myEarnBean);
        /**
         * Receives a plain boolean rather than a bean for the getGroupCodeStatus request.
         */
        void setGroupCodeStatus(boolean isShow);
    }

    /**
     * 我的收入
     */
    interface  WithdrawPresenter extends BasePresenter<WithdrawView>{
        //获取收入
        void getUserEarn();
        //获取支付宝参数
        void getAlipayParams();
        //获取验证码
        void getSmsCode(String phone,String captcha);
        //检查验证码
        void verifyBySmsCode(String smsCode);
        //获取支付宝绑定状态
        void getAlipayBindStatus();
        //绑定支付宝
        void bindAlipay(String payParam);
        //解绑支付宝
        void unBindAlipay();
        //申请
        void withdrawHandle(double cash);

    }
    /**
     * Most callbacks here carry a status flag and a message instead of a bean. smsCodeCallBack
     * also passes a responseCode, as setSmsStatusBack does in LoginContract.
     */
    interface WithdrawView extends BaseUiView{
        void setUserIncome(MyEarnBean myEarnBean);
        void setAlipayParams(AlipayParamsBean alipayParamsBean);
        void setAlipayStatus(AlipayBindStatusBean alipayBindStatusBean);
        void smsCodeCallBack(boolean status,String msg,int responseCode);
        void verifyBySmsCodeCallBack(boolean status,String msg);
        void bindAlipayCallBack(AlipayInfoBean alipayInfoBean);
        void unbindAlipayCallBack(boolean status,String msg);
        void withdrawCallBack(boolean status,String msg);
    }
    /**
     * 我的收益
     */
    interface  EarnDetailPresenter extends BasePresenter<EarnDetailView>{
        /**
         * page is an int and time is a string. This interface does not fix their formats.
         */
        void getEarnDetail(int page,String time);
    }

    interface EarnDetailView extends BaseUiView{
        void showEarnDetail(EarnDetailBean earnDetailBeans);
    }

    /**
     * 提现记录
     */
    interface WithdrawHistoryPresenter extends BasePresenter<WithdrawHistoryView>{
        /**
         * Takes only a page number, with no time filter unlike getEarnDetail, and results arrive
         * as a List of RecordBean.
         */
        void getWithdrawHistoryDetail(int page);
    }

    interface WithdrawHistoryView extends BaseUiView{
        void showWithdrawHistoryDetail(List<RecordBean> recordBeanList);
    }



}
