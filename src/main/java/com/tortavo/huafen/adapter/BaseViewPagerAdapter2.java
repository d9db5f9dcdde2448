/*
 * Pager adapter over a fixed list of ready-made views: each page is the view at its index, added
 * on instantiate and removed on destroy. The views are never rebuilt.
 */
package com.tortavo.huafen.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 添加view的adapter
 */
public class BaseViewPagerAdapter2 extends PagerAdapter {

    private final List<View> mList;

    public BaseViewPagerAdapter2(List<View> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // An out-of-range index or a null entry returns null as the page object.
        if (mList != null && mList.size() > position) {
            final View view = mList.get(position);
            if (view != null) {
                // A view still attached elsewhere is freed by emptying its old parent completely,
                // which also removes any siblings it has there.
                ViewGroup viewGroup = (ViewGroup) (view.getParent());
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                container.addView(view);
                return view;
            }
        }

        return null;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Uses the same bounds and null checks as instantiateItem, so a position that never got a
        // page is skipped.
        if (mList != null && mList.size() > position) {
            final View view = mList.get(position);
            if (view != null) {
                container.removeView(view);
            }
        }
    }
}
