/* Stand-in for Baidu map's BaiduMap (com.baidu.mapapi.map), which no registry serves: a plain map-renderer stand-in written from the app's calls. It draws nothing; it keeps what is set on it (location layer, location data, map status, overlays), readable through the getters. */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MapStatus mapStatus;
    private final List<OverlayOptions> overlays = new ArrayList<>();

    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    /** Moves at once (there is no animation without a renderer). */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update != null) {
            this.mapStatus = update.status;
        }
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void addOverlay(OverlayOptions options) {
        if (options != null) {
            overlays.add(options);
        }
    }

    /** The overlays added so far, in order. */
    public List<OverlayOptions> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    void clearOverlays() {
        overlays.clear();
    }
}
