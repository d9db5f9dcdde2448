/*
 * CommonNavigator passes it each page event after moving its titles, and lays it over the title
 * row.
 */
package com.tortavo.huafen.widget.margicindicator.buildins.commonnavigator.abs;

/**
 * CommonNavigator 标题下方的指示器，需是一个 View，接收翻页事件
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
