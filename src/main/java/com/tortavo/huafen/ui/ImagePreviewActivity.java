/*
 * Full-screen image viewer built on the preview library's pager activity, with a download icon
 * added. onCreate lets the base class build the screen and binds the icon. It then hides the
 * navigation bar and installs a listener that reapplies full-screen flags whenever the system UI
 * visibility changes, and finally wires the icon. A tap takes the thumbnail info at the pager's
 * current page and passes its URL to ImageUtils for saving.
 */
package com.tortavo.huafen.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortavo.huafen.R;
import com.tortavo.huafen.utils.ImageUtils;
import com.tortavo.huafen.utils.StringUtils;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.enitity.IThumbViewInfo;

public class ImagePreviewActivity extends GPreviewActivity {


    @BindView(R.id.view_big_pic_item_downloadIv)
    ImageView mViewBigPicItemDownloadIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding looks the icon up in the window's view tree, so it has to follow super.onCreate,
        // which inflates the layout named by setContentLayout; before that the lookup would fail.
        ButterKnife.bind(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);//隐藏导航栏
        // When the bars come back, for example after a touch clears the hide flag, this hides them
        // again: sticky immersive mode on KitKat and later, low-profile mode before that.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                visibility -> {
                    int flag = 0;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    } else {
                        flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                    }

                    getWindow().getDecorView().setSystemUiVisibility(flag);
                });
        initDownloadImageView();
    }

    /**
     * 图片下载
     */
    private void initDownloadImageView() {
        mViewBigPicItemDownloadIv.setOnClickListener(v -> {

            if (getImgUrls() != null && getImgUrls().size() > 0) {
                // Assumes the URL list and the pager pages share indices, so on page 2 the third
                // entry is saved.
                IThumbViewInfo viewInfo = getImgUrls().get(getViewPager().getCurrentItem());
                if (viewInfo != null) {
                    String imgUrl = viewInfo.getUrl();
                    if (!StringUtils.isEmpty(imgUrl)) ImageUtils.getInstance().saveImageToLocal(imgUrl);
                }
            }

        });
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_image_preview;
    }

}
