/*
 * Plain holder pairing a tab's title, with an optional subheading, with the fragment shown under
 * it.
 */
package com.tortavo.huafen.common;

import com.tortavo.huafen.ui.base.BaseFragment;

public class TabFragmentData {
    private String tabTitle;
    private BaseFragment fragment;
    /**
     * Stays null when the two-argument constructor is used, until setSubheading is called.
     */
    private String subheading;

    /**
     * Builds a tab without a subheading.
     */
    public TabFragmentData(String tabTitle, BaseFragment fragment) {
        this.tabTitle = tabTitle;
        this.fragment = fragment;
    }

    /**
     * The subheading is the middle argument here, although it is stored after the fragment.
     */
    public TabFragmentData(String tabTitle, String subheading, BaseFragment fragment) {
        this.tabTitle = tabTitle;
        this.fragment = fragment;
        this.subheading = subheading;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public String getSubheading() {
        return subheading;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }
}
