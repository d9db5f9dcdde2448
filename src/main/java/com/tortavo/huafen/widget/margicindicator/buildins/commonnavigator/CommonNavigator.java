/*
 * Shows the adapter's titles in a row inside a HorizontalScrollView, keeps one title marked
 * selected, and scrolls so the current title sits in the middle. Nothing is built until
 * onAttachToMagicIndicator calls init, so setAdapter and the style setters must be called before
 * the navigator is set on a MagicIndicator. After that, page events keep the selection in step
 * through select. They move the scroll position either along with the swipe or once per selection,
 * depending on followTouch, and are passed on to the adapter's indicator.
 */
package com.tortavo.huafen.widget.margicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.tortavo.huafen.widget.margicindicator.abs.IPagerNavigator;
import com.tortavo.huafen.widget.margicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.tortavo.huafen.widget.margicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.tortavo.huafen.widget.margicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 通用标题导航：一排可横向滚动的标题，选中的标题滚动到中间
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private CommonNavigatorAdapter adapter;

    private boolean followTouch = true;//滚动位置跟随手指
    private boolean skimOver;//跨页切换时经过的标题也有过渡（标题只有选中/未选中两态，此项不影响显示）
    private boolean pollenCommunity;//花粉社区样式：标题平分整行宽度
    private int selectedIndex = -1;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public void setPollenCommunity(boolean pollenCommunity) {
        this.pollenCommunity = pollenCommunity;
    }

    /**
     * Rebuilds from scratch each time: a scroll view, then a FrameLayout holding the title row
     * with the indicator layered over it.
     */
    private void init() {
        removeAllViews();
        // Reset so the select(0) at the end is not skipped as a repeat after a rebuild.
        selectedIndex = -1;
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        // fillViewport makes the row at least as wide as the visible area, which the equal-weight
        // titles then split.
        scrollView.setFillViewport(pollenCommunity);
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            // Titles that are not Views are skipped, so child indices match adapter indices only
            // when every title is a View.
            if (titleView instanceof View) {
                LinearLayout.LayoutParams lp = pollenCommunity
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) titleView, lp);
                // Every title starts deselected before one is selected.
                titleView.onDeselected(i, adapter.getCount());
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (titleContainer.getChildCount() > 0) {
            select(0);
        }
    }

    /**
     * 更新标题选中状态
     */
    private void select(int index) {
        // Ignores repeats and any index outside the children, such as a page position past the
        // last title.
        if (index == selectedIndex || index < 0 || index >= titleContainer.getChildCount()) {
            return;
        }
        int count = titleContainer.getChildCount();
        if (selectedIndex >= 0 && selectedIndex < count) {
            ((IPagerTitleView) titleContainer.getChildAt(selectedIndex)).onDeselected(selectedIndex, count);
        }
        ((IPagerTitleView) titleContainer.getChildAt(index)).onSelected(index, count);
        selectedIndex = index;
    }

    /**
     * 标题中心点的横坐标
     */
    private float getTitleCenter(int index) {
        View child = titleContainer.getChildAt(index);
        return child.getLeft() + child.getWidth() / 2f;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // titleContainer is null until init runs, so events before attach only reach the
        // indicator, which is also null then.
        if (followTouch && titleContainer != null && position < titleContainer.getChildCount()) {
            // Clamped so the last page interpolates against itself instead of reading a missing
            // child.
            int next = Math.min(position + 1, titleContainer.getChildCount() - 1);
            // Interpolates between two title centres. For example, centres 150 and 250 at offset
            // 0.4 give 190, and a 360 px wide scroll view then scrolls to 10, bringing that point
            // to its middle.
            float center = getTitleCenter(position) + (getTitleCenter(next) - getTitleCenter(position)) * positionOffset;
            scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (titleContainer != null) {
            select(position);
            // Without follow-touch, the strip moves only on selection, animating the chosen title
            // to the centre.
            if (!followTouch && position < titleContainer.getChildCount()) {
                scrollView.smoothScrollTo((int) (getTitleCenter(position) - scrollView.getWidth() / 2f), 0);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
