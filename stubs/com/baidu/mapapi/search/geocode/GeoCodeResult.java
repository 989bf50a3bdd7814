/* Stand-in for Baidu map's GeoCodeResult (com.baidu.mapapi.search.geocode), which no registry serves: a type named by the app's geocoder listener; never delivered here. */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
