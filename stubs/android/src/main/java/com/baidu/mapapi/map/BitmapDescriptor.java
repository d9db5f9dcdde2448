// Stand-in for the Baidu map SDK's BitmapDescriptor (a renderer's marker image): the drawable resource it names.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
