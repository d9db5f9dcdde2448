/*
 * Lists withdrawal records in a RecyclerView built on BaseRefreshRvAdapter, using one row type
 * inflated from item_withdraw_history. Each bind passes the whole RecordBean to
 * ItemViewHolder.setData. That method fills in the time, the status name, an optional remark and
 * the amount. It also sets the logo's selected state from whether the record failed.
 */
package com.tortavo.huafen.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.RecordBean;
import com.tortavo.huafen.utils.StringUtils;
import com.tortavo.huafen.utils.TimeUtils;
import com.tortavo.huafen.view.refresh.BaseRefreshRvAdapter;

public class WithdrawRecordAdapter extends BaseRefreshRvAdapter<RecordBean> {

    @Override
    protected int getItemContentViewType(int i) {
        return 0;
    }


    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, final int index) {
        ((ItemViewHolder)holder).setData(dataList.get(index));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(getInflaterView(parent, R.layout.item_withdraw_history));
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView moneyTv,reasonTv,timeTv,statusTv;

        ImageView logoIv;

        private ItemViewHolder(View itemView) {
            super(itemView);
            moneyTv=itemView.findViewById(R.id.money_tv);
            timeTv=itemView.findViewById(R.id.time_tv);
            statusTv=itemView.findViewById(R.id.status_tv);
            logoIv=itemView.findViewById(R.id.logo_iv);
            reasonTv=itemView.findViewById(R.id.reason_tv);
        }

        @SuppressLint("SetTextI18n")
        public void setData(RecordBean bean) {

            // applyTime is converted to a string first, because TimeUtils formats a string into
            // year-month-day hour-minute.
            timeTv.setText(TimeUtils.getTime_yyyy_MM_dd_HH_mm(String.valueOf(bean.getApplyTime())));

            // The logo is selected for records that did not fail and unselected for failed ones.
            logoIv.setSelected(!bean.isFail());

            // The reason line is hidden when the remark is null or empty, so only records with a
            // remark show it.
            reasonTv.setVisibility(TextUtils.isEmpty(bean.getRemark())? View.GONE:View.VISIBLE);
            reasonTv.setText(bean.getRemark());

            statusTv.setText(bean.getName());

            // Records that did not fail get a leading minus; if the sum formats as 100.00, the row
            // shows "- 100.00". Failed records show the formatted sum unsigned.
            if (!bean.isFail()) {
                moneyTv.setText("- " + StringUtils.setormatPrice(bean.getSum()));
            } else {
                moneyTv.setText(StringUtils.setormatPrice(bean.getSum()));
            }
        }


    }


}
