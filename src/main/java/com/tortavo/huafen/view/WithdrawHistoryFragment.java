/*
 * A fragment that lists withdrawal records in a RefreshDataLayout with pull-to-refresh and
 * load-more paging. Both gestures set isRefresh and call getHttpData, which resets page to 1 on
 * refresh and asks WithdrawHistoryPresenter for that page. The presenter answers through
 * showWithdrawHistoryDetail or onDataComplete; these replace or append the adapter's rows and
 * refresh the layout.
 */
package com.tortavo.huafen.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.adapter.WithdrawRecordAdapter;
import com.tortavo.huafen.bean.RecordBean;
import com.tortavo.huafen.contract.MineContract;
import com.tortavo.huafen.presenter.WithdrawHistoryPresenter;
import com.tortavo.huafen.ui.base.BasePresenterFragment;
import com.tortavo.huafen.view.refresh.RefreshDataLayout;

import java.util.List;

/**
 * 提现历史明细
 */
public class WithdrawHistoryFragment extends BasePresenterFragment<WithdrawHistoryPresenter> implements MineContract.WithdrawHistoryView {
    @BindView(R.id.content_rdl)
    RefreshDataLayout contentRdl;

    private WithdrawRecordAdapter adapter;

    private int page = 1;
    private boolean isRefresh = true;

    public static WithdrawHistoryFragment newInstance() {
        Bundle args = new Bundle();
        WithdrawHistoryFragment fragment = new WithdrawHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_refresh_data;
    }

    @Override
    protected void initView() {
        // The presenter must be set before the first getHttpData call below, which uses
        // mPresenter.
        setPresenter(new WithdrawHistoryPresenter());
        contentRdl.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WithdrawRecordAdapter();
        contentRdl.setFailInfo("暂无提现记录");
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
        getHttpData();
    }

    private void getHttpData() {
        if (isRefresh) {
            // Load-more keeps page as is, since the previous response already advanced it.
            page = 1;
        }
        mPresenter.getWithdrawHistoryDetail(page);
    }

    @Override
    public void onDataComplete() {
        // On a refresh, existing rows are dropped; on load-more they stay.
        if (isRefresh && adapter.getDataList() != null && adapter.getDataList().size() > 0)
            adapter.getDataList().clear();
        contentRdl.notifyRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showWithdrawHistoryDetail(List<RecordBean> list) {
        if (list != null) {
            if (page == 1) {
                adapter.setDataList(list);
            } else {
                adapter.addDataList(list);
            }
            // Fewer than 20 rows marks the end. For example, page 1 with 20 rows leaves more to
            // load and moves page to 2; page 2 with 7 rows sets the over flag and moves page to 3.
            contentRdl.setOverFlag(list.size() < 20);
        } else if (page == 1 && adapter.getDataList() != null) {
            adapter.getDataList().clear();
        }
        // page advances even when the list is null.
        page++;
        contentRdl.notifyRefresh();
        adapter.notifyDataSetChanged();
    }
}
