// Stand-in for the Baidu map SDK's MapView (a renderer): a plain FrameLayout with no tiles; a text label shows the BaiduMap's centre, zoom and markers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.StubPoiStore;

public class MapView extends FrameLayout {
    private final TextView label;
    private final BaiduMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        StubPoiStore.remember(context);
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE1));
        label = new TextView(context);
        label.setTextColor(Color.DKGRAY);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        map = new BaiduMap(this::refresh);
        refresh();
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    private void refresh() {
        label.setText(map == null ? "" : map.describe());
    }
}
