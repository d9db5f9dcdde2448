/*
 * Shows guide pages from a list of drawable resource ids. For each page it creates a fresh
 * centre-cropped ImageView on a transparent background and loads the id through Glide. A tap
 * reports the resource id and the position to the listener.
 */
package com.tortavo.huafen.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortavo.huafen.common.glide.GlideApp;

public class FristGuidePagerAdapter extends BaseRecyclingPagerAdapter<Integer> {
    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // convertView is ignored, so every call makes a new ImageView.
        ImageView image = new ImageView(container.getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.TRANSPARENT);
        final int resId = dataList.get(position);
        // Ids of zero or below skip the load and leave an empty, transparent image.
        if (resId > 0) {
            GlideApp.with(image.getContext()).load(resId).into(image);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(resId, position);
                }
            }
        });
        return image;
    }
}
