/*
 * Pairs a detail presenter with a view that takes a MessageDetailListBean. The presenter's query
 * arrives as an untyped Map of String to Object, so the caller sets its keys.
 */
package com.tortavo.huafen.contract;

import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseUiView;
import com.tortavo.huafen.bean.MessageDetailListBean;

import java.util.Map;

public interface MessageDetailContract {
    interface  MessageDetailoPresenter extends BasePresenter<MessageDetailListView>{
        void getDetailMessageList(Map<String, Object> map);
    }
    interface MessageDetailListView extends BaseUiView{
        void setDetailMessageList(MessageDetailListBean messageDetailListBean);
    }
}
