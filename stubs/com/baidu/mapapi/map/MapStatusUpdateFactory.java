/* Stand-in for Baidu map's MapStatusUpdateFactory (com.baidu.mapapi.map), which no registry serves: makes the camera change the app passes to BaiduMap, written from the app's calls. */
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
