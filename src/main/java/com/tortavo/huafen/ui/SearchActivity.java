/*
 * Runs a shop search screen that sends the typed keyword and the stored location to the presenter
 * and shows paged results in a refreshable list. The keyboard search key, the search button and
 * pull-to-refresh all reset pageNo to 1 before calling toSearch; load-more raises it by one. The
 * presenter replies in setSearchResultData, which reads that same pageNo to choose between
 * replacing and appending. A page smaller than 10 items marks the list as finished. A keyword
 * starting with "http:" opens a web view instead of searching.
 */
package com.tortavo.huafen.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortavo.huafen.R;
import com.tortavo.huafen.adapter.SearchViewAdapter;
import com.tortavo.huafen.bean.BDLocBean;
import com.tortavo.huafen.bean.HomeShopListBean;
import com.tortavo.huafen.contract.SearchContract;
import com.tortavo.huafen.presenter.SearchPresenter;
import com.tortavo.huafen.ui.base.BasePresenterActivity;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.utils.SoftInputUtils;
import com.tortavo.huafen.utils.ToUtils;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.view.refresh.RefreshDataLayout;

public class SearchActivity extends BasePresenterActivity<SearchPresenter> implements SearchContract.BaseSearchView {
    @BindView(R.id.keyword_et)
    EditText keywordEt;
    @BindView(R.id.content_rv)
    RefreshDataLayout contentRdl;
    /**
     * Stay 0.0 when no shared location bean is available, and are sent to the search as they are.
     */
    private double lat, lng;

    private SearchViewAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Page to request next. It is shared by every search trigger and by the result handler, so it
     * must still hold the requested page when the reply arrives.
     */
    private int pageNo = 1;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        ToUtils.startActivity(context, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        super.initView();
        keywordEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNo = 1;
                toSearch();
            }
            // Returning false lets the editor go on with its own handling of the action after the
            // search starts.
            return false;
        });

        adapter = new SearchViewAdapter();
        layoutManager = new LinearLayoutManager(this);
        contentRdl.setLayoutManager(layoutManager);
        contentRdl.setAdapter(adapter);
        contentRdl.setFailInfo("没有找到这家店，会尽快为亲安排的");
        contentRdl.setOnDataListener(new RefreshDataLayout.OnDataListener() {
            @Override
            public void refreshData() {
                pageNo = 1;
                toSearch();
            }

            @Override
            public void loadMoreData() {
                // Raised before the request. On a failed reply it is lowered again, so the next
                // load-more asks for the same page.
                pageNo++;
                toSearch();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter is created here, so any search must come after initData.
        setPresenter(new SearchPresenter());

        BDLocBean publicLocBean = DataConfigManager.getInstanse().getPublicLocBean();
        if (publicLocBean != null) {
            lat = publicLocBean.getLatitude();
            lng = publicLocBean.getLongitude();
        }
    }

    @OnClick({R.id.back_iv, R.id.search_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_tv:
                pageNo = 1;
                toSearch();
                break;
        }
    }

    private void toSearch() {
        String keyword = keywordEt.getText().toString();
        // An empty keyword stops with a toast and sends no request, leaving pageNo as it was set
        // by the caller.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast("请输入美食名称");
            return;
        }
        // Only the exact "http:" prefix is routed to the web view; any other text is searched as a
        // shop name.
        if (keyword.startsWith("http:")) {
            WebViewActivity.loadingUrl(this, keyword);
            return;
        }
        mPresenter.getSearchResultData(lat, lng, keyword,pageNo);
        SoftInputUtils.hideSoftInput(this);
    }

    @Override
    public void setSearchResultData(HomeShopListBean homeShopListBean) {
        if (homeShopListBean != null && homeShopListBean.hasData()) {
            if (pageNo == 1) {
                adapter.setDataList(homeShopListBean.getActivityMapList());
            } else {
                adapter.addDataList(homeShopListBean.getActivityMapList());
            }
            // A page size of 10 is assumed: 10 items leaves load-more on, while 7 marks the end.
            contentRdl.setOverFlag(homeShopListBean.getActivityMapList().size() < 10);
        } else {
            // An empty first page clears the list. A failed later page (null) is asked for again
            // by the next load-more; an empty later page ends paging.
            if (pageNo == 1) {
                adapter.setDataList(null);
                contentRdl.setOverFlag(true);
            } else {
                pageNo--;
                contentRdl.setOverFlag(homeShopListBean != null);
            }
        }
        // Runs on every reply, including empty and failed ones, so the refresh or load-more
        // spinner always stops.
        contentRdl.notifyRefresh();
    }
}
