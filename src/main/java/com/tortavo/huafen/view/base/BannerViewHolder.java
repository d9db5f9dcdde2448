/*
 * Holds a banner carousel row in a list, whose pager is bound by ButterKnife in the base
 * constructor before initView runs. With totalPage fixed at 0, initView sets the row's height to
 * 0, and initData does nothing.
 */
package com.tortavo.huafen.view.base;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.widget.autoscroll.AutoScrollViewPager;

public class BannerViewHolder extends BaseViewHolder {

    @BindView(R.id.banner_vp)
    AutoScrollViewPager bannerVp;
    private final int totalPage = 0;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(Context context) {
        // A positive totalPage gives the row MATCH_PARENT height; with totalPage at 0 the height
        // becomes 0.
        itemView.getLayoutParams().height = totalPage > 0 ? RelativeLayout.LayoutParams.MATCH_PARENT : 0;
        initData();
    }

    private void initData(){

    }

}
