/*
 * A paged, pull-to-refresh order list for one order type. Refresh resets to page 1 and load-more
 * advances the page, each asking the presenter for that page. setOrderList replaces or appends the
 * rows, marks the end when a page has fewer than 10 orders, and rolls the page back when a later
 * page brings nothing. With a null order type, no adapter is set, no refresh starts and no request
 * is made.
 */
package com.tortavo.huafen.view.home;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortavo.huafen.adapter.OrderRvAdapter;
import com.tortavo.huafen.bean.OrderListBean;
import com.tortavo.huafen.bean.OrderTypeBean;
import com.tortavo.huafen.contract.OrderContract;
import com.tortavo.huafen.presenter.OrderListPresenter;
import com.tortavo.huafen.view.base.BaseFrameLayout;
import com.tortavo.huafen.view.refresh.RefreshDataLayout;

public class OrderListView extends BaseFrameLayout<OrderListPresenter> implements OrderContract.BaseListView {
    /**
     * The order type sent with every request; null disables loading.
     */
    private final OrderTypeBean currBean;
    private RefreshDataLayout contentRdl;
    private OrderRvAdapter adapter;

    public OrderListView(@NonNull Context context, OrderTypeBean currBean) {
        super(context);
        this.currBean = currBean;
        // initData runs after currBean is assigned, because it does nothing while currBean is
        // null.
        initData();
    }

    @Override
    protected void initView() {
        setBackgroundColor(Color.TRANSPARENT);

        contentRdl = new RefreshDataLayout(getContext());
        contentRdl.setBackgroundColor(Color.TRANSPARENT);
        contentRdl.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRdl.setOnDataListener(new RefreshDataLayout.OnDataListener() {
            @Override
            public void refreshData() {
                if (currBean != null) {
                    // A refresh always restarts from page 1, so setOrderList replaces the list
                    // instead of appending.
                    pageno = 1;
                    mPresenter.getOrderList(currBean, pageno);
                }
            }

            @Override
            public void loadMoreData() {
                if (currBean != null) {
                    // The page is raised before the request; setOrderList lowers it again if the
                    // page comes back empty.
                    pageno++;
                    mPresenter.getOrderList(currBean, pageno);
                }
            }
        });
        addView(contentRdl);
        // The presenter is set after the listener is in place; both refresh paths call mPresenter.
        setPresenter(new OrderListPresenter());
    }

    @Override
    protected void initData() {
        if (currBean != null) {
            adapter = new OrderRvAdapter();
            contentRdl.setAdapter(adapter);
            // Starting a refresh triggers refreshData, which loads page 1.
            contentRdl.startRefresh();
        }
    }

    @Override
    public void showError(int errCode, String errMsg) {
        super.showError(errCode, errMsg);
        // Passing the message ends the refresh state and lets the list show the error.
        contentRdl.notifyRefresh(errMsg);
    }

    /**
     * Page counter shared by the two listener callbacks and setOrderList; it tells setOrderList
     * whether to replace or append.
     */
    private int pageno = 1;

    @Override
    public void setOrderList(OrderListBean data) {
        if (data != null && data.getOrders() != null) {
            // For example, after a pull-to-refresh, page 1 replaces all rows, while page 3 from
            // load-more is appended.
            if (pageno == 1) {
                adapter.setDataList(data.getOrders());
            } else {
                adapter.addDataList(data.getOrders());
            }
            adapter.setOrderType(data.getTypeBean());
            // fewer than a full page of 10 means there is nothing more to load
            contentRdl.setOverFlag(data.getOrders().size() < 10);
        } else if (pageno > 1) {
            // A failed later page is asked for again by the next load-more.
            pageno--;
        }
        // Called on every outcome, so the refresh or load-more state always ends.
        contentRdl.notifyRefresh();
    }
}
