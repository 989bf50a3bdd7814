/* Stand-in for Baidu map's ReverseGeoCodeResult (com.baidu.mapapi.search.geocode), which no registry serves: a reverse-geocode answer (an address), written from the app's calls. */
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult {

    private final String address;

    ReverseGeoCodeResult(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
