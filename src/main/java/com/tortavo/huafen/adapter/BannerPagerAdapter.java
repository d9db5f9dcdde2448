/*
 * Banner carousel adapter. With more than one item it reports Integer.MAX_VALUE pages and maps
 * each page back to a real item by modulo, so the pager can keep scrolling in one direction. Each
 * page is a new BannerView bound to its item. Clicks go on to the outside listener, and a close
 * first removes the item from the list, then tells the listener.
 */
package com.tortavo.huafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tortavo.huafen.bean.BannerBean;
import com.tortavo.huafen.listener.OnBannerClickListener;
import com.tortavo.huafen.view.BannerView;

/**
 * banner用的adapter
 */
public class BannerPagerAdapter extends BaseRecyclingPagerAdapter<BannerBean> {

    @Override
    public int getCount() {
        if (dataList == null) {
            return 0;
        }
        // Example: with 3 items, page 7 shows item 7 % 3 = 1. One item gives a single page with no
        // looping.
        if (dataList.size() > 1) {
            return Integer.MAX_VALUE;
        } else {
            return dataList.size();
        }

    }

    /**
     * Optional; when it is null, a close still removes the item but nobody is told.
     */
    OnBannerClickListener<BannerBean> bannerListener;

    public void setOnBannerClickListener(OnBannerClickListener<BannerBean> listener) {
        bannerListener = listener;
    }

    /**
     * 移除某条数据
     */
    public void removeData(BannerBean info) {
        // Removal matches by equals, and the page count shrinks with the list.
        if (info != null && dataList.contains(info)) {
            dataList.remove(info);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing page as stale on a refresh, so a
        // removed banner's page is rebuilt.
        return POSITION_NONE;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // A new view is made for every page; convertView is not used.
        BannerView view = this.getBannerView(parent.getContext());
        int newPos = this.getPos(pos);
        view.setData(dataList.get(newPos), newPos);
        view.setOnBannerClickListener(new OnBannerClickListener<BannerBean>() {
            @Override
            public void onClick(BannerBean obj, int pos) {
                if (bannerListener != null) {
                    bannerListener.onClick(obj, pos);
                }
            }

            @Override
            public void onClose(BannerBean obj, int pos) {
                // The item leaves the list before the outside listener hears of the close.
                removeData(obj);
                if (bannerListener != null) {
                    bannerListener.onClose(obj, pos);
                }
            }
        });
        view.setContentDescription(dataList.get(newPos).getName());
        return view;
    }

    /**
     * 获取banner的view，子类可重写以提供自定义的BannerView
     */
    protected BannerView getBannerView(Context mContext) {
        // Hook for subclasses to return their own BannerView type.
        return new BannerView(mContext);
    }
}
