package com.tortavo.huafen;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts" the app the way a launcher would: resolves the MAIN/LAUNCHER activity from
 * AndroidManifest.xml, creates it inside Robolectric's sandbox (a plain `java` main cannot:
 * android.* native methods are only implemented there), prints the view tree and saves a PNG.
 *
 *   mvn -q test -Dtest=StartApp [-Dstart.activity=<class>] [-Dstart.qualifiers=w411dp-h731dp-xhdpi]
 *                               [-Dstart.png=target/start.png] [-Dstart.agreed=true] [-Dstart.wait=3000]
 * The stand-in API server is started in-process first and the app's stored settings point at it.
 * start.agreed=true is a later start (privacy consent already given); start.wait runs the main
 * looper that many ms so timers and server replies arrive before the screenshot.
 * (excluded from the normal test run by surefire <excludes>; -Dtest overrides that)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        String qualifiers = System.getProperty("start.qualifiers");
        if (qualifiers != null && !qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);

        System.out.println("Stand-in server: http://127.0.0.1:" + AppTestSupport.pointAppAtServer().port());
        if (Boolean.getBoolean("start.agreed")) {
            com.tortavo.huafen.utils.DataConfigManager.getInstanse().setPrivacyAgreeStatus(true);
            ((MyApplication) RuntimeEnvironment.getApplication()).initSdk();
        }
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        String cls = System.getProperty("start.activity", launch.getComponent().getClassName());
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Launching:   " + cls + (qualifiers != null ? " [" + qualifiers + "]" : ""));

        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(cls);
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass, launch).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            long wait = Long.getLong("start.wait", 0);
            for (long t = 0; t < wait; t += 100) {
                AppTestSupport.idleFor(100);
                Thread.sleep(100);
            }
            Activity a = c.get();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (a.isFinishing() && next != null) {
                System.out.println("Next screen: " + next.getComponent().getClassName());
                Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                a = Robolectric.buildActivity(nextClass, next).setup().get();
                for (long t = 0; t < wait; t += 100) {
                    AppTestSupport.idleFor(100);
                    Thread.sleep(100);
                }
            }
            System.out.print(Screenshots.dump(a.getWindow().getDecorView()));
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog " + dialog.getClass().getSimpleName() + ":");
                System.out.print(Screenshots.dump(dialog.getWindow().getDecorView()));
            }
            android.graphics.Bitmap bitmap = Screenshots.render(a);
            if (dialog != null && dialog.isShowing()) {
                // the dialog has a window of its own: draw it over the dimmed activity
                android.view.View dv = dialog.getWindow().getDecorView();
                android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
                canvas.drawColor(0x99000000);
                canvas.translate((bitmap.getWidth() - dv.getWidth()) / 2f, (bitmap.getHeight() - dv.getHeight()) / 2f);
                dv.draw(canvas);
            }
            File png = Screenshots.save(bitmap, new File(System.getProperty("start.png", "target/start.png")));
            System.out.println("Screenshot:  " + png.getAbsolutePath());
        }
    }
}
