// Stand-in for the Baidu search SDK's PoiIndoorResult (a server's answer): result type of an indoor POI search (the stand-in never makes one).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
