// Stand-in for the Baidu search SDK's PoiResult (a server's answer): the POIs a city keyword search found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> allPoi) {
        this.allPoi = allPoi;
        error = allPoi == null || allPoi.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    /** The POIs found; null when none. */
    public List<PoiInfo> getAllPoi() {
        return allPoi == null || allPoi.isEmpty() ? null : allPoi;
    }

    @Override
    public String toString() {
        return "PoiResult{error=" + error + ", allPoi=" + allPoi + "}";
    }
}
