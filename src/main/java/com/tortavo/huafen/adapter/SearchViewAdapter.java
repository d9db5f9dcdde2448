/*
 * Shows shop search results, each a ShopBean from the inherited dataList, as rows of a
 * RecyclerView built on BaseRefreshRvAdapter. Every row is the same type and is shown by a
 * HomeShopViewHolder inflated from the shop list layout. HEADER_COUNT sets how many fixed rows
 * come before the shops; it is zero, so an adapter position equals the list index.
 */
package com.tortavo.huafen.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.ShopBean;
import com.tortavo.huafen.view.home.HomeShopViewHolder;
import com.tortavo.huafen.view.refresh.BaseRefreshRvAdapter;

public class SearchViewAdapter extends BaseRefreshRvAdapter<ShopBean> {


    private final int TYPE_SHOP_LIST = 0;        //商家列表

    //固定项数目
    private final int HEADER_COUNT = 0;

    @Override
    public int getDataListCount() {

        // Starts from the fixed-row count and adds the list size; a null dataList counts as zero
        // shops.
        int count = HEADER_COUNT;

        if (dataList != null) {//商家列表
            count += dataList.size();
        }

        return count;
    }

    @Override
    protected int getItemContentViewType(int position) {

        return TYPE_SHOP_LIST;

    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HomeShopViewHolder) {

            position = position - HEADER_COUNT;

            // Skips binding when the index falls outside the list. For example, position 5 with 5
            // shops is skipped, and the holder keeps what it showed before.
            if (position >= 0 && dataList != null && dataList.size() > position)
                ((HomeShopViewHolder) holder).setData(dataList.get(position), position);

        }

    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            case TYPE_SHOP_LIST:            //商家列表

                return new HomeShopViewHolder(getInflaterView(parent, R.layout.item_home_shop_list));

        }
        return null;
    }

    @Override
    public boolean hasData() {
        // True only when dataList is non-null and holds at least one shop.
        return hasProductData();
    }


    public boolean hasProductData() {

        if (dataList != null && dataList.size() > 0)
            return true;

        return false;
    }


}
