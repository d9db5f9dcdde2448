/*
 * Pairs a presenter that requests index types for a string id with a view that receives them as a
 * List of IndexTypeBean.
 */
package com.tortavo.huafen.contract;

import com.tortavo.huafen.base.BasePresenter;
import com.tortavo.huafen.base.BaseUiView;
import com.tortavo.huafen.bean.IndexTypeBean;

import java.util.List;

public interface IndexTypeContract {
    interface Presenter extends BasePresenter<View> {
        void getIndexType(String id);
    }

    interface View extends BaseUiView {
        void showIndexType(List<IndexTypeBean> indexTypeBeanList);
    }
}
