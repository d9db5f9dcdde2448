/*
 * Receives page events from MagicIndicator; the attach and detach calls bracket the time it is the
 * indicator's current navigator.
 */
package com.tortavo.huafen.widget.margicindicator.abs;

/**
 * MagicIndicator 的导航器，接收 ViewPager 的翻页事件
 */
public interface IPagerNavigator {

    /**
     * 被设置到 MagicIndicator 上时调用，在这里创建子 View
     */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
