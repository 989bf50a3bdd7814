/* Stand-in for Baidu map's OnGetPoiSearchResultListener (com.baidu.mapapi.search.poi), which no registry serves: the search callback the app implements, written from the app's calls. */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
