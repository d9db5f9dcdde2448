/*
 * Lists map points of interest and tracks one selected PoiInfo. setDataList picks the first entry
 * as the selection when nothing is selected yet or when the new list has a single entry. Binding
 * marks a row as selected when its address equals the selected entry's address. A tap makes that
 * row the selection, notifies the optional select listener and redraws every row, so the mark on
 * the old selection clears. getSelectedPoiInfo returns the current choice.
 */
package com.tortavo.huafen.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.tortavo.huafen.R;
import com.tortavo.huafen.view.refresh.BaseRecyclerViewHolder;
import com.tortavo.huafen.view.refresh.BaseRefreshRvAdapter;

import java.util.List;

public class MapLocRvAdapter extends BaseRefreshRvAdapter<PoiInfo> {

    private PoiInfo currPoiInfo;

    @Override
    public void setDataList(List<PoiInfo> dataList) {
        if (dataList != null && dataList.size() > 0) {
            // A list of one entry always replaces the selection. Longer lists keep an earlier
            // selection even when it is not among their entries.
            if (dataList.size() == 1 || currPoiInfo == null) {
                currPoiInfo = dataList.get(0);
            }
        }
        // The selection is updated before the base stores the list, so rows bound afterwards
        // compare against the new selection.
        super.setDataList(dataList);
    }

    @Override
    protected int getItemContentViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PoiInfo poiInfo = dataList.get(position);
        if (holder instanceof MapLocRvAdapter.LocViewHolder) {
            MapLocRvAdapter.LocViewHolder locHolder = (MapLocRvAdapter.LocViewHolder) holder;
            locHolder.setData(poiInfo);
            // Matching is by address string, so distinct entries that share an address all appear
            // selected.
            locHolder.setStatus(TextUtils.equals(currPoiInfo.getAddress(), poiInfo.getAddress()));
            locHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currPoiInfo = poiInfo;
                    if (onSelectListener != null) {
                        onSelectListener.select(poiInfo);
                    }
                    // A full refresh is used because the previously selected row, wherever it
                    // sits, must lose its mark.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnSelectListener {
        void select(PoiInfo info);
    }

    @Override
    protected MapLocRvAdapter.LocViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new LocViewHolder(parent);
    }

    public PoiInfo getSelectedPoiInfo() {
        return currPoiInfo;
    }

    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    static class LocViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.status_iv)
        ImageView statusIv;

        LocViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_map_loc, parent, false));
        }

        public void setData(PoiInfo poiInfo) {
            titleTv.setText(poiInfo.getName());
            addressTv.setText(poiInfo.getAddress());
        }

        public void setStatus(boolean selected) {
            statusIv.setSelected(selected);
        }
    }
}
