/* Stand-in for Baidu map's PoiCitySearchOption (com.baidu.mapapi.search.poi), which no registry serves: the in-city search request, written from the app's calls. */
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    String city;
    String keyword;

    public PoiCitySearchOption() {
    }

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
