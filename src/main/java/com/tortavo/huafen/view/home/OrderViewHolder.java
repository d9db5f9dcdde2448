/*
 * Binds one order to a row of the home list. setData fills the text, image and tag views from an
 * OrderBean and switches the row between a failed layout and a normal layout based on the
 * OrderTypeBean. The view fields are assigned through the ButterKnife binding before setData runs.
 * setText, setImg and setPriceText come from HomeViewHolder.
 */
package com.tortavo.huafen.view.home;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.OrderBean;
import com.tortavo.huafen.bean.OrderTypeBean;
import com.tortavo.huafen.utils.StringUtils;
import com.tortavo.huafen.view.RmbTextView;

public class OrderViewHolder extends HomeViewHolder{
    @BindView(R.id.order_no_tv)
    TextView orderNoTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.title_tag_tv)
    TextView titleTagTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.subsidy_tv)
    TextView subsidyTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.dz_time_tv)
    TextView dzTimeTv;
    @BindView(R.id.fail_info_tv)
    TextView failInfoTv;
    @BindView(R.id.income_money_rtv)
    RmbTextView incomeMoneyRtv;
    @BindView(R.id.pic_iv)
    ImageView picIv;


    private OrderBean currData;
    private int currPos;

    public OrderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(Context context) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Returns without touching any view when data or type is null, so the row keeps whatever the
     * previous bind left. RecyclerView reuses holders, so every view whose visibility or colour
     * differs between cases is set in both branches. Dropping one of those assignments would let a
     * failed row's state show up on a normal row.
     */
    public void setData(OrderBean data, int pos, OrderTypeBean type){
        if(data == null || type == null){
            return;
        }
        this.currData = data;
        this.currPos = pos;

        setImg(picIv,data.getStorePic());
        setText(orderNoTv,data.getSignupIdStr());
        setText(titleTv,data.getStoreName());
        setText(subsidyTv,data.getActivityInfo());
        titleTagTv.setText(data.getLabelType());
        titleTagTv.setVisibility(data.hasLabelType() ? View.VISIBLE : View.GONE);
        setText(statusTv,type.getName());
        if(type.isFailType()){
            setText(timeTv,data.getBreachTime());
            setText(failInfoTv,data.getRejectReason());
            incomeMoneyRtv.setVisibility(View.GONE);
            dzTimeTv.setVisibility(View.GONE);
            failInfoTv.setVisibility(View.VISIBLE);
        }else{
            setText(timeTv,data.getAuditTime());
            setText(dzTimeTv,data.getBalanceTimeName());
            // The amount is turned into text by string concatenation before it is passed along
            // with the label prefix.
            setPriceText(incomeMoneyRtv,"奖","" + data.getAmount());

            incomeMoneyRtv.setVisibility(View.VISIBLE);
            failInfoTv.setVisibility(View.GONE);
            dzTimeTv.setVisibility(View.VISIBLE);


        }

        // Wait-type orders get a red status, and every other type is reset to grey, so a reused
        // holder never keeps the red.
        if(type.isWaitType()){
            statusTv.setTextColor(Color.parseColor("#FF3333"));
        }else{
            statusTv.setTextColor(Color.parseColor("#999999"));
        }

        // The listener is set again on each bind, so the copied id belongs to the item now shown
        // rather than to an earlier row.
        orderNoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtils.copyClipboardText(data.getSignupId(),true);
            }
        });

    }
}
