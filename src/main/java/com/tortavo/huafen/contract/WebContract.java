/*
 * Declares an empty presenter and view pair; both inherit only what BasePresenter and BaseUiView
 * define.
 */
package com.tortavo.huafen.contract;

import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseUiView;

public interface WebContract {
    interface BaseWebPresenter extends BasePresenter<BaseWebView>{

    }
    interface BaseWebView extends BaseUiView{

    }
}
