/* Stand-in for Baidu map's PoiIndoorResult (com.baidu.mapapi.search.poi), which no registry serves: a type named by the app's search listener; never delivered here. */
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
