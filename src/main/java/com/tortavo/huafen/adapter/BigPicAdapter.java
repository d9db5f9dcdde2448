/*
 * Builds one full-size picture page per PicData for a view pager. When the item already holds a
 * bitmap, the page shows that bitmap; otherwise it loads the picture by URL. A tap on the picture
 * reports the item and its position to the optional listener. It then dismisses the tag set
 * through setTag when that tag is a BaseContainerDialog, so a dialog hosting the pager closes
 * itself.
 */
package com.tortavo.huafen.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.tortavo.huafen.bean.PicData;
import com.tortavo.huafen.listener.OnItemPosClickListener;
import com.tortavo.huafen.view.base.BigPicImgItem;
import com.tortavo.huafen.view.dialog.BaseContainerDialog;

public class BigPicAdapter extends BaseViewPagerAdapter<PicData> {

    private OnItemPosClickListener<PicData> listener;

    private Object tag;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setListener(OnItemPosClickListener<PicData> listener) {
        this.listener = listener;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        BigPicImgItem bigPicImgItem = new BigPicImgItem(container.getContext());
        final PicData picData = getItem(position);
        String url = picData.getImageUrl();
        // A bitmap already held by the item wins, and the URL is only used when no bitmap is set.
        if (picData.getBitmap() != null) {
            bigPicImgItem.setPicImage(picData.getBitmap());
        } else {
            bigPicImgItem.setPicImage(url);
        }
        bigPicImgItem.setIClickListener(new BigPicImgItem.IClickListener() {
            @Override
            public void onClick() {
                if (listener != null){
                    listener.onClick(picData, position);
                }
                // Any other tag type, or no tag at all, leaves dismissing to the caller.
                if (tag != null && tag instanceof BaseContainerDialog){
                    ((BaseContainerDialog) tag).dismiss();
                }
            }
        });
        return bigPicImgItem;
    }
}
