/*
 * Shows a paged list of earnings details in a RefreshDataLayout. Pull-to-refresh resets to page 1,
 * load-more keeps the next page, and both ask EarnDetailPresenter for that page. showEarnDetail is
 * the presenter's callback: it copies each month's total onto that month's orders, replaces or
 * appends the adapter data depending on the page, and advances the page counter for the next
 * request.
 */
package com.tortavo.huafen.view;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.adapter.EarnDetailRvAdapter;
import com.tortavo.huafen.bean.EarnDetailBean;
import com.tortavo.huafen.contract.MineContract;
import com.tortavo.huafen.presenter.EarnDetailPresenter;
import com.tortavo.huafen.ui.base.BasePresenterFragment;
import com.tortavo.huafen.view.refresh.RefreshDataLayout;

public class EarnDetailFragment extends BasePresenterFragment<EarnDetailPresenter> implements MineContract.EarnDetailView {

    @BindView(R.id.content_rdl)
    RefreshDataLayout contentRdl;

    private EarnDetailRvAdapter adapter;

    /**
     * Next page to request. It is reset to 1 on refresh and incremented after every response.
     */
    private int page = 1;
    /**
     * Always sent as the empty string; nothing here changes it.
     */
    private String time = "";
    private boolean isRefresh = true;

    public static EarnDetailFragment newInstance() {

        Bundle args = new Bundle();
        EarnDetailFragment fragment = new EarnDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_refresh_data;
    }

    @Override
    protected void initView() {
        // The presenter must be set before getHttpData, at the end of this method, uses
        // mPresenter.
        setPresenter(new EarnDetailPresenter());
        contentRdl.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EarnDetailRvAdapter();
        contentRdl.setFailInfo("暂无收益明细");
        contentRdl.setAdapter(adapter);
        contentRdl.setOnDataListener(new RefreshDataLayout.OnDataListener() {
            @Override
            public void refreshData() {
                isRefresh = true;
                getHttpData();
            }

            @Override
            public void loadMoreData() {
                isRefresh = false;
                getHttpData();
            }
        });

        // Initial load; isRefresh is still true, so page 1 is requested.
        getHttpData();
    }

    private void getHttpData() {
        if (isRefresh) {
            page = 1;
        }
        mPresenter.getEarnDetail(page, time);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showEarnDetail(EarnDetailBean earnDetailBean) {
        if (earnDetailBean != null && earnDetailBean.getOrders() != null && earnDetailBean.getAmounts() != null) {
            // Compares each order's bill date with every amount date. If several amounts share a
            // date, the last one wins.
            for (int i = 0; i < earnDetailBean.getOrders().size(); i++) {
                for (int j = 0; j < earnDetailBean.getAmounts().size(); j++) {
                    if (earnDetailBean.getOrders().get(i).getBillDate().equals(earnDetailBean.getAmounts().get(j).getDate())) {
                        earnDetailBean.getOrders().get(i).setMonthAmount(earnDetailBean.getAmounts().get(j).getAmount());
                    }
                }
            }
            if (page == 1) {
                adapter.setDataList(earnDetailBean.getOrders());
            } else {
                adapter.addDataList(earnDetailBean.getOrders());
            }
            // A page with fewer than 20 items sets the over flag, as with 15 orders; a full page
            // of 20 leaves it false.
            contentRdl.setOverFlag(earnDetailBean.getOrders().size() < 20);
        } else if (page == 1 && adapter.getDataList() != null) {
            adapter.getDataList().clear();
        }
        // Runs even for an empty response, so the next load-more asks for the page after it.
        page++;
        contentRdl.notifyRefresh();
        adapter.notifyDataSetChanged();
    }
}
