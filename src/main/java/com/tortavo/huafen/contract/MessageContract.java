/*
 * Pairs a message list presenter with its view. getMessageTypeList pages by msgType with isLast
 * and lastContentId rather than a page number, and setAllMessageRead's outcome returns as a raw
 * NoDataResponse through setAllMessageCallBack.
 */
package com.tortavo.huafen.contract;

import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseUiView;
import com.tortavo.huafen.bean.MessageTypeBean;
import com.tortavo.huafen.http.NoDataResponse;

public interface MessageContract {
    interface  MessageTypeListPresenter extends BasePresenter<MessageTypeListView>{
        void getMessageTypeList(String msgType,boolean isLast,long lastContentId);
        void setAllMessageRead(String msgType);
    }

    interface MessageTypeListView extends BaseUiView{
        void setMessageTypeList(MessageTypeBean messageTypeListBean);
        void setAllMessageCallBack(NoDataResponse noDataResponse);
    }
}
