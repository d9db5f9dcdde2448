/*
 * Builds invitation poster pages. Each page is an InvitePosterView of the fixed size given to the
 * constructor, showing one background from dataList together with the shared QR code URL and user
 * code. setPrimaryItem records the page the pager currently shows so that callers can fetch it
 * through getPrimaryItem.
 */
package com.tortavo.huafen.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tortavo.huafen.view.InvitePosterView;

public class InviteAdapter extends BaseViewPagerAdapter<String> {

    private final int viewWidth;

    private final int viewHeight;

    private final String qrCodeUrl;

    private final String userCode;

    public InviteAdapter(int viewWidth, int viewHeight, String qrCodeUrl, String userCode) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.qrCodeUrl = qrCodeUrl;
        this.userCode = userCode;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Wrapping by the list size lets positions past the end cycle through the backgrounds; for
        // example, three backgrounds and position 7 give index 1. The list must not be empty here,
        // since the modulo divides by its size.
        int tempPos = position % dataList.size();

        InvitePosterView posterView = new InvitePosterView(container.getContext(), viewWidth, viewHeight);
        posterView.setBg(dataList.get(tempPos));
        posterView.setUserCode(userCode);
        posterView.setQrCodeUrl(qrCodeUrl);
        return posterView;
    }

    private View mCurrentView;

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Stays null until the pager first reports a primary item.
        mCurrentView = (View) object;
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }
}
