// Stand-in for the Baidu map SDK's CoordType: coordinate systems. The stand-in converts nothing: its POI data is in the one the app asks for (GCJ-02).
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
