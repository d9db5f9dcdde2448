// Stand-in for the Baidu search SDK's PoiDetailSearchResult (a server's answer): result type of a POI detail search (the stand-in never makes one).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
