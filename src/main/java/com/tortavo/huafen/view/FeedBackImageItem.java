/*
 * One image slot of a feedback form, inflated from view_mine_feedback_image and attached to this
 * view. setPicImage decides what the slot shows: the value "-1" marks an add slot with the upload
 * picture and no delete icon. Any other non-empty string is loaded as an image, and the delete
 * icon is shown. Taps go to the OnFeedbackListener: the picture reports onClickItem, and the
 * delete icon reports onDelItem with the slot's stored string.
 */
package com.tortavo.huafen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.tortavo.huafen.R;
import com.tortavo.huafen.contract.OnFeedbackListener;
import com.tortavo.huafen.utils.StringUtils;

public class FeedBackImageItem extends RelativeLayout {

    ImageView picIv;
    ImageView delIv;

    private OnFeedbackListener onFeedbackListener;

    /**
     * Last string passed to setPicImage, stored even when null or empty, and sent with onDelItem.
     */
    private String imageUrl;

    public FeedBackImageItem(Context context) {
        this(context, null);
    }

    public FeedBackImageItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedBackImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_mine_feedback_image, this, true);
        picIv = view.findViewById(R.id.pic_iv);
        delIv = view.findViewById(R.id.del_iv);

        picIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onFeedbackListener != null)
                    onFeedbackListener.onClickItem();
            }
        });
        delIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onFeedbackListener != null)
                    onFeedbackListener.onDelItem(imageUrl);
            }
        });
    }

    public void setPicImage(String image, boolean isNotAdd) {
        imageUrl = image;
        // A null or empty string leaves the picture and the delete icon as they were.
        if (!StringUtils.isEmpty(image)) {
            if ("-1".equals(image)) {
                // With isNotAdd true the upload picture is not loaded, so the image view keeps
                // what it showed before.
                if (!isNotAdd)
                    Glide.with(getContext()).load(R.drawable.ic_upload_pic).into(picIv);
                delIv.setVisibility(GONE);
            } else {
                Glide.with(getContext()).load(image).into(picIv);
                delIv.setVisibility(VISIBLE);
            }
        }

    }

    public void setOnFeedbackListener(OnFeedbackListener onFeedbackListener) {
        this.onFeedbackListener = onFeedbackListener;
    }
}
