/*
 * Base for tab pagers over a list of TabFragmentData. Each page's Fragment comes from its entry,
 * and the entry for the page the pager marks as primary is kept, so callers can ask which tab is
 * current. A null list gives zero pages.
 */
package com.tortavo.huafen.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tortavo.huafen.common.TabFragmentData;

import java.util.List;

/**
 * tablayout的适配器基础类
 *
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference; the caller's list is not copied.
     */
    protected List<TabFragmentData> fragmentList;

    /**
     * Stays null until the pager first calls setPrimaryItem.
     */
    protected TabFragmentData currTabFragmentData;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<TabFragmentData> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The pager passes the Fragment from getItem; the current tab is the entry at its position.
        currTabFragmentData = fragmentList.get(position);
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int pos) {
        // Any exception while fetching the fragment is printed, and null goes back to the pager.
        try {
            return fragmentList.get(pos).getFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public TabFragmentData getCurrTabFragmentData() {
        return currTabFragmentData;
    }


    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
