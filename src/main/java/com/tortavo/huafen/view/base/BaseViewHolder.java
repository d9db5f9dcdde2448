/*
 * Base RecyclerView holder that binds ButterKnife fields on the item view and then calls the
 * subclass initView, with small helpers for setting text and loading images by URL.
 */
package com.tortavo.huafen.view.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tortavo.huafen.common.ImgCommon;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private LayoutInflater inflater;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Binding runs before initView, so bound views are already set when the subclass
        // configures them.
        ButterKnife.bind(this, itemView);
        initView(itemView.getContext());
    }

    public BaseViewHolder(ViewGroup parent, int resId) {
        // Inflates resId with the parent's context but attachToRoot false, leaving it to the
        // RecyclerView to add the item view.
        this(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
    }

    protected abstract void initView(Context context);

    protected void setText(TextView tv, String text) {
        // A null TextView is skipped, not an error.
        if (null != tv) {
            tv.setText(text);
        }
    }

    protected void setImg(ImageView iv, String url) {
        ImgCommon.setImg(iv, url);
    }

    protected void setCenterCropImg(ImageView iv, String url) {
        // Delegates to ImgCommon.setRoundImg.
        ImgCommon.setRoundImg(iv, url);
    }

}
