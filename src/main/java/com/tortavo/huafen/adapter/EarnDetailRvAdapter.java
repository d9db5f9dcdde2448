/*
 * Shows income records in a refreshable list, grouped by bill date. Each row gets the whole list
 * plus its position so it can compare its own bill date with the previous row's. The first row of
 * each date shows a header with the date and monthly amount and hides the divider line. Later rows
 * with the same date hide the header and show the line. Amounts below zero are drawn in red as
 * they are, and other amounts in dark grey with a leading plus sign.
 */
package com.tortavo.huafen.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.IncomeListBean;
import com.tortavo.huafen.utils.StringUtils;
import com.tortavo.huafen.view.refresh.BaseRefreshRvAdapter;

import java.util.List;

public class EarnDetailRvAdapter extends BaseRefreshRvAdapter<IncomeListBean> {
    @Override
    protected int getItemContentViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // The full list is passed instead of a single bean because the header decision depends on
        // the neighbouring item.
        viewHolder.setData(dataList,position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(getInflaterView(parent, R.layout.item_earn_detail));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView timeTitleTv;
        TextView earnTitleTv;
        TextView moneyTv;
        TextView earnTimeTv;
        View line;

        private ItemViewHolder(View itemView) {
            super(itemView);
            timeTitleTv = itemView.findViewById(R.id.time_title_tv);
            earnTitleTv = itemView.findViewById(R.id.earn_title_tv);
            moneyTv = itemView.findViewById(R.id.money_tv);
            earnTimeTv = itemView.findViewById(R.id.earn_time_tv);
            this.line=itemView.findViewById(R.id.line);
        }

        @SuppressLint("SetTextI18n")
        public void setData(List<IncomeListBean> beanList, int position) {
            IncomeListBean bean = beanList.get(position);
            // Position 0 has no predecessor, so it always opens a date group.
            if (position==0){
                timeTitleTv.setVisibility(View.VISIBLE);
                timeTitleTv.setText(bean.getBillDate()+"  "+StringUtils.addMoneyFlag(bean.getMonthAmount()));
                line.setVisibility(View.GONE);
            }else {
                // Example: dates A, A, B put a header on rows 0 and 2 and a divider on row 1.
                // Grouping only works when equal dates are adjacent in the list.
                if (!bean.getBillDate().equals(beanList.get(position-1).getBillDate())){
                    timeTitleTv.setVisibility(View.VISIBLE);
                    line.setVisibility(View.GONE);
                    timeTitleTv.setText(bean.getBillDate()+"  "+StringUtils.addMoneyFlag(bean.getMonthAmount()));
                }else {
                    // Both visibilities are set in every branch because a recycled holder may
                    // still carry the opposite state from the row it showed before.
                    timeTitleTv.setVisibility(View.GONE);
                    line.setVisibility(View.VISIBLE);
                }

            }

            earnTitleTv.setText(bean.getRemark());
            // A zero amount falls into the else branch and so gets the plus sign and the grey
            // colour.
            if (bean.getCurSum()<0){
                earnTitleTv.setTextColor(Color.parseColor("#ff3333"));
                moneyTv.setTextColor(Color.parseColor("#ff3333"));
                moneyTv.setText(StringUtils.addMoneyFlag(bean.getCurSum()));
            }else {
                earnTitleTv.setTextColor(Color.parseColor("#222222"));
                moneyTv.setTextColor(Color.parseColor("#222222"));
                moneyTv.setText(("+")+StringUtils.addMoneyFlag(bean.getCurSum()));
            }

            earnTimeTv.setText(bean.getInfoDate());
        }
    }
}
