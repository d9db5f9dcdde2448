/*
 * Walks the location flow across MainActivity and MapActivity on a fixed 360x640 dp screen. Home
 * loads for Guangzhou, and tapping its place label starts the map with type MAP_TYPE_PUBLIC. The
 * map lists the POI near the fix, searches by keyword, moves to the picked place and stores it in
 * DataConfigManager, and Home is then restarted and checked to have reloaded its shops for that
 * place. The second test writes an error code into the "baidu_location_stub" preferences to make a
 * fix fail, then removes it and checks that the next attempt moves the map.
 */
package com.tortavo.huafen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.tortavo.huafen.AppTestSupport;
import com.tortavo.huafen.MainActivity;
import com.tortavo.huafen.R;
import com.tortavo.huafen.UiSteps;
import com.tortavo.huafen.adapter.HomeShopViewAdapter;
import com.tortavo.huafen.bean.BDLocBean;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.view.refresh.RefreshDataLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** J12: Home's place opens the map; the fix, its nearest POI, a keyword search, a pick and Home reloaded for it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MapActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the title of the row at the given adapter position; the row must be laid out, since
     * findViewHolderForAdapterPosition returns null for a row that is not.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title_tv)).getText().toString();
    }

    @Test
    public void placePickedOnTheMapReloadsHomeForIt() {
        // The server and the Guangzhou location are set before MainActivity is built, so its first
        // requests already use them.
        AppTestSupport.pointAppAtServer();
        UiSteps.inGuangzhou();
        // Stops after postCreate and leaves resume for later, so Home's first page and banner load
        // before the activity resumes and the device fix arrives.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null);
        MainActivity main = mainController.get();
        HomeShopViewAdapter shops = (HomeShopViewAdapter) UiSteps.list((RefreshDataLayout) main.findViewById(R.id.content_rv)).getAdapter();
        // the first page and the banner come before the device's first fix, as on a phone
        AppTestSupport.idleUntil(() -> UiSteps.homeLoaded(shops));
        mainController.resume().visible();
        // Once resumed, Home gets the fix and reloads; this first shop name shows that the list
        // now matches that location.
        UiSteps.waitUntil(() -> "小城面馆(北京路店)".equals(shops.getDataList().get(0).getStoreInfo().getStoreName()));
        // Drains every activity Home has started so far, so the next call returns only the one the
        // place label starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        main.findViewById(R.id.loc_tv).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("MAP_TYPE_PUBLIC", intent.getStringExtra("type"));
        // Home is paused and stopped as it would be under the map screen, which lets restart be
        // driven later.
        mainController.pause().stop();

        ActivityController<MapActivity> mapController = Robolectric.buildActivity(MapActivity.class, intent).setup();
        MapActivity map = mapController.get();
        RecyclerView places = map.findViewById(R.id.loc_rv);
        // the fix moves the map there, and the reverse geocode lists the nearest POI
        UiSteps.waitUntil(() -> places.getAdapter().getItemCount() == 1);
        assertEquals("北京路步行街花铺", title(places, 0));
        assertEquals("广州市", ((TextView) map.findViewById(R.id.city_tv)).getText().toString());

        ((EditText) map.findViewById(R.id.keyword_et)).setText("花城");
        // Only the field's text is set here, and the list still changes; the wait ends when it
        // holds exactly the one matching place.
        UiSteps.waitUntil(() -> places.getAdapter().getItemCount() == 1 && "花城广场花艺馆".equals(title(places, 0)));
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the row moves the map, and the short idle lets the map status update before its
        // target is read.
        AppTestSupport.idleFor(100);
        MapView mapView = map.findViewById(R.id.map_view);
        // The map centre must equal the picked place's coordinates within 1e-9 degrees.
        assertEquals(23.1195, mapView.getMap().getMapStatus().target.latitude, 1e-9);
        assertEquals(113.325, mapView.getMap().getMapStatus().target.longitude, 1e-9);
        // Submit stores the picked place and finishes the map screen; the stored name and latitude
        // match the row and the map target.
        map.findViewById(R.id.submit_tv).performClick();
        assertTrue(map.isFinishing());
        BDLocBean place = DataConfigManager.getInstanse().getPublicLocBean();
        assertEquals("花城广场花艺馆", place.getName());
        assertEquals(23.1195, place.getLatitude(), 1e-9);
        // The map is torn down before Home restarts, in the order of leaving the map screen.
        mapController.pause().stop().destroy();

        // On restart Home sees the new public place and reloads. A different first shop shows that
        // the list was fetched for that place, and the label shows the place's name.
        mainController.restart().resume();
        UiSteps.waitUntil(() -> shops.getDataList() != null && !shops.getDataList().isEmpty()
                && "老街烧烤(珠江新城店)".equals(shops.getDataList().get(0).getStoreInfo().getStoreName()));
        assertEquals("花城广场花艺馆", ((TextView) main.findViewById(R.id.loc_tv)).getText().toString());
    }

    @Test
    public void failedFixKeepsTheCityAndTheNextFixMovesTheMap() {
        UiSteps.inGuangzhou();
        SharedPreferences device = app.getSharedPreferences("baidu_location_stub", 0);
        // commit writes synchronously, so the error is in place before MapActivity asks for its
        // first fix.
        device.edit().putString("error", String.valueOf(BDLocation.TypeNetWorkException)).commit();
        // Built without Home: the intent is made by hand with the same type that Home sends.
        ActivityController<MapActivity> mapController = Robolectric.buildActivity(MapActivity.class,
                new Intent(app, MapActivity.class).putExtra("type", "MAP_TYPE_PUBLIC")).setup();
        MapActivity map = mapController.get();
        TextView cityTv = map.findViewById(R.id.city_tv);
        AppTestSupport.idleFor(100);
        // After the failed fix, the city label still shows the city set up earlier.
        assertEquals("广州市", cityTv.getText().toString());

        // the network is back: the next attempt, a span later, gives the fix
        device.edit().remove("error").commit();
        // With the error removed, 5000 ms of idling lets the next attempt deliver the fix, which
        // moves the map centre to its latitude.
        AppTestSupport.idleFor(5000);
        MapView mapView = map.findViewById(R.id.map_view);
        assertEquals(23.1291, mapView.getMap().getMapStatus().target.latitude, 1e-9);
        assertEquals("广州市", cityTv.getText().toString());
        mapController.pause().stop().destroy();
    }
}
