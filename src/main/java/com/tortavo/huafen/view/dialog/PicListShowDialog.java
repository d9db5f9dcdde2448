/*
 * Displays one or more pictures full screen in a swipeable pager, with a download button that
 * saves the picture on the current page. The layout is inflated and wired in the constructor, not
 * in onCreate, so picVp, downloadIv and the adapter exist before any show call. Both show
 * overloads store the list in imageList, show the dialog, feed the adapter and jump to a page. The
 * download handler later reads imageList at the pager's current index, so the list and the adapter
 * data must stay in step. show() installs a listener that re-applies full-screen flags whenever
 * the system bars change.
 */
package com.tortavo.huafen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.tortavo.huafen.R;
import com.tortavo.huafen.adapter.BigPicAdapter;
import com.tortavo.huafen.bean.PicData;
import com.tortavo.huafen.listener.OnItemPosClickListener;
import com.tortavo.huafen.listener.OnSavePicListener;
import com.tortavo.huafen.utils.BitmapUtil;
import com.tortavo.huafen.utils.DownloadUtils;
import com.tortavo.huafen.utils.StringUtils;
import com.tortavo.huafen.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 支持多张图片放大展示Dialog
 */
public class PicListShowDialog extends Dialog {
    private BigPicAdapter bigPicAdapter;
    /**
     * Starts empty so the download handler's size check works before any show; each show replaces
     * it with the list passed in, the same object the adapter receives.
     */
    private List<PicData> imageList = new ArrayList<>();
    public ImageView downloadIv;
    public ViewPager picVp;

    public PicListShowDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.DialogWindowAnim);
        // Hides the navigation bar when the window is first created; the listener set in show
        // keeps the bars hidden afterwards.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_big_pic_item, null);
        picVp = view.findViewById(R.id.view_big_pic_item_picVp);
        picVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // downloadIv is only assigned a few lines below, which works because this runs on
                // page changes after construction. The description uses a one-based number, so
                // page index 2 is announced as picture 3.
                downloadIv.setContentDescription("点击可下载第" + (i + 1) + "张图片");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        downloadIv = view.findViewById(R.id.view_big_pic_item_downloadIv);

        // 大图点击事件
        bigPicAdapter = new BigPicAdapter();
        picVp.setAdapter(bigPicAdapter);
        bigPicAdapter.setListener(new OnItemPosClickListener<PicData>() {
            @Override
            public void onClick(PicData data, int position) {
                // Tapping any picture closes the viewer.
                dismiss();
            }
        });
        // 下载按钮点击事件
        downloadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imageList is null when show(List, int) was given null, hence the check. The
                // pager's current item is used as the index into imageList, which assumes the
                // adapter holds that same list.
                if (imageList != null && imageList.size() > 0) {
                    PicData data = imageList.get(picVp.getCurrentItem());
                    if (data != null) {
                        Bitmap bitmap = data.getBitmap();
                        String url = data.getImageUrl();
                        // An already-decoded bitmap is saved directly and takes priority over the
                        // URL. Otherwise a non-empty URL is passed to DownloadUtils, and an item
                        // with neither does nothing.
                        if (bitmap != null) {
                            BitmapUtil.saveBitmapListener(bitmap, new OnSavePicListener() {
                                @Override
                                public void onSaveSuccess(File file) {
                                    ToastUtils.showToast("下载成功");
                                }

                                @Override
                                public void onSaveFail(String msg) {
                                    ToastUtils.showToast("下载失败");
                                }
                            });
                        } else if (!StringUtils.isEmpty(url)) {
                            // Only exceptions thrown by the call itself reach this catch and
                            // produce the failure toast.
                            try {
                                DownloadUtils.downloadFile(getContext(), url);
                            } catch (Exception e) {
                                ToastUtils.showToast("下载失败");
                            }
                        }
                    }
                }
            }
        });
        setContentView(view);
    }

    // 显示时设置隐藏虚拟按键
    @Override
    public void show() {
        // The listener is set before super.show() so it is in place when the window appears. Each
        // time system bar visibility changes, the full flag set is written back, hiding the bars
        // again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                int flags;
                // IMMERSIVE_STICKY exists only from KITKAT onward, so older versions use
                // LOW_PROFILE in its place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 沉浸式全屏，隐藏状态栏和导航栏
                    flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                } else {
                    // 全屏，隐藏状态栏和导航栏
                    flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LOW_PROFILE;
                }
                getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        });
        super.show();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Shows nothing when pics is null or pos is not below its size; for example, 3 pictures with
     * pos 3 are not shown. imageList is still replaced in that case. show() runs before setData so
     * the window is up when the pager gets its data.
     */
    public void show(List<PicData> pics, int pos) {
        imageList = pics;
        if (pics != null && pics.size() > pos) {
            show();
            bigPicAdapter.setData(pics);
            picVp.setCurrentItem(pos);
        }
    }

    /**
     * Wraps a single URL in a one-item list and opens at page 0. An empty or null URL returns
     * before anything changes, so the size check below always passes.
     */
    public void show(String url) {
        if (TextUtils.isEmpty(url)) return;
        List<PicData> pics = new ArrayList<>();
        pics.add(new PicData(url));
        imageList = pics;
        if (imageList != null && imageList.size() > 0) {
            show();
            bigPicAdapter.setData(imageList);
            picVp.setCurrentItem(0);
        }
    }
}
