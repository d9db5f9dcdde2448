/*
 * Base holder for the home list's rows. The constructor binds the views and then lets the subclass
 * set them up through initView. Null-tolerant setters for text, price text and rounded images are
 * shared by the rows.
 */
package com.tortavo.huafen.view.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tortavo.huafen.common.ImgCommon;
import com.tortavo.huafen.view.RmbTextView;

public abstract class HomeViewHolder extends RecyclerView.ViewHolder{

    private LayoutInflater inflater;
    /**
     * Set through setSourceName and readable by subclasses.
     */
    protected String sourceName;

    public HomeViewHolder(View itemView) {
        super(itemView);
        // Binding comes before initView, so the bound view fields are already set when the
        // subclass sets up its views.
        ButterKnife.bind(this, itemView);
        // initView runs inside this constructor, before the subclass constructor body and its
        // field initializers. A subclass's initView must not rely on either.
        initView(itemView.getContext());
    }

    public HomeViewHolder(ViewGroup parent, int layoutId) {
        // Inflates without attaching to the parent, because RecyclerView adds the item view
        // itself.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    protected abstract void initView(Context context);

    protected void setText(TextView tv, String data) {
        if (tv != null) {
            tv.setText(data);
        }
    }

    protected void setImg(ImageView iv, String url) {
        ImgCommon.setRoundImg(iv, url);
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    protected void setPriceText(RmbTextView tv, String pre, String price) {
        if (tv != null) {
            tv.setText(pre, price);
        }
    }

    /**
     * Uses an empty prefix, so only the price is shown.
     */
    protected void setPriceText(RmbTextView tv, String price) {
        setPriceText(tv, "", price);
    }
}
