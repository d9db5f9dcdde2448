// Stand-in for the Baidu map SDK's MarkerOptions (a renderer's marker description): kept as given.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Records marker settings for BaiduMap, but only the position can be read back; toString shows the
 * position and alpha.
 */
public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean draggable;
    private boolean flat;
    private float alpha = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "Marker{position=" + position + ", alpha=" + alpha + "}";
    }
}
