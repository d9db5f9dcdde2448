/*
 * Creates one OrderListView page per OrderTypeBean, titled with the bean's name, so each order
 * type gets its own list. Returning POSITION_NONE from getItemPosition makes the pager rebuild
 * every page after a data change instead of reusing existing pages.
 */
package com.tortavo.huafen.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tortavo.huafen.bean.OrderTypeBean;
import com.tortavo.huafen.view.home.OrderListView;

public class OrderTypeViewPagerAdapter extends BaseViewPagerAdapter<OrderTypeBean> {

    private final Activity activity;

    public OrderTypeViewPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null list or an out-of-range position gives an empty title.
        if (dataList != null && dataList.size() > position) {
            return dataList.get(position).getName();
        }
        return "";
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        return new OrderListView(activity, dataList.get(position));
    }
}
