/*
 * Shows guide entries in a RecyclerView built on BaseRefreshRvAdapter, each row an image and a
 * title taken from a UserGuideAppHtmlBean. All rows share one view type and one layout. Binding
 * sets two click handlers on each row. A tap on the whole row goes to the inherited listener, and
 * a tap on the share icon goes to shareListener, which is set through shareIconClickListener. Both
 * handlers receive the bean and its position, and a tap does nothing while its listener is null.
 */
package com.tortavo.huafen.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.bean.UserGuideAppHtmlBean;
import com.tortavo.huafen.common.ImgCommon;
import com.tortavo.huafen.view.refresh.BaseRefreshRvAdapter;

public class UserGuideListAdapter extends BaseRefreshRvAdapter<UserGuideAppHtmlBean> {

    @Override
    protected int getItemContentViewType(int i) {
        return 0;
    }


    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateContentViewHolder only ever creates ItemViewHolder.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        viewHolder.setImage(dataList.get(position).getH5Pic());
        viewHolder.setTitle(dataList.get(position).getH5Title());

        // Both handlers are replaced on every bind, so a recycled row reports the position from
        // its latest bind. That position is final so the anonymous classes can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onClick(dataList.get(position), position);
                }

            }
        });

        // shareIv is package-visible, which lets the adapter attach the share handler directly.
        viewHolder.shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onClick(dataList.get(position), position);
                }
            }
        });

    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {


        return new ItemViewHolder(getInflaterView(parent, R.layout.item_user_guide));


    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView imageIv, shareIv;
        TextView titleTv;

        private ItemViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            imageIv = itemView.findViewById(R.id.image_iv);
            shareIv = itemView.findViewById(R.id.share_iv);
        }

        public void setTitle(String title) {
            titleTv.setText(title);
        }

        public void setImage(String url) {
            // Loads the picture from url through ImgCommon and passes ic_transparent as the
            // default drawable.
            ImgCommon.setIcon(imageIv, url, R.drawable.ic_transparent);
        }


    }


    /**
     * Stays null until shareIconClickListener is called, and share taps are ignored until then.
     */
    private onShareIconClickListener shareListener;

    public interface onShareIconClickListener {

        void onClick(UserGuideAppHtmlBean bean, int position);

    }

    public void shareIconClickListener(onShareIconClickListener shareListener) {
        this.shareListener = shareListener;
    }

}
