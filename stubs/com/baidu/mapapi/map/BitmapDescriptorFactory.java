/* Stand-in for Baidu map's BitmapDescriptorFactory (com.baidu.mapapi.map), which no registry serves: makes marker images from resources, written from the app's calls. */
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
