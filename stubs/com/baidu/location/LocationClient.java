/* Stand-in for Baidu location's LocationClient (com.baidu.location), which no registry serves: a plain location-device stand-in written from the app's calls, reporting one fix from a documented setting (below). */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no GPS or Baidu server here; start() reports one fix taken from system properties,
 * posted to every registered listener on the main thread:
 *   shop.location.latitude   (default 39.9087)
 *   shop.location.longitude  (default 116.3975)
 *   shop.location.province   (default 北京市)
 *   shop.location.city       (default 北京市)
 *   shop.location.district   (default 东城区)
 * A latitude or longitude that is missing or not a number falls back to its default. The fix always
 * has a 30 m radius and direction 0; the coordinates are reported as given (the app asks for bd09ll).
 * The scan span is ignored: each start() gives one fix. stop() drops a fix not yet delivered.
 */
public class LocationClient {

    private static final String TAG = "LocationClient";

    private static final double DEFAULT_LATITUDE = 39.9087;
    private static final double DEFAULT_LONGITUDE = 116.3975;
    private static final String DEFAULT_PROVINCE = "北京市";
    private static final String DEFAULT_CITY = "北京市";
    private static final String DEFAULT_DISTRICT = "东城区";
    private static final float RADIUS_METRES = 30f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation fix = currentFix(option.needAddress);
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /** Posts one fix (see the top of this file) to the registered listeners on the main thread. */
    public void start() {
        started = true;
        mainHandler.removeCallbacks(deliver);
        mainHandler.post(deliver);
    }

    /** Stops locating: a fix posted by start() and not yet delivered is dropped. */
    public void stop() {
        started = false;
        mainHandler.removeCallbacks(deliver);
    }

    private static BDLocation currentFix(boolean withAddress) {
        double latitude = doubleProperty("shop.location.latitude", DEFAULT_LATITUDE);
        double longitude = doubleProperty("shop.location.longitude", DEFAULT_LONGITUDE);
        String province = null;
        String city = null;
        String district = null;
        if (withAddress) {
            province = System.getProperty("shop.location.province", DEFAULT_PROVINCE);
            city = System.getProperty("shop.location.city", DEFAULT_CITY);
            district = System.getProperty("shop.location.district", DEFAULT_DISTRICT);
        }
        return new BDLocation(latitude, longitude, RADIUS_METRES, 0f, province, city, district);
    }

    private static double doubleProperty(String key, double fallback) {
        String value = System.getProperty(key);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            Log.w(TAG, key + "=" + value + " is not a number, using " + fallback);
            return fallback;
        }
    }
}
