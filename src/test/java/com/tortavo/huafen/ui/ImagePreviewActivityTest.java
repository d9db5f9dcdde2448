/*
 * Checks ImagePreviewActivity and ImageUtils against the local test server. setUp points the app
 * at the server, records the privacy agreement and initialises the SDKs. preview then builds the
 * activity from a list of file URLs opened at position 1, and pageImage finds the picture of the
 * page on screen. The first two tests click the download icon and check the toast and the written
 * file. The last test drives ImageUtils' batch save directly through the singleton's listener and
 * clears that listener at the end, so later tests get no callbacks.
 */
package com.tortavo.huafen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tortavo.huafen.AppTestSupport;
import com.tortavo.huafen.Constant;
import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.R;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** J25: the big-picture preview pages the pictures through BigPictrueImageLoader and saves the current one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePreviewActivityTest {
    /**
     * Base URL of the server's file directory, ending in a slash so a bare file name can be
     * appended; the port is the one returned when setUp points the app at the server.
     */
    private String files;

    @Before
    public void setUp() throws Exception {
        UiTestSupport.resetAcp();
        files = "http://127.0.0.1:" + AppTestSupport.pointAppAtServer().port() + "/files/";
        DataConfigManager.getInstanse().setPrivacyAgreeStatus(true);
        MyApplication.getInstance().initSdk();
    }

    private ImagePreviewActivity preview(String... names) {
        ArrayList<String> urls = new ArrayList<>();
        // Each name becomes a full URL on the server, so "banner-2.png" becomes files +
        // "banner-2.png".
        for (String n : names) urls.add(files + n);
        // Position 1 selects the second URL, so with three names the pager opens on banner-2.png,
        // the file the first test saves and measures.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putStringArrayListExtra("imageUrls", urls).putExtra("position", 1);
        // setup() runs create, start, postCreate, resume and visible, so the pager has built its
        // current page before the activity is returned.
        return Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
    }

    /** The picture of the page on screen (the pager resumes only the current page). */
    private static ImageView pageImage(ImagePreviewActivity a) {
        // Only the pager's current page is resumed; the first child of its root view is taken as
        // the picture. If no fragment is resumed yet, the method returns null.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isResumed()) return (ImageView) ((ViewGroup) f.getView()).getChildAt(0);
        }
        return null;
    }

    @Test
    public void testPreviewShowsTheChosenPictureAndSavesIt() {
        UiTestSupport.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImagePreviewActivity a = preview("banner-1.png", "banner-2.png", "banner-3.png");
        assertEquals(1, ((ViewPager) a.findViewById(R.id.view_big_pic_item_picVp)).getCurrentItem());
        // The picture loads from the server asynchronously, so the looper runs until the current
        // page has a drawable before the save is tried.
        AppTestSupport.idleUntil(() -> pageImage(a).getDrawable() != null);

        // The saved copy is named after the URL's last segment under Constant.ROOT_PATH; deleting
        // it first makes the length check show that this run wrote it.
        File saved = new File(Constant.ROOT_PATH, "banner-2.png");
        saved.delete();
        a.findViewById(R.id.view_big_pic_item_downloadIv).performClick();
        AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved file must have the same byte length as the server's source, so a partial write
        // fails the test.
        assertEquals(new File("stubs/server/data/files/banner-2.png").length(), saved.length());
    }

    @Test
    public void testSaveErrors() {
        // With two names, position 1 is no-such.png, which the server does not have.
        ImagePreviewActivity a = preview("banner-1.png", "no-such.png");
        // No permission is granted in this test, so the click only raises a request;
        // denyNextPermissionRequest answers it with a denial, and the toast can be read straight
        // after.
        a.findViewById(R.id.view_big_pic_item_downloadIv).performClick();
        UiTestSupport.denyNextPermissionRequest();
        assertEquals("权限拒绝", ShadowToast.getTextOfLatestToast());

        UiTestSupport.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clears the denial toast so the wait below can only end on the toast from the second
        // click.
        ShadowToast.reset();
        a.findViewById(R.id.view_big_pic_item_downloadIv).performClick();
        AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // A failed download must leave no file behind.
        assertFalse(new File(Constant.ROOT_PATH, "no-such.png").exists());
    }

    @Test
    public void testSavingAPictureListEndsEachBatch() {
        UiTestSupport.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<File> finished = new ArrayList<>();
        // The listener lives on the ImageUtils singleton, so it is set here and set back to null
        // at the end to keep it away from other tests.
        ImageUtils.getInstance().setmListener(new ImageUtils.OnSavePictureStateListener() {
            @Override
            public void onStartDownload() {
            }

            @Override
            public void onFinishDownload(File file) {
                finished.add(file);
            }

            @Override
            public void onDownloadFail() {
            }
        });
        // a batch with a picture the server doesn't have, then one that saves in full
        ImageUtils.getInstance().saveImageListToLocal(Arrays.asList(files + "banner-1.png", files + "banner-2.png", files + "no-such.png"));
        // Two of the three URLs exist, so the wait ends once both saved pictures have been handed
        // to the media scanner; the missing one never reaches it.
        AppTestSupport.idleUntil(() -> ShadowMediaScannerConnection.getSavedPaths().size() == 2);
        ImageUtils.getInstance().saveImageListToLocal(Arrays.asList(files + "banner-3.png", files + "shop-01.png"));
        // Both files of the second batch exist, so the wait ends on its onFinishDownload. This
        // shows that the earlier batch with a failed file does not stop the next batch from
        // finishing.
        AppTestSupport.idleUntil(() -> finished.size() == 1);
        ImageUtils.getInstance().setmListener(null);
    }
}
