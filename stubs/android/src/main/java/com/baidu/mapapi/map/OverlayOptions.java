// Stand-in for the Baidu map SDK's OverlayOptions (a renderer's overlay description).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
