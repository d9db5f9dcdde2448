// Stand-in for previewlibrary's GPreviewActivity (image preview library): pages the images in its intent (KEY_IMAGE_PATHS: ArrayList of IThumbViewInfo parcelables, or KEY_IMAGE_URLS: ArrayList<String>; KEY_POSITION: first page) through the IZoomMediaLoader registered with ZoomMediaLoader, one fragment per page in an androidx ViewPager.
package com.previewlibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends FragmentActivity {
    public static final String KEY_IMAGE_PATHS = "imagePaths";
    public static final String KEY_IMAGE_URLS = "imageUrls";
    public static final String KEY_POSITION = "position";

    private final List<IThumbViewInfo> imgUrls = new ArrayList<>();
    private ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readImages();
        int layout = setContentLayout();
        if (layout != 0) setContentView(layout);
        ViewGroup content = findViewById(android.R.id.content);
        viewPager = findPager(content);
        if (viewPager == null) {
            // The layout has no pager: one goes under it, filling the screen.
            viewPager = new ViewPager(this);
            content.addView(viewPager, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (viewPager.getId() == View.NO_ID) viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return PhotoFragment.newInstance(imgUrls.get(position).getUrl());
            }

            @Override
            public int getCount() {
                return imgUrls.size();
            }
        });
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        if (position > 0 && position < imgUrls.size()) viewPager.setCurrentItem(position, false);
    }

    /** Layout to show over the pages; 0 = none. It may hold an androidx ViewPager (any id) for the pages. */
    public int setContentLayout() {
        return 0;
    }

    public List<IThumbViewInfo> getImgUrls() {
        return imgUrls;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onDestroy() {
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        if (loader != null) loader.clearMemory(this);
        super.onDestroy();
    }

    private void readImages() {
        getIntent().setExtrasClassLoader(getClassLoader());
        ArrayList<Parcelable> infos = getIntent().getParcelableArrayListExtra(KEY_IMAGE_PATHS);
        if (infos != null) {
            for (Parcelable p : infos) if (p instanceof IThumbViewInfo) imgUrls.add((IThumbViewInfo) p);
        }
        ArrayList<String> urls = getIntent().getStringArrayListExtra(KEY_IMAGE_URLS);
        if (urls != null) for (String u : urls) imgUrls.add(new UrlInfo(u));
    }

    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ViewPager found = findPager(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** One page: the image loaded through the registered loader, with a spinner until it ends. */
    public static class PhotoFragment extends Fragment {
        private static final String ARG_URL = "url";

        static PhotoFragment newInstance(String url) {
            PhotoFragment f = new PhotoFragment();
            Bundle args = new Bundle();
            args.putString(ARG_URL, url);
            f.setArguments(args);
            return f;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            Context c = inflater.getContext();
            FrameLayout root = new FrameLayout(c);
            // Each page here is a plain ImageView fitted to the screen, so this stub has no pinch
            // zoom, drag-to-close or animation from the thumbnail, all of which the library's own
            // preview pages provide.
            ImageView image = new ImageView(c);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            root.addView(image, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar progress = new ProgressBar(c);
            root.addView(progress, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
            String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
            if (loader == null || url == null || url.isEmpty()) {
                progress.setVisibility(View.GONE);
            } else {
                loader.displayImage(this, url, image, new MySimpleTarget() {
                    @Override
                    public void onResourceReady() {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        progress.setVisibility(View.GONE);
                        if (errorDrawable != null) image.setImageDrawable(errorDrawable);
                    }
                });
            }
            return root;
        }

        @Override
        public void onStop() {
            IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
            if (loader != null) loader.onStop(this);
            super.onStop();
        }
    }

    /** A plain URL given through KEY_IMAGE_URLS. */
    private static class UrlInfo implements IThumbViewInfo {
        private final String url;

        UrlInfo(String url) {
            this.url = url;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
        }
    }
}
