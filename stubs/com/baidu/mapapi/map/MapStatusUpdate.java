/* Stand-in for Baidu map's MapStatusUpdate (com.baidu.mapapi.map), which no registry serves: a camera change made by MapStatusUpdateFactory and applied by BaiduMap.animateMapStatus. */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
