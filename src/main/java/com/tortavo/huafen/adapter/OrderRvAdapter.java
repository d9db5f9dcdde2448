/*
 * Shows OrderBean rows in a refreshable list. Each OrderViewHolder receives its order, its
 * position and the OrderTypeBean set through setOrderType. The type is only read at bind time, so
 * setting it does not redraw rows already on screen. hasData is true only when the order list has
 * at least one entry.
 */
package com.tortavo.huafen.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.OrderBean;
import com.tortavo.huafen.bean.OrderTypeBean;
import com.tortavo.huafen.view.home.OrderViewHolder;
import com.tortavo.huafen.view.refresh.BaseRefreshRvAdapter;

public class OrderRvAdapter extends BaseRefreshRvAdapter<OrderBean> {

    private OrderTypeBean typeBean;

    public void setOrderType(OrderTypeBean bean) {
        typeBean = bean;
    }

    @Override
    protected int getItemContentViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderViewHolder) {
            ((OrderViewHolder) holder).setData(dataList.get(position), position, typeBean);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(getInflaterView(parent, R.layout.item_order_list));
    }

    @Override
    public boolean hasData() {
        return dataList != null && dataList.size() > 0;
    }

}
