// Stand-in for the Baidu map SDK's BaiduMap (a renderer): keeps the map status, overlays, location dot and listener; animateMapStatus moves the status and calls the OnMapStatusChangeListener (start, change, finish) on the main looper.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds camera, overlays and the location dot as plain fields, and every change only reruns
 * onChanged, which rewrites the MapView's text label, so nothing is drawn, unlike the real SDK's
 * map renderer.
 */
public class BaiduMap {
    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private static final float MIN_ZOOM = 4f;
    private static final float MAX_ZOOM = 21f;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable onChanged;
    private MapStatus status = new MapStatus(
            new LatLng(LocationClient.DEFAULT_LAT, LocationClient.DEFAULT_LNG), 12f);
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private OnMapStatusChangeListener statusListener;
    private MyLocationData locationData;
    private boolean myLocationEnabled;
    private boolean destroyed;

    BaiduMap(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        onChanged.run();
    }

    /** Shown only while the location layer is enabled. */
    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        onChanged.run();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    /** Moves to the update's target/zoom (unset parts stay; zoom kept in 4..21), then tells the listener. */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null || update.status == null) return;
        // The real SDK animates the camera over time with repeated change callbacks; this stub
        // jumps to the end in one posted step and reports start, change and finish once each.
        main.post(() -> {
            if (destroyed) return;
            MapStatus to = update.status;
            LatLng target = to.target != null ? to.target : status.target;
            float zoom = to.zoom > 0 ? Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, to.zoom)) : status.zoom;
            status = new MapStatus(target, zoom);
            onChanged.run();
            OnMapStatusChangeListener l = statusListener;
            if (l != null) {
                l.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
                l.onMapStatusChangeStart(status);
                l.onMapStatusChange(status);
                l.onMapStatusChangeFinish(status);
            }
        });
    }

    public void addOverlay(OverlayOptions options) {
        if (options == null) return;
        overlays.add(options);
        onChanged.run();
    }

    public void clear() {
        overlays.clear();
        onChanged.run();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /** The overlays added since the last clear(), oldest first. */
    public List<OverlayOptions> getOverlayOptions() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    void destroy() {
        destroyed = true;
        statusListener = null;
    }

    /** One line for the map view's label. */
    String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(java.util.Locale.ROOT, "%.5f, %.5f  z%.0f",
                status.target.latitude, status.target.longitude, status.zoom));
        for (OverlayOptions o : overlays) {
            if (o instanceof MarkerOptions && ((MarkerOptions) o).getPosition() != null) {
                LatLng p = ((MarkerOptions) o).getPosition();
                sb.append(String.format(java.util.Locale.ROOT, "\nmarker %.5f, %.5f", p.latitude, p.longitude));
            }
        }
        if (myLocationEnabled && locationData != null) {
            sb.append(String.format(java.util.Locale.ROOT, "\nme %.5f, %.5f",
                    locationData.latitude, locationData.longitude));
        }
        return sb.toString();
    }
}
