/*
 * Pairs a presenter that sends a device and token for binding with a view that is told, by a flag
 * and a message, whether the binding succeeded.
 */
package com.tortavo.huafen.contract;

import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseUiView;

public interface TbAuthContract {
    interface BaseTbAuthPresenter extends BasePresenter<BaseTbAuthView>{
        void sendAuthBinding(String device,String token);
    }

    interface BaseTbAuthView extends BaseUiView{
        void setAuthBindingCallback(boolean isOk,String msg);
    }
}
