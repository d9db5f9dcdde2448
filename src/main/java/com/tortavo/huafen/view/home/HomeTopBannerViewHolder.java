/*
 * The home page's top banner row: a rounded picture, an auto-scrolling pager and a circle
 * indicator. initView hides the row and creates the pager adapter once. setData then either
 * shrinks the row to one pixel when there is nothing to show, or sizes it, feeds the list to the
 * adapter and rebuilds the indicator for that many pages. Pager scroll events are passed to the
 * indicator through a listener set each time the indicator is rebuilt. The listener also rebuilds
 * the indicator after a banner is closed.
 */
package com.tortavo.huafen.view.home;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.adapter.BannerPagerAdapter;
import com.tortavo.huafen.bean.BannerBean;
import com.tortavo.huafen.bean.BannerListBean;
import com.tortavo.huafen.common.ImgCommon;
import com.tortavo.huafen.listener.OnBannerClickListener;
import com.tortavo.huafen.utils.ScreenUtils;
import com.tortavo.huafen.widget.autoscroll.AutoScrollViewPager;
import com.tortavo.huafen.widget.margicindicator.MagicIndicator;
import com.tortavo.huafen.widget.margicindicator.buildins.circlenavigator.ScaleCircleNavigator;

import java.util.List;

/**
 * 首页顶部轮播图
 */
public class HomeTopBannerViewHolder extends HomeViewHolder {
    @BindView(R.id.pic_iv)
    ImageView picIv;
    @BindView(R.id.banner_vp)
    AutoScrollViewPager bannerVp;
    @BindView(R.id.point_mi)
    MagicIndicator magicIndicator;

    /**
     * Created once in initData and reused by every setData call, so the pager keeps the same
     * adapter across binds.
     */
    private BannerPagerAdapter bannerAdapter;

    public HomeTopBannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(Context context) {
        // Zero height hides the row until setData receives banner data.
        itemView.getLayoutParams().height = 0;
        initData();
    }

    private void initMagicIndicator(int count) {
        // A count below one leaves the current navigator and scroll listener as they are.
        if (count < 1) { return; }
        final ScaleCircleNavigator navigator = new ScaleCircleNavigator(itemView.getContext());
        navigator.setCircleCount(count);
        navigator.setNormalCircleColor(Color.parseColor("#FFFFFF"));
        navigator.setSelectedCircleColor(Color.parseColor("#FF1044"));
        magicIndicator.setNavigator(navigator);

        bannerVp.setIScrollListener(new AutoScrollViewPager.IScrollListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // bannerAdapter.getPos converts the pager position before it reaches the
                // indicator, so both index the same page.
                magicIndicator.onPageScrolled(bannerAdapter.getPos(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(bannerAdapter.getPos(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    private void initData() {
        bannerAdapter = new BannerPagerAdapter();
        // After a banner is closed, the indicator is rebuilt with the adapter's remaining item
        // count. Any exception there is printed and swallowed.
        bannerAdapter.setOnBannerClickListener(new OnBannerClickListener<BannerBean>() {
            @Override
            public void onClose(BannerBean data, int pos) {
                try {
                    initMagicIndicator(bannerAdapter.getData().size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClick(BannerBean data, int pos) {

            }
        });
        bannerVp.setAdapter(bannerAdapter);
        bannerVp.setOffscreenPageLimit(1);
    }

    public void setData(BannerListBean data) {
        // No data sets the height to 1, not 0, which keeps the row minimally laid out.
        if (data == null || !data.hasData()) {
            itemView.getLayoutParams().height = 1;
            return;
        }
        ImgCommon.setRoundImg(picIv, data.getPic());
        List<BannerBean> itemList = data.getList();
        // The indicator is rebuilt before the adapter gets the new list, using the list's own
        // size.
        initMagicIndicator(itemList.size());

        // The row height is derived from 580 by ScreenUtils.getItemHeightBy750.
        itemView.getLayoutParams().height = ScreenUtils.getItemHeightBy750(580);

        bannerAdapter.setData(itemList);
        bannerVp.setOffscreenPageLimit(1);
        // Each bind returns the pager to the first page.
        bannerVp.setCurrentItem(0);
    }
}
