package com.tortavo.huafen.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.tortavo.huafen.widget.acp.Acp;
import com.tortavo.huafen.widget.acp.AcpActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper for the web and media screens: runtime permissions and started screens. */
final class UiTestSupport {
    private UiTestSupport() {
    }

    /** Acp keeps the first test's Application (and so its granted permissions) in a static. */
    static void resetAcp() throws Exception {
        Field f = Acp.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The permission screen Acp opened, answered "deny" by the user. */
    static void denyNextPermissionRequest() {
        Intent ask = nextStarted();
        assertEquals(AcpActivity.class.getName(), ask.getComponent().getClassName());
        String[] asked = ask.getStringArrayExtra("acp_permissions");
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        Robolectric.buildActivity(AcpActivity.class, ask).setup().get().onRequestPermissionsResult(1001, asked, denied);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
