/*
 * Binds one shop card of the home list from a ShopBean. Store info fills the title, distance,
 * label, image and button state. The activity list then picks a layout: one activity fills the
 * card's own tag, subsidy, time and stock views, while several hide them and inflate one sub-row
 * per activity. Every click path, whether the card, the button or a sub-row, ends in toAct. toAct
 * opens the activity only when it is neither sold out nor waiting.
 */
package com.tortavo.huafen.view.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.ShopActivityBean;
import com.tortavo.huafen.bean.ShopBean;
import com.tortavo.huafen.bean.ShopInfoBean;
import com.tortavo.huafen.common.SystemDataManager;
import com.tortavo.huafen.utils.ToastUtils;

import java.util.List;

public class HomeShopViewHolder extends HomeViewHolder {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.pic_siv)
    ImageView picIv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.tag_tv)
    TextView tagTv;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.subsidy_tv)
    TextView subsidyTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.act_count_tv)
    TextView actCountTv;
    @BindView(R.id.use_stock_pb)
    ProgressBar useStockPb;
    @BindView(R.id.use_stock_tv)
    TextView useStockTv;
    @BindView(R.id.skip_tv)
    TextView skipTv;
    @BindView(R.id.sub_item_layout)
    LinearLayout subItemLayout;

    public HomeShopViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(Context context) {

    }

    /**
     * The last shop passed to setData, stored even when it is null.
     */
    private ShopBean currData;
    /**
     * The row position passed with that shop.
     */
    private int currPos;

    /**
     * Each call rewrites text, visibility and listeners, because a recycled holder keeps whatever
     * an earlier shop left in them.
     */
    public void setData(ShopBean data, int pos) {
        this.currData = data;
        this.currPos = pos;

        // A null shop returns after storing it, so the views keep their previous content.
        if (data == null) {
            return;
        }

        // Without store info, the title, image and button state are left untouched and only the
        // activity part below is bound.
        ShopInfoBean shopInfo = data.getStoreInfo();
        if (shopInfo != null) {
            setText(titleTv, shopInfo.getStoreName());
            setText(distanceTv, shopInfo.getDistanceShow());
            setText(descTv, shopInfo.getLabel());
            setImg(picIv, shopInfo.getStoreImg());

            // An empty or null label hides the description line instead of showing an empty gap.
            descTv.setVisibility(TextUtils.isEmpty(shopInfo.getLabel()) ?
                    View.GONE : View.VISIBLE);
            // Sold out takes precedence over not started. Every state sets the button text, since
            // a recycled row may carry another shop's.
            if (shopInfo.isSaleOut()) {
                setText(skipTv, "已抢光");
                skipTv.setEnabled(false);
            } else if (shopInfo.isWait()) {
                setText(skipTv, "未开始");
                skipTv.setEnabled(false);
            } else {
                setText(skipTv, "立即抢");
                skipTv.setEnabled(true);
            }
        }

        final List<ShopActivityBean> itemList = data.getActivityList();
        // With a null or empty activity list, only the store info above is bound. The activity
        // views are not touched; the click listeners are cleared so a recycled row cannot open
        // another shop's activity.
        if (itemList == null || itemList.size() <= 0) {
            skipTv.setOnClickListener(null);
            itemView.setOnClickListener(null);
            return;
        }

        // With more than one activity, the single-activity views are hidden and the count text and
        // sub-row container take their place.
        if (itemList.size() > 1) {
            tagTv.setVisibility(View.GONE);
            subsidyTv.setVisibility(View.GONE);
            timeTv.setVisibility(View.GONE);
            useStockPb.setVisibility(View.GONE);
            useStockTv.setVisibility(View.GONE);
            actCountTv.setVisibility(View.VISIBLE);
            subItemLayout.setVisibility(View.VISIBLE);
            // For example, three activities give "共3个活动".
            setText(actCountTv, "共" + itemList.size() + "个活动");
            // Old sub-rows are removed first; otherwise a recycled card would stack this shop's
            // rows under the previous shop's.
            subItemLayout.removeAllViews();
            for (int i = 0; i < itemList.size(); i++) {
                subItemLayout.addView(getItemView(itemList.get(i), i));
            }

            // Here the button only asks the user to pick an activity, because each sub-row carries
            // its own click that leads to toAct.
            skipTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showToast("请选择活动");
                }
            });
            // The card itself gets no click in this case, since there is no single activity to
            // open.
            itemView.setOnClickListener(null);
        } else {
            // tagTv and subsidyTv are not forced visible here; their visibility follows their own
            // text further down.
            timeTv.setVisibility(View.VISIBLE);
            useStockPb.setVisibility(View.VISIBLE);
            useStockTv.setVisibility(View.VISIBLE);
            actCountTv.setVisibility(View.GONE);
            subItemLayout.setVisibility(View.GONE);
            final ShopActivityBean actBean = itemList.get(0);
            // The count text is cleared even though it is hidden, so it holds nothing from a
            // multi-activity shop.
            setText(actCountTv, "");
            setText(tagTv, actBean.getAcPlanStr());
            setText(subsidyTv, actBean.getPrekTip());
            setText(useStockTv, actBean.getUseStockStr());
            setText(timeTv, actBean.getActivityTimeStr());
            // The progress bar gets the activity's own stock progress value.
            useStockPb.setProgress(actBean.getUseStockProgress());

            tagTv.setVisibility(TextUtils.isEmpty(actBean.getAcPlanStr()) ?
                    View.GONE : View.VISIBLE);
            subsidyTv.setVisibility(TextUtils.isEmpty(actBean.getPrekTip()) ?
                    View.GONE : View.VISIBLE);

            // Both the button and the whole card open the same single activity.
            skipTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toAct(actBean);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toAct(actBean);
                }
            });
        }
    }

    /**
     * Builds one sub-row for the multi-activity layout, using the short activity time in place of
     * the full one used on the card.
     */
    private View getItemView(final ShopActivityBean itemData, int position) {
        // With no parent given to inflate, layout attributes on the sub-row root are not applied;
        // addView supplies the container's default params.
        final View layout = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_home_shop_list_sub, null);

        TextView indexTv = layout.findViewById(R.id.index_tv);
        TextView timeTv = layout.findViewById(R.id.time_tv);
        TextView tagTv = layout.findViewById(R.id.tag_tv);
        TextView subsidyTv = layout.findViewById(R.id.subsidy_tv);
        TextView useStockTv = layout.findViewById(R.id.use_stock_tv);
        ProgressBar useStockPb = layout.findViewById(R.id.use_stock_pb);

        // The label is 1-based: position 0 shows "活动1".
        indexTv.setText("活动" + (position + 1));
        // A null activity keeps the inflated defaults but still gets a click listener, which toAct
        // ignores.
        if (itemData != null) {
            setText(tagTv, itemData.getAcPlanStr());
            setText(subsidyTv, itemData.getPrekTip());
            setText(useStockTv, itemData.getUseStockStr());
            setText(timeTv, itemData.getActivityTimeShortStr());
            useStockPb.setProgress(itemData.getUseStockProgress());

            tagTv.setVisibility(TextUtils.isEmpty(itemData.getAcPlanStr()) ?
                    View.GONE : View.VISIBLE);
            subsidyTv.setVisibility(TextUtils.isEmpty(itemData.getPrekTip()) ?
                    View.GONE : View.VISIBLE);
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAct(itemData);
            }
        });
        return layout;
    }

    /**
     * Sold out is checked before not-started, so an activity that is both gets the sold-out
     * message. Only an activity that is neither is opened by its id through SystemDataManager.
     */
    private void toAct(ShopActivityBean itemData) {
        if (itemData != null) {
            if (itemData.isSaleOut()) {
                ToastUtils.showToast("活动名额被抢光了，去抢其他活动名额吧！");
            } else if (itemData.isWait()) {
                ToastUtils.showToast("活动未开始");
            } else {
                SystemDataManager.getInstance().toActivityUrl(itemView.getContext(), itemData.getId());
            }
        }
    }
}
