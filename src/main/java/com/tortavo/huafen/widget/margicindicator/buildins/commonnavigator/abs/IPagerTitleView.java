/*
 * CommonNavigator calls onDeselected on each title when built, then onSelected on one.
 */
package com.tortavo.huafen.widget.margicindicator.buildins.commonnavigator.abs;

/**
 * CommonNavigator 的标题，需是一个 View
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
