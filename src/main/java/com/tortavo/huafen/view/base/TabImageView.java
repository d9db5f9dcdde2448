/*
 * Tab icon view that stores a normal and a selected image URL and loads one of them through
 * ImgCommon when the selection state is set.
 */
package com.tortavo.huafen.view.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.tortavo.huafen.common.ImgCommon;

public class TabImageView extends AppCompatImageView {

    private String targetNormal;
    private String targetSelected;

    public TabImageView(Context context) {
        super(context);
    }

    public TabImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the two URLs; nothing is shown until setStatus is called.
     */
    public void setTargetStyle(String normal, String selected) {
        targetNormal = normal;
        targetSelected = selected;
    }

    public void setStatus(boolean isSelected) {
        // Before setTargetStyle both URLs are null, so this then passes null to ImgCommon.setIcon.
        ImgCommon.setIcon(this, isSelected ? targetSelected : targetNormal);
    }

}
