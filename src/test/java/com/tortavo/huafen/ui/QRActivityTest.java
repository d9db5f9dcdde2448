/*
 * Exercises QRActivity's album decode and its camera callbacks. setUp grants storage and camera
 * permissions, opens QRActivity through its startActivity helper from a plain caller, and builds
 * it from the intent that helper started for a result. albumPicture writes a PNG holding either an
 * encoded QR code or a blank bitmap into the cache directory. pick taps the album button and
 * returns that file as PictureSelector's result, and vibrated reads the total vibration time. Each
 * test checks whether the screen finishes, how long it vibrated and which toast it showed.
 */
package com.tortavo.huafen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Vibrator;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tortavo.huafen.AppTestSupport;
import com.tortavo.huafen.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J15: the QR screen decodes a code in a picture picked from the album and acts on it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRActivityTest {
    /**
     * Built anew in setUp, so each test starts with a fresh scanner screen.
     */
    private QRActivity activity;

    @Before
    public void setUp() throws Exception {
        UiTestSupport.resetAcp();
        AppTestSupport.pointAppAtServer();
        UiTestSupport.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A plain activity plays the caller, so the start QRActivity.startActivity makes can be
        // read from its shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        QRActivity.startActivity(caller);
        Intent open = shadowOf(caller).getNextStartedActivityForResult().intent;
        // Robolectric also records a for-result start in the plain started list, so this pops that
        // copy and leaves the list empty for later checks.
        shadowOf(caller).getNextStartedActivity();
        activity = Robolectric.buildActivity(QRActivity.class, open).setup().get();
    }

    /** A picture file in the album; with content==null a picture without any code. */
    private static String albumPicture(String content, String name) throws Exception {
        // The picture is 360 px square either way; a freshly created ARGB_8888 bitmap is all
        // transparent, so it carries no code.
        Bitmap bitmap = content != null ? QRCodeEncoder.syncEncodeQRCode(content, 360)
                : Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the code's modules survive the write; the quality value 100 has
            // no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Taps "album" and hands back the picture the user picks, as PictureSelector would. */
    private void pick(String path) throws InterruptedException {
        // Cleared first so a toast from an earlier pick cannot end the next wait.
        ShadowToast.reset();
        Thread.sleep(850); // PictureSelector ignores a second open within 800 ms (its DoubleUtils)
        activity.findViewById(R.id.album_tv).performClick();
        // The album opens asynchronously after the click, so the looper idles until a for-result
        // start is queued.
        AppTestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(188, gallery.requestCode);
        // One LocalMedia with only its path set is wrapped the way PictureSelector returns a
        // selection, then delivered as RESULT_OK to the request just started.
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    private static long vibrated() {
        // Reads from the Robolectric shadow of the application's vibrator the milliseconds it
        // recorded.
        Vibrator v = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        return shadowOf(v).getMilliseconds();
    }

    @Test
    public void testAlbumPictureWithQrLinkIsDecodedAndClosesTheScanner() throws Exception {
        pick(albumPicture("https://h5.example/invite?code=HFLD002", "qr-link.png"));
        // A code holding a URL closes the screen after a 200 ms vibration and shows no toast.
        AppTestSupport.idleUntil(() -> activity.isFinishing());
        assertEquals(200, vibrated());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testOtherCodesPicturesWithoutCodeAndTheCameraView() throws Exception {
        // A picture without a code gives a toast and leaves the screen open.
        pick(albumPicture(null, "blank.png"));
        AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未识别二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // plain text: a buzz, the scanner stays open
        pick(albumPicture("HFLD002", "qr-text.png"));
        // Plain text only vibrates, so the wait is on the vibration because there is no finish to
        // wait for.
        AppTestSupport.idleUntil(() -> vibrated() == 200);
        assertFalse(activity.isFinishing());

        // the camera view (a device): flashlight toggle, dark hint, scan results
        activity.findViewById(R.id.flashlight_tv).performClick();
        // The flashlight button's selected state follows the toggle.
        assertTrue(activity.findViewById(R.id.flashlight_tv).isSelected());
        ZXingView camera = activity.findViewById(R.id.qrcode_zxv);
        // A dark reading appends the hint on a new line of the scan box tip, and a bright reading
        // removes it again.
        activity.onCameraAmbientBrightnessChanged(true);
        assertTrue(camera.getScanBoxView().getTipText().endsWith("\n环境过暗，请打开闪光灯"));
        activity.onCameraAmbientBrightnessChanged(false);
        assertFalse(camera.getScanBoxView().getTipText().contains("环境过暗"));
        activity.onScanQRCodeSuccess("hsfoodhx:HFLD002");
        // The main looper is idled so any work posted by the success handler runs before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
