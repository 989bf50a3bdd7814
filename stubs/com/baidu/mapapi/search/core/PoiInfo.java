/* Stand-in for Baidu map's PoiInfo (com.baidu.mapapi.search.core), which no registry serves: one point of interest as the app lists it, written from the app's calls. (The POI search stand-in makes them.) */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public LatLng location;
    private String address;
    private String province;
    private String city;
    private String area;

    public PoiInfo() {
    }

    public PoiInfo(String name, LatLng location, String address, String province, String city, String area) {
        this.name = name;
        this.location = location;
        this.address = address;
        this.province = province;
        this.city = city;
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }
}
