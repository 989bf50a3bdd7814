/* Stand-in for Baidu map's PoiResult (com.baidu.mapapi.search.poi), which no registry serves: a POI search answer, written from the app's calls. The search stand-in answers one place. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {

    private final List<PoiInfo> allPoi = new ArrayList<>();

    public PoiResult() {
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
