/* Stand-in for Baidu map's OnGetGeoCoderResultListener (com.baidu.mapapi.search.geocode), which no registry serves: the geocoder callback the app implements, written from the app's calls. */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
