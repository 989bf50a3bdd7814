/* Stand-in for Baidu map's BitmapDescriptor (com.baidu.mapapi.map), which no registry serves: a marker image, here just the drawable resource id it names. */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
