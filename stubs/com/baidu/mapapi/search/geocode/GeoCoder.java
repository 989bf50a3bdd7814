/* Stand-in for Baidu map's GeoCoder (com.baidu.mapapi.search.geocode), which no registry serves: a plain geocoder stand-in written from the app's calls. There is no Baidu server here, so every reverse geocode answers, on the main thread, with the address of the default location fix (39.9087, 116.3975): "北京市东城区", whatever point was asked for. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {

    /** Address of the default fix of the LocationClient stand-in (北京市, 北京市, 东城区). */
    private static final String DEFAULT_FIX_ADDRESS = "北京市东城区";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Posts onGetReverseGeoCodeResult with the default fix's address (no geocoding server); true: the search was sent. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnGetGeoCoderResultListener target = listener;
                if (target != null) {
                    target.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(DEFAULT_FIX_ADDRESS));
                }
            }
        });
        return true;
    }

    /** Drops the listener, so a result not yet delivered is dropped too. */
    public void destroy() {
        listener = null;
    }
}
