/*
 * Presenter contract: bind a BaseView-typed view, later unbind it.
 */
package com.tortavo.huafen.base;

public interface BasePresenter<V extends BaseView> {


    /**
     *  提取出来的绑定和解绑方法
     */
    void attachView(V view);
    void detachView();

}
