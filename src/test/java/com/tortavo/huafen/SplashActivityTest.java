/*
 * Launches SplashActivity as a launcher would, with privacy consent cleared, and checks three
 * paths: agreeing stores consent, opens the database and starts MainActivity; disagreeing exits
 * with status 0 and starts nothing; an already-agreed start shows no dialog and starts
 * MainActivity only after about one second of looper time. The exit path is caught by installing a
 * SecurityManager whose checkExit records the status and throws.
 */
package com.tortavo.huafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.tortavo.huafen.bean.greendao.GreenDaoHelper;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.view.dialog.PrivacyPolicyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J1: the first start asks for privacy consent; later starts go to MainActivity after 1 s. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.pointAppAtServer();
        // Each test starts as a first launch unless it sets consent itself.
        DataConfigManager.getInstanse().setPrivacyAgreeStatus(false);
    }

    private ActivityController<SplashActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // setup drives create, start and resume; idling then runs posted work such as showing the
        // consent dialog.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstStartAgreeStoresConsentInitsSdksAndOpensMain() {
        ActivityController<SplashActivity> controller = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.agree_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(DataConfigManager.getInstanse().isAgreeOnThisVersion());
        // A non-null DAO session is taken as evidence that the SDK initialisation ran after
        // agreement.
        assertNotNull("initSdk opened the database", GreenDaoHelper.getInstance().getDaoSession());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void disagreeEndsTheApp() {
        ActivityController<SplashActivity> controller = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The previous manager is kept so that the finally block restores it and later tests are
        // not trapped.
        SecurityManager before = System.getSecurityManager();
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            dialog.findViewById(R.id.disagree_tv).performClick();
            // System.exit triggers checkExit, whose exception propagates out of the click or the
            // idle and is caught below.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
            // System.exit(0) was called
        } finally {
            System.setSecurityManager(before);
        }
        // checkExit stores the status before throwing, so a value of 0 proves exit(0) was
        // requested.
        assertEquals(Integer.valueOf(0), trap.status);
        assertFalse(DataConfigManager.getInstanse().isAgreeOnThisVersion());
        assertTrue(controller.get().isFinishing());
        // Disagreeing must start no screen at all.
        assertNull(nextStarted());
    }

    @Test
    public void laterStartOpensMainAfterOneSecond() {
        DataConfigManager.getInstanse().setPrivacyAgreeStatus(true);
        ActivityController<SplashActivity> controller = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // Nothing is started at 900 ms but something is by 1100 ms, so the delay lies between
        // those two points.
        AppTestSupport.idleFor(900);
        assertNull(nextStarted());
        AppTestSupport.idleFor(200);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    /** Turns System.exit into an exception so the test JVM keeps running. */
    private static class ExitTrap extends SecurityManager {
        /**
         * Stays null until checkExit runs.
         */
        Integer status;

        @Override
        public void checkExit(int status) {
            this.status = status;
            throw new SecurityException("exit " + status);
        }

        /**
         * An empty override lets every other permission pass, including the one checked when the
         * finally block restores the old manager.
         */
        @Override
        public void checkPermission(java.security.Permission perm) {
        }
    }
}
