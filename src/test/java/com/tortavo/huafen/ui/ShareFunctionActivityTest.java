/*
 * Drives ShareFunctionActivity from a page's toAppShare call and checks what each channel and
 * share type does. setUp points the app at the test server, builds a plain activity as the page,
 * and registers MediaStoreStandIn under the media store authority so gallery writes land in cache
 * files. share calls HsWebJsInterface.toAppShare with a JSON request, takes the intent it started
 * for a result, builds the share screen from it and idles until the screen finishes or shows a
 * dialog. lastShared reads the newest ShareAction.sharedLog entry to see what was sent. The tests
 * cover successful shares, hand-offs to the system, saves, the hint dialog, the clipboard,
 * permission, install and parameter errors, and DownFileUtils batches.
 */
package com.tortavo.huafen.ui;

import static com.tortavo.huafen.ui.UiTestSupport.denyNextPermissionRequest;
import static com.tortavo.huafen.ui.UiTestSupport.grant;
import static com.tortavo.huafen.ui.UiTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.tortavo.huafen.AppTestSupport;
import com.tortavo.huafen.Constant;
import com.tortavo.huafen.R;
import com.tortavo.huafen.common.HsWebJsInterface;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.utils.DownFileUtils;
import com.umeng.socialize.ShareAction;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** J24: a page's share request (toAppShare) through every channel and share type. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareFunctionActivityTest {
    /**
     * Base URL of the server's file directory, with a trailing slash.
     */
    private String files;
    /**
     * Caller of toAppShare; its for-result queue receives the share screen's intent.
     */
    private Activity page;

    @Before
    public void setUp() throws Exception {
        UiTestSupport.resetAcp();
        files = "http://127.0.0.1:" + AppTestSupport.pointAppAtServer().port() + "/files/";
        page = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered for each test so the share screen's gallery inserts and file opens reach
        // MediaStoreStandIn.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Adds a PackageInfo with only packageName set to the shadow package manager for each name, so
     * install checks find those apps.
     */
    private static void install(String... pkgs) {
        for (String pkg : pkgs) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app().getPackageManager()).installPackage(info);
        }
    }

    /** The page calls toAppShare; the share screen runs until it closes or shows a dialog. */
    private ShareFunctionActivity share(String json) {
        return share(json, true);
    }

    /**
     * With waitForEnd false the screen is returned right after setup, still waiting on a
     * permission request for the caller to answer.
     */
    private ShareFunctionActivity share(String json, boolean waitForEnd) {
        // Both are reset so the toast and dialog read afterwards come from this share alone.
        ShadowToast.reset();
        ShadowDialog.reset();
        // "onShared" is the callback name; the result intent carries it back as funcName, as the
        // first test checks.
        new HsWebJsInterface(page, null, "").toAppShare(json, "onShared");
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        // Pops the plain-started copy of that same start, so later nextStarted calls see only what
        // the share screen starts.
        nextStarted();
        ShareFunctionActivity a = Robolectric.buildActivity(ShareFunctionActivity.class, intent).setup().get();
        // A share can take several looper turns of downloads and callbacks, so idling stops at
        // whichever comes first, a finish or a dialog.
        if (waitForEnd) AppTestSupport.idleUntil(() -> a.isFinishing() || ShadowDialog.getLatestDialog() != null);
        return a;
    }

    private static String lastShared() {
        List<String> log = ShareAction.sharedLog();
        // Returns null when nothing has been shared yet, so an assertion message can still print
        // it.
        return log.isEmpty() ? null : log.get(log.size() - 1);
    }

    @Test
    public void testEveryChannelAndTypeSharesSavesOrHandsOnToTheSystem() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both app packages are installed first, so every channel passes its install check.
        install("com.tencent.mm", "com.tencent.mobileqq");
        String img = files + "shop-01.png", img2 = files + "banner-1.png", video = files + "huafen.apk";
        // Shared JSON tail with title, description, link and two pictures; each request puts
        // channel and shareType in front of it.
        String media = ",\"title\":\"T\",\"desc\":\"D\",\"link\":\"" + video + "\",\"imgList\":[\"" + img + "\",\"" + img2 + "\"]";
        // Each row holds channel, shareType and the start of the expected log line. Because the
        // check is startsWith, a row can give just a prefix, as the shorter rows do.
        String[][] viaSdk = {
                {"1", "1", "WEIXIN text=T"},
                {"1", "2", "WEIXIN text=T image[url:" + img + ", thumb=image[url:" + img + "]]"},
                {"1", "4", "WEIXIN text=T video[url=" + video + ", title=T, desc=D, thumb=image[res:" + R.drawable.ic_login_logo + "]]"},
                {"1", "5", "WEIXIN web[url=" + video + ", title=T, desc=D, thumb=image[res:" + R.drawable.ic_login_logo + "]]"},
                {"2", "1", "WEIXIN_CIRCLE text=T"},
                {"2", "4", "WEIXIN_CIRCLE text=T video[url=" + video},
                {"2", "5", "WEIXIN_CIRCLE web[url=" + video},
                {"4", "1", "QQ text=T"},
                {"4", "2", "QQ text=T image[url:" + img},
                {"4", "4", "QQ text=T video[url=" + video},
                {"4", "5", "QQ web[url=" + video},
                {"5", "1", "QZONE text=T"},
                {"5", "2", "QZONE text=T image[url:" + img},
                {"5", "3", "QZONE text=T image[url:" + img + "] image[url:" + img2 + "]"},
                {"5", "4", "QZONE text=T video[url=" + video},
                {"5", "5", "QZONE web[url=" + video},
                {"7", "0", "WEIXIN min[url=" + video + ", path=pages/a, user=gh_1, title=T, desc=D, thumb=image[res:"},
        };
        for (String[] row : viaSdk) {
            // The mini-program fields go with every request, but only the channel 7 row expects
            // them in the log.
            ShareFunctionActivity a = share("{\"channel\":" + row[0] + ",\"shareType\":" + row[1] + media
                    + ",\"miniProgramPath\":\"pages/a\",\"miniProgramUsername\":\"gh_1\"}");
            assertTrue(Arrays.toString(row) + " → " + lastShared(), lastShared().startsWith(row[2]));
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
            // A success returns RESULT_OK with the callback name and callbackFlag true, so the
            // page learns the share went through.
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            assertEquals("onShared", shadowOf(a).getResultIntent().getStringExtra("funcName"));
            assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("callbackFlag", false));
        }

        // WeChat single picture given as a data URL
        share("{\"channel\":1,\"shareType\":2,\"title\":\"T\",\"imgList\":[\"data:image/png;base64,iVBORw0KGgo=\"]}");
        // A data URL picture is shared as bytes, not fetched by URL.
        assertTrue(lastShared(), lastShared().startsWith("WEIXIN text=T image[bytes:8"));

        // several pictures to WeChat / QQ friends: downloaded, put in the gallery, handed to the app's share screen
        String[][] viaSystem = {{"1", "com.tencent.mm/com.tencent.mm.ui.tools.ShareImgUI"},
                {"4", "com.tencent.mobileqq/com.tencent.mobileqq.activity.JumpActivity"}};
        for (String[] row : viaSystem) {
            // Several pictures to channels 1 and 4 are handed to the system: an
            // ACTION_SEND_MULTIPLE to the row's component, with one stream per picture, two here.
            share("{\"channel\":" + row[0] + ",\"shareType\":3" + media + "}");
            Intent send = nextStarted();
            assertEquals(row[1], send.getComponent().flattenToString());
            assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
            assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        }

        // save to the phone: pictures, then a video
        share("{\"channel\":3,\"shareType\":3" + media + "}");
        assertEquals("存图成功", ShadowToast.getTextOfLatestToast());
        // With shareType 4 the link is downloaded into Constant.DOWNLOAD_FILE_PATH under its last
        // segment; the length check shows the file was filled, not only created.
        share("{\"channel\":3,\"shareType\":4" + media + "}");
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Constant.DOWNLOAD_FILE_PATH, "huafen.apk").length() > 1000);

        // Moments with pictures: saved, then the WeChat hint; "don't show again" + submit opens WeChat
        ShareFunctionActivity a = share("{\"channel\":2,\"shareType\":2" + media + "}");
        // Channel 2 with pictures saves them and shows a hint. never_show_tv and then submit close
        // the screen, store the "don't show" flag and start an intent whose data names the app's
        // package.
        Dialog hint = ShadowDialog.getLatestDialog();
        hint.findViewById(R.id.never_show_tv).performClick();
        hint.findViewById(R.id.submit_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertTrue(DataConfigManager.getInstanse().getWxShareWarnCloseStatus());
        assertTrue(nextStarted().getDataString().contains("com.tencent.mm"));
        // With the flag stored, the next channel 2 share finishes without any dialog; share reset
        // the dialog shadow, so null proves none appeared.
        a = share("{\"channel\":2,\"shareType\":3" + media + "}");
        assertTrue(a.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        // Channel 6 puts the title on the clipboard.
        share("{\"channel\":6,\"shareType\":5,\"title\":\"https://h5.example/invite?code=HFLD002\"}");
        assertEquals("https://h5.example/invite?code=HFLD002",
                ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void testShareChecksAndErrors() {
        // storage permission denied
        ShareFunctionActivity a = share("{\"channel\":1,\"shareType\":1,\"title\":\"T\"}", false);
        // The screen is waiting on the storage request, so this denies it; the screen toasts and
        // finishes.
        denyNextPermissionRequest();
        assertEquals("权限拒绝", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Rows run in order. The first five meet no installed apps and fail the install check, the
        // "install" row installs both, and the rest reach the parameter, format and decode checks;
        // each must end in its toast and a finished screen.
        String[][] checks = {
                {"{\"channel\":1,\"shareType\":1,\"title\":\"T\"}", "请先安装微信"},
                {"{\"channel\":2,\"shareType\":1,\"title\":\"T\"}", "请先安装微信"},
                {"{\"channel\":7,\"title\":\"T\"}", "请先安装微信"},
                {"{\"channel\":4,\"shareType\":1,\"title\":\"T\"}", "请先安装QQ"},
                {"{\"channel\":5,\"shareType\":1,\"title\":\"T\"}", "请先安装QQ"},
                {"install"},
                {"{\"channel\":1,\"shareType\":1}", "参数有误：内容不能为空"},
                {"{\"channel\":4,\"shareType\":2,\"title\":\"T\"}", "参数有误：标题和图片不能为空"},
                {"{\"channel\":1,\"shareType\":3,\"title\":\"T\"}", "参数有误：标题或图片不能为空"},
                {"{\"channel\":2,\"shareType\":2,\"title\":\"T\"}", "参数有误：图片不能为空"},
                {"{\"channel\":5,\"shareType\":5,\"title\":\"T\"}", "参数有误：标题、描述或链接不能为空"},
                {"{\"channel\":7,\"title\":\"T\",\"desc\":\"D\",\"link\":\"https://h5.example\"}", "参数有误：标题、描述或链接不能为空"},
                {"{\"channel\":3,\"shareType\":4}", "参数有误：链接不能为空"},
                {"{\"channel\":3,\"shareType\":2,\"imgList\":[\"/sdcard/a.png\"]}", "参数有误，请重试"},
                {"{\"channel\":3,\"shareType\":5,\"title\":\"T\"}", "您的版本太低，请更新最新版本。"},
                {"{\"channel\":1", "分享格式有误，请重试"},
                {"{\"channel\":1,\"shareType\":2,\"title\":\"T\",\"imgList\":[\"base64,\"]}", "分享失败，请重试"},
        };
        for (String[] row : checks) {
            // A marker row, not a request: it installs the apps and goes on to the next row.
            if (row[0].equals("install")) {
                install("com.tencent.mm", "com.tencent.mobileqq");
                continue;
            }
            a = share(row[0]);
            assertEquals(row[0], row[1], ShadowToast.getTextOfLatestToast());
            assertTrue(row[0], a.isFinishing());
        }
        // The last share failed, so its result carries callbackFlag false; the default of true
        // means the extra must be present for this to pass.
        assertFalse(shadowOf(a).getResultIntent().getBooleanExtra("callbackFlag", true));
    }

    /** The share screen's clock stands still (as on a fast phone, copies within one millisecond). */
    @Test
    @Config(instrumentedPackages = "com.tortavo.huafen.ui.ShareFunctionActivity")
    public void testSaveToPhoneKeepsEveryPicture() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Constant.ROOT_PATH);
        dir.mkdirs();
        // Old .jpg files are removed so the count below sees only this share's pictures.
        for (File f : dir.listFiles((d, n) -> n.endsWith(".jpg"))) f.delete();
        share("{\"channel\":3,\"shareType\":3,\"imgList\":[\"" + files + "shop-01.png\",\"" + files + "banner-1.png\"]}");
        assertEquals("存图成功", ShadowToast.getTextOfLatestToast());
        // Two pictures must give two .jpg files, even though both copies happen within one instant
        // of the held clock.
        assertEquals(2, dir.listFiles((d, n) -> n.endsWith(".jpg")).length);
    }

    @Test
    public void testSaveToPhoneEndsOnAFailedDownload() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A missing video link ends the screen with a failure toast.
        ShareFunctionActivity a = share("{\"channel\":3,\"shareType\":4,\"link\":\"" + files + "no-such.mp4\"}");
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        // the same downloader after a batch with a failed file: the next batch ends once both are in
        List<Integer> finished = new ArrayList<>();
        // A one-element array so the anonymous listener can count failures.
        int[] failed = {0};
        // One DownFileUtils instance is used for two batches in a row.
        DownFileUtils downloader = new DownFileUtils(new DownFileUtils.OnSavePictureStateListener() {
            @Override
            public void onStartDownload() {
            }

            @Override
            public void onFinishDownload(List<File> fileList) {
                finished.add(fileList.size());
            }

            @Override
            public void onDownloadFail() {
                failed[0]++;
            }
        });
        downloader.downloadFiles(Arrays.asList(files + "banner-2.png", files + "no-such.png"));
        // The first batch has one file present and one missing; the wait ends on its single
        // failure and its one scanned path.
        AppTestSupport.idleUntil(() -> failed[0] == 1 && ShadowMediaScannerConnection.getSavedPaths().size() == 1);
        downloader.downloadFiles(Arrays.asList(files + "banner-3.png", files + "shop-02.png"));
        AppTestSupport.idleUntil(() -> !finished.isEmpty());
        // Exactly one finish, carrying two files, comes from the second batch; the first batch,
        // with its failed file, produced none.
        assertEquals(Arrays.asList(2), finished);
    }

    /** The phone's media store (a system provider Robolectric lacks): keeps inserted pictures as files. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Last id handed out; each insert takes the next one, starting at 1.
         */
        private int next;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is stored; the returned uri is the given one with the next id appended.
            return ContentUris.withAppendedId(uri, ++next);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Each id maps to a cache file named media-<id>; MODE_CREATE is added to the caller's
            // parsed mode so the first open creates the file.
            File f = new File(getContext().getCacheDir(), "media-" + ContentUris.parseId(uri));
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row changed for any update, so callers see success.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Queries return no cursor, and deletes and type lookups do nothing.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
