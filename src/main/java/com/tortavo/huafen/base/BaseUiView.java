/*
 * Extends BaseView with toast, loading-dialog and data-complete callbacks.
 */
package com.tortavo.huafen.base;

public interface BaseUiView extends BaseView{

    void showToast(String message);

    void showLoadingDialog();

    void dismissLoadingDialog();

    /**
     * 属于中间值
     */
    void onDataComplete();
}
