/* Stand-in for Baidu map's PoiSearch (com.baidu.mapapi.search.poi), which no registry serves: a plain POI-search stand-in written from the app's calls. There is no Baidu server here, so every search answers, on the main thread, with one place named by the search word: at the point searched (a nearby search) or at the location fix (a search in a city), in the province, city and district of the location fix's settings (shop.location.province, .city, .district; LocationClient), its address the district followed by the word. */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

public class PoiSearch {

    private static final String TAG = "PoiSearch";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Answers one place named by the keyword at the point searched. */
    public void searchNearby(PoiNearbySearchOption option) {
        answer(option.keyword, option.location);
    }

    /** Answers one place named by the keyword at the location fix. */
    public void searchInCity(PoiCitySearchOption option) {
        answer(option.keyword, new LatLng(number("shop.location.latitude", 39.9087), number("shop.location.longitude", 116.3975)));
    }

    /** Drops the listener and any answer not yet delivered. */
    public void destroy() {
        destroyed = true;
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private static double number(String key, double fallback) {
        try {
            return Double.parseDouble(System.getProperty(key, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void answer(String keyword, LatLng location) {
        String district = System.getProperty("shop.location.district", "东城区");
        Log.i(TAG, "search(" + keyword + "): one place in " + district);
        if (destroyed) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnGetPoiSearchResultListener target = listener;
                if (destroyed || target == null) {
                    return;
                }
                PoiResult result = new PoiResult();
                result.getAllPoi().add(new PoiInfo(keyword, location, district + keyword,
                        System.getProperty("shop.location.province", "北京市"), System.getProperty("shop.location.city", "北京市"), district));
                target.onGetPoiResult(result);
            }
        });
    }
}
