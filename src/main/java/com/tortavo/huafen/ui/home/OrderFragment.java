/*
 * Shows either a login prompt or a tabbed list of order categories, depending on whether
 * UserInfoManager reports a logged-in user. initData picks the visible layout and, when logged in,
 * asks the presenter for the category list. The presenter answers through setOrderTypeList, which
 * fills the ViewPager adapter and builds a tab strip whose titles select pages. Login changes
 * re-run initData, so the screen switches states without being recreated. initData uses
 * mPresenter, so it relies on initView having created it first.
 */
package com.tortavo.huafen.ui.home;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortavo.huafen.R;
import com.tortavo.huafen.adapter.OrderTypeViewPagerAdapter;
import com.tortavo.huafen.bean.OrderTypeBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.contract.OrderContract;
import com.tortavo.huafen.presenter.OrderTypePresenter;
import com.tortavo.huafen.ui.base.BasePresenterFragment;
import com.tortavo.huafen.ui.login.LoginActivity;
import com.tortavo.huafen.widget.margicindicator.MagicIndicator;
import com.tortavo.huafen.widget.margicindicator.ViewPagerHelper;
import com.tortavo.huafen.widget.margicindicator.buildins.commonnavigator.CommonNavigator;
import com.tortavo.huafen.widget.margicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.tortavo.huafen.widget.margicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.tortavo.huafen.widget.margicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.tortavo.huafen.widget.margicindicator.buildins.commonnavigator.titles.OrderPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BasePresenterFragment<OrderTypePresenter> implements OrderContract.BaseTypeView {

    @BindView(R.id.category_mi)
    MagicIndicator categoryMi;
    @BindView(R.id.content_vp)
    ViewPager contentVp;
    @BindView(R.id.category_layout)
    View categoryLayout;
    @BindView(R.id.need_login_layout)
    View needLoginLayout;


    /**
     * Replaced on every setOrderTypeList call rather than updated, so each reload gives the pager
     * a new adapter.
     */
    private OrderTypeViewPagerAdapter typeViewPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        setPresenter(new OrderTypePresenter());
    }

    @Override
    protected void initData() {
        // The three views are toggled together so that only one state shows: the prompt alone, or
        // the categories with their pager.
        if (UserInfoManager.getInstanse().isLogin()) {
            needLoginLayout.setVisibility(View.GONE);
            categoryLayout.setVisibility(View.VISIBLE);
            contentVp.setVisibility(View.VISIBLE);
            mPresenter.getOrderTypeList();
        } else {
            needLoginLayout.setVisibility(View.VISIBLE);
            categoryLayout.setVisibility(View.GONE);
            contentVp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoginStatus(boolean isLogin) {
        super.onLoginStatus(isLogin);
        // Re-runs the login check on each status change, so logging in also triggers a fresh
        // category request.
        initData();
    }

    @OnClick(R.id.skip_login_tv)
    public void onClick(View v) {
        if (v.getId() == R.id.skip_login_tv) {
            LoginActivity.startActivity(getActivity());
        }
    }

    @Override
    public void setOrderTypeList(List<OrderTypeBean> orderTypeBeans) {
        // Dismissed before anything that can throw, so the dialog closes even when building the
        // tabs fails.
        dismissLoadingDialog();
        try {
            //设置viewpager数据绑定
            typeViewPagerAdapter = new OrderTypeViewPagerAdapter(getActivity());
            typeViewPagerAdapter.setData(orderTypeBeans);
            contentVp.setAdapter(typeViewPagerAdapter);
            // The ViewPager keeps one page on each side of the current one alive, so swiping by
            // one page does not rebuild the neighbouring order list.
            contentVp.setOffscreenPageLimit(1);
            // Titles are copied in list order, so tab i matches adapter page i; with three
            // categories the tabs are indexed 0, 1 and 2.
            final List<String> titles = new ArrayList<>();
            for (int i = 0; i < orderTypeBeans.size(); i++) {
                titles.add(orderTypeBeans.get(i).getName());
            }
            //设置顶部的导航栏
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setFollowTouch(true);
            commonNavigator.setSkimOver(true);
            commonNavigator.setPollenCommunity(true);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return titles.size();
                }

                @Override
                public IPagerTitleView getTitleView(final Context context, final int index) {
                    OrderPagerTitleView titleView = new OrderPagerTitleView(context);
                    titleView.setText(titles.get(index));
                    titleView.setContentDescription(titles.get(index));
                    // The tab's index goes straight to the pager with smooth scrolling, which is
                    // correct only because titles and pages share the same order.
                    titleView.setOnClickListener(view -> {
                        contentVp.setCurrentItem(index, true);
                    });
                    return titleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // Returns null instead of an indicator view for the tab strip.
                    return null;
                }
            });
            categoryMi.setNavigator(commonNavigator);
            ViewPagerHelper.bind(categoryMi, contentVp);
            // Each reload starts on the first category.
            contentVp.setCurrentItem(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
