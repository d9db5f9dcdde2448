/*
 * Runs the Home tab's first start without location permission. Coordinates are saved to
 * preferences and MainActivity is set up, so the list loads and the permission bar shows its
 * prompt. Tapping the bar starts AcpActivity, which the test builds from the captured intent; it
 * grants the permissions that activity asked for and delivers the result. After MainActivity
 * resumes, the list must reload with the 660 m shop first.
 */
package com.tortavo.huafen.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.tortavo.huafen.AppTestSupport;
import com.tortavo.huafen.MainActivity;
import com.tortavo.huafen.R;
import com.tortavo.huafen.UiSteps;
import com.tortavo.huafen.adapter.HomeShopViewAdapter;
import com.tortavo.huafen.view.refresh.RefreshDataLayout;
import com.tortavo.huafen.widget.acp.AcpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** J10 on a first start without location permission (a class of its own: Acp keeps the first Application). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomePermissionRowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void permissionGrantedFromTheBannerLocatesAndReloadsNearestFirst() {
        AppTestSupport.pointAppAtServer();
        // The coordinates are committed before MainActivity is built, so they are already in the
        // "baidu_location_stub" preferences when the home screen starts.
        app.getSharedPreferences("baidu_location_stub", 0).edit()
                .putString("lat", "23.1291").putString("lng", "113.2644").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        HomeShopViewAdapter adapter = (HomeShopViewAdapter) UiSteps.list((RefreshDataLayout) main.findViewById(R.id.content_rv)).getAdapter();
        AppTestSupport.idleUntil(() -> UiSteps.homeLoaded(adapter));
        View bar = main.findViewById(R.id.permission_layout);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("开启定位权限，获取周边优惠活动", ((TextView) main.findViewById(R.id.permission_tv)).getText().toString());
        // Drains earlier started intents so the intent read after the bar click is the permission
        // request.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        bar.performClick();
        Intent ask = shadowOf(app).getNextStartedActivity();
        // MainActivity is paused while AcpActivity is in front and resumed only after the result,
        // the same lifecycle order a device would follow.
        controller.pause();
        AcpActivity acp = Robolectric.buildActivity(AcpActivity.class, ask).setup().get();
        // the system's dialog: the user allows both
        String[] asked = shadowOf(acp).getLastRequestedPermission().requestedPermissions;
        // The shadow grant makes later permission checks pass, and the callback reports each
        // requested permission as granted; the array holds two entries for the two permissions
        // asked.
        shadowOf(app).grantPermissions(asked);
        acp.onRequestPermissionsResult(shadowOf(acp).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Handling the result finishes AcpActivity and hides the bar on Home even before Home
        // resumes.
        assertTrue(acp.isFinishing());
        assertEquals(View.GONE, bar.getVisibility());
        controller.resume();
        // The null check lets the poll run while the list is being replaced by the reload.
        UiSteps.waitUntil(() -> adapter.getDataList() != null
                && "660m".equals(adapter.getDataList().get(0).getStoreInfo().getDistanceShow()));
    }
}
