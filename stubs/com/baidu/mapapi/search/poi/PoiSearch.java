/* Stand-in for Baidu map's PoiSearch (com.baidu.mapapi.search.poi), which no registry serves: a plain POI-search stand-in written from the app's calls. There is no Baidu server here, so every search answers, on the main thread, with a PoiResult whose error is RESULT_NOT_FOUND and whose POI list is empty. */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;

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

    /** Answers RESULT_NOT_FOUND with no POIs (no search server). */
    public void searchNearby(PoiNearbySearchOption option) {
        Log.i(TAG, "searchNearby(" + (option != null ? option.keyword : null) + "): no search server, nothing found");
        answerNotFound();
    }

    /** Answers RESULT_NOT_FOUND with no POIs (no search server). */
    public void searchInCity(PoiCitySearchOption option) {
        Log.i(TAG, "searchInCity(" + (option != null ? option.city + ", " + option.keyword : null)
                + "): no search server, nothing found");
        answerNotFound();
    }

    /** Drops the listener and any answer not yet delivered. */
    public void destroy() {
        destroyed = true;
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void answerNotFound() {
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
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                target.onGetPoiResult(result);
            }
        });
    }
}
