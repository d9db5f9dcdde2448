/*
 * Starts MainActivity so that it fetches version info from the server, then drives VersionDialog's
 * update button through three download outcomes. Robolectric's package manager shadow supplies
 * both the installed app's signature and the info for the downloaded file's path, so each round
 * decides whether the archive is unparsable, signed by another key, or matching. A TextWatcher on
 * the button records every label it shows, which exposes the progress text. The last part opens
 * VersionUpdateActivity and checks that it shows the stored version and finishes when its dialog
 * closes.
 */
package com.tortavo.huafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.tortavo.huafen.bean.AppVersionBean;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.view.dialog.VersionDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * J3: the main screen asks for the app version, stores it and shows the update dialog; "update"
 * downloads the server's apk with progress and installs it only if it is this app signed alike.
 * Robolectric cannot read an apk's signatures (its framework parser reads the manifest, but v1
 * needs StrictJarFile natives and v2/v3 mmap), so the platform's answer for the downloaded file is
 * set by the test (ShadowPackageManager.setPackageArchiveInfo), as is the installed app's cert.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.pointAppAtServer();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the dialog only while the latest one is a showing VersionDialog, otherwise null, so
     * idleUntil can poll on it.
     */
    private static VersionDialog showingDialog() {
        return ShadowDialog.getLatestDialog() instanceof VersionDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (VersionDialog) ShadowDialog.getLatestDialog() : null;
    }

    /**
     * Builds a PackageInfo for the package with one signature, built from the given hex string.
     */
    private static PackageInfo signedBy(String pkg, String certHex) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.signatures = new Signature[]{new Signature(certHex)};
        return info;
    }

    @Test
    public void updateDownloadsTheApkAndInstallsOnlyThisAppSignedAlike() {
        // Nothing is stored beforehand, so the stored version can only come from this run's
        // request.
        assertNull(DataConfigManager.getInstanse().getAppVersionBean());
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        AppTestSupport.idleUntil(() -> showingDialog() != null);
        VersionDialog dialog = showingDialog();
        AppVersionBean stored = DataConfigManager.getInstanse().getAppVersionBean();
        assertEquals(2, stored.getCurrVersion());
        assertTrue(stored.getAndroidDownloadUrl().endsWith("/files/huafen.apk"));
        assertEquals(stored.getTipsMsg(), ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
        // A visible close icon means the dialog can be dismissed, which the final part relies on.
        assertEquals("type 2 may be closed", View.VISIBLE, dialog.findViewById(R.id.close_iv).getVisibility());

        TextView update = dialog.findViewById(R.id.update_tv);
        List<String> texts = new ArrayList<>();
        // Records each label the button is given, so the progress steps and the final message can
        // be read back in order.
        update.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(Editable s) {
                texts.add(s.toString());
            }
        });
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The path where the download lands; it is used to register archive info and to check
        // deletion.
        File apk = new File(Constant.ROOT_PATH, "update.apk");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Gives the installed app a known signature for the downloaded archive to be compared
        // against.
        pm.getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("0a0b0c")};

        // the served file as it is (not parsable), then this package signed by another key
        for (PackageInfo archive : new PackageInfo[]{null, signedBy(app.getPackageName(), "0d0e0f")}) {
            // In the null round no archive info is registered, so the file reads as unparsable and
            // must be refused.
            if (archive != null) {
                pm.setPackageArchiveInfo(apk.getAbsolutePath(), archive);
            }
            texts.clear();
            update.performClick();
            AppTestSupport.idleUntil(() -> update.isEnabled());
            // The second-to-last label is "100%", showing the download finished before the refusal
            // replaced it with the failure text.
            assertEquals("100%", texts.get(texts.size() - 2));
            assertEquals("下载异常，点击重试", update.getText().toString());
            // A refused file is deleted and nothing is started.
            assertFalse("refused apk deleted", apk.exists());
            assertNull(shadowOf(app).getNextStartedActivity());
        }

        // A matching package name and signature make this round accepted.
        pm.setPackageArchiveInfo(apk.getAbsolutePath(), signedBy(app.getPackageName(), "0a0b0c"));
        update.performClick();
        AppTestSupport.idleUntil(() -> update.isEnabled());
        assertTrue(apk.isFile());
        assertEquals("立即升级", update.getText().toString());
        // Android 8+: first the user allows this app to install packages
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).getNextStartedActivity().getAction());
        // Once allowed, the next click starts the install intent instead.
        pm.setCanRequestPackageInstalls(true);
        update.performClick();
        AppTestSupport.idleUntil(() -> update.isEnabled());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is handed over as a content URI through the app's file provider rather than as a
        // file path.
        assertEquals("content://com.tortavo.huafen.fileprovider/huafen/update.apk", install.getData().toString());

        // VersionUpdateActivity shows the stored version; closing the dialog closes it
        dialog.findViewById(R.id.close_iv).performClick();
        // Idles so that the dismissal is processed before the dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Built without an intent; it shows a dialog of its own from the stored version bean.
        VersionUpdateActivity page = Robolectric.buildActivity(VersionUpdateActivity.class).setup().get();
        VersionDialog again = showingDialog();
        // A new dialog instance, not the one closed above.
        assertTrue(again != dialog);
        assertEquals(stored.getTipsMsg(), ((TextView) again.findViewById(R.id.content_tv)).getText().toString());
        again.findViewById(R.id.close_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing this dialog also finishes the page.
        assertTrue(page.isFinishing());
    }
}
