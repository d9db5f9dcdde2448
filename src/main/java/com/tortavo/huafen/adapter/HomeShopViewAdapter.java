/*
 * Drives the home screen list: three fixed header rows followed by one row per ShopBean. Positions
 * 0, 1 and 2 are the top banner, a location warning and a no-data notice. Every later position
 * maps to dataList at that position minus three. The banner bean is set separately and triggers a
 * full refresh. The warning and no-data rows are told whether product data is absent, so they can
 * react to an empty shop list.
 */
package com.tortavo.huafen.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.BannerListBean;
import com.tortavo.huafen.bean.ShopBean;
import com.tortavo.huafen.view.home.HomeLocWarnViewHolder;
import com.tortavo.huafen.view.home.HomeNoDataViewHolder;
import com.tortavo.huafen.view.home.HomeShopViewHolder;
import com.tortavo.huafen.view.home.HomeTopBannerViewHolder;
import com.tortavo.huafen.view.refresh.BaseRefreshRvAdapter;

public class HomeShopViewAdapter extends BaseRefreshRvAdapter<ShopBean> {

    private final int HEADER_COUNT = 3;
    private final int TYPE_SHOP_LIST = 0;
    private final int TYPE_TOP_BANNER = 1;
    private final int TYPE_LOC_WARN = 2; //定位提示
    private final int TYPE_NO_DATA = 3;

    private BannerListBean bannerListBean;

    public HomeShopViewAdapter() {
    }

    public void setBannerListBean(BannerListBean bannerListBean) {
        this.bannerListBean = bannerListBean;
        notifyDataSetChanged();
    }

    @Override
    public int getDataListCount() {
        // The three header rows are always counted, so a null or empty list still yields three
        // rows; five shops give a count of eight.
        return dataList != null ? HEADER_COUNT + dataList.size() : HEADER_COUNT;
    }

    @Override
    protected int getItemContentViewType(int position) {
        if (position == 0) {
            return TYPE_TOP_BANNER;
        } else if (position == 1) {
            return TYPE_LOC_WARN;
        } else if (position == 2) {
            return TYPE_NO_DATA;
        } else {
            return TYPE_SHOP_LIST;
        }
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeTopBannerViewHolder) {
            ((HomeTopBannerViewHolder) holder).setData(bannerListBean);
        } else if (holder instanceof HomeLocWarnViewHolder) {
            ((HomeLocWarnViewHolder) holder).setData(!hasProductData());
        } else if (holder instanceof HomeNoDataViewHolder) {
            ((HomeNoDataViewHolder) holder).setData(!hasProductData());
        } else if (holder instanceof HomeShopViewHolder) {
            // Example: position 4 gives dataPos 1, the second shop. The bounds check skips binding
            // when the list no longer reaches that index.
            int dataPos = position - HEADER_COUNT;
            if (dataPos >= 0 && dataList != null && dataList.size() > dataPos) {
                ((HomeShopViewHolder) holder).setData(dataList.get(dataPos), dataPos);
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SHOP_LIST:
                return new HomeShopViewHolder(getInflaterView(parent, R.layout.item_home_shop_list));
            case TYPE_TOP_BANNER:
                return new HomeTopBannerViewHolder(getInflaterView(parent, R.layout.view_holder_home_top_banner));
            case TYPE_LOC_WARN:
                return new HomeLocWarnViewHolder(getInflaterView(parent, R.layout.view_holder_loc_warn));
            case TYPE_NO_DATA:
                return new HomeNoDataViewHolder(getInflaterView(parent, R.layout.view_holder_no_data));
            // getItemContentViewType only returns the four types handled above.
            default:
                return null;
        }
    }

    @Override
    public boolean hasData() {
        // A banner with data is enough on its own, so the list can count as having data while the
        // shop list is empty.
        boolean hasBanner = (bannerListBean != null && bannerListBean.hasData());
        boolean hasProduct = hasProductData();
        return hasBanner || hasProduct;
    }

    /**
     * Unlike hasData, this ignores the banner and looks only at the shop list.
     */
    public boolean hasProductData() {
        return (dataList != null && dataList.size() > 0);
    }
}
