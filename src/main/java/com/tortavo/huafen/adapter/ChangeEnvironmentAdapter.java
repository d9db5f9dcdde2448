/*
 * Lists HostBean entries in a refreshable RecyclerView, one row per host. Each row shows the host
 * string, the host name and a radio indicator that is selected when the bean reports isSelect.
 * Every row uses the same content view type. A tap passes the bean and its position to the
 * listener field, and the adapter itself never changes which host is selected.
 */
package com.tortavo.huafen.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.HostBean;
import com.tortavo.huafen.view.refresh.BaseRefreshRvAdapter;

public class ChangeEnvironmentAdapter extends BaseRefreshRvAdapter<HostBean> {

    @Override
    protected int getItemContentViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.setData(dataList.get(position), position);
        // The lambda reads dataList at the captured position only when tapped, so it reports
        // whatever item sits at that index at that moment.
        viewHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dataList.get(position), position);
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(getInflaterView(parent, R.layout.item_change_environment));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.host_tv)
        TextView hostTv;
        @BindView(R.id.radio_btn)
        ImageView radioBtn;
        @BindView(R.id.host_name_tv)
        TextView hostNameTv;

        private ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields from itemView here, and setData relies on
            // them being set.
            ButterKnife.bind(this, itemView);
        }

        public void setData(HostBean bean, int position) {
            hostTv.setText(bean.getHostStr());
            hostNameTv.setText(bean.getHostName());
            radioBtn.setSelected(bean.isSelect());
        }
    }

}
