/*
 * Supplies view pager pages for a list of FansTypeBean, using each bean's name as the page title
 * and an empty TextView as the page body. getItemPosition answers POSITION_NONE, so after a data
 * change the pager drops and rebuilds all pages instead of keeping the old ones.
 */
package com.tortavo.huafen.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tortavo.huafen.bean.FansTypeBean;

public class FansTypeViewPagerAdapter extends BaseViewPagerAdapter<FansTypeBean> {

    private final Activity activity;

    public FansTypeViewPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null list or a position past the end yields an empty title instead of an exception.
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
        return new TextView(activity);
    }
}
