/*
 * A test screen that opens whatever text is in the keyword box as a web page in WebViewActivity.
 * The load is triggered by the keyboard's search action or the search button. It fulfils the
 * search view contract, but its search-result callback does nothing.
 */
package com.tortavo.huafen.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.HomeShopListBean;
import com.tortavo.huafen.contract.SearchContract;
import com.tortavo.huafen.presenter.SearchPresenter;
import com.tortavo.huafen.ui.base.BasePresenterActivity;
import com.tortavo.huafen.utils.ToUtils;

public class TestH5Activity extends BasePresenterActivity<SearchPresenter> implements SearchContract.BaseSearchView {

    @BindView(R.id.keyword_et)
    EditText keywordEt;


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TestH5Activity.class);
        ToUtils.startActivity(context, intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_h5;
    }


    @Override
    public void initView() {
        super.initView();
        // Returning false leaves the editor's own handling of the action in place after the search
        // starts.
        keywordEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                toSearch();
            }
            return false;
        });
    }

    @Override
    public void initData() {
        super.initData();

    }

    @OnClick({R.id.back_iv, R.id.search_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_tv:
                toSearch();
                break;
        }
    }

    private void toSearch() {
        // The raw text is passed on unchecked, so empty input is forwarded as an empty string.
        WebViewActivity.loadingUrl(this,keywordEt.getText().toString());
    }


    @Override
    public void setSearchResultData(HomeShopListBean shopListBean) {


    }


}
