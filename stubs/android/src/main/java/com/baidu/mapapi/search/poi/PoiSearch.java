// Stand-in for the Baidu search SDK's PoiSearch (a server): searchInCity finds, in the POI data file (see com.baidu.mapapi.StubPoiStore), the POIs of the option's city whose name or address contains the keyword (at most 10, file order) and answers the listener on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.StubPoiStore;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** False (and no answer) when destroyed or the option lacks city or keyword. */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.city == null || option.keyword == null
                || option.keyword.trim().isEmpty()) {
            return false;
        }
        List<PoiInfo> found = new ArrayList<>();
        for (StubPoiStore.Entry e : StubPoiStore.search(option.city, option.keyword)) {
            if (found.size() == StubPoiStore.MAX_RESULTS) break;
            found.add(e.toPoiInfo());
        }
        final PoiResult result = new PoiResult(found);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) listener.onGetPoiResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
