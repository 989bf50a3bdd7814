/* Stand-in for Baidu map's OverlayOptions (com.baidu.mapapi.map), which no registry serves: the base type of what the app adds to BaiduMap. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    OverlayOptions() {
    }
}
