/* Stand-in for Baidu map's LatLng (com.baidu.mapapi.model), which no registry serves: a latitude/longitude pair in degrees, written from the app's calls. */
package com.baidu.mapapi.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LatLng(" + latitude + ", " + longitude + ")";
    }
}
