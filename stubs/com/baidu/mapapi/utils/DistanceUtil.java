/* Replacement for Baidu map's DistanceUtil (com.baidu.mapapi.utils), which no registry serves: computes the real great-circle distance, written from the app's calls. */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {

    /** Mean earth radius in metres used for the sphere (6371000 m, the IUGG mean radius). */
    private static final double EARTH_RADIUS_METRES = 6371000.0;

    private DistanceUtil() {
    }

    /**
     * Great-circle distance in metres between two points given in degrees, by the haversine
     * formula on a sphere of radius 6371000 m. Both points are taken in the same datum (no
     * coordinate conversion).
     */
    public static double getDistance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double sinLat = Math.sin(dLat / 2);
        double sinLng = Math.sin(dLng / 2);
        double a = sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLng * sinLng;
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(Math.max(0.0, 1 - a)));
        return EARTH_RADIUS_METRES * c;
    }
}
