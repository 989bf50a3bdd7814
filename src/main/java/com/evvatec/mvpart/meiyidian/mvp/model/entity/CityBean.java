package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A city in an agent's territory with its districts.
 */
public class CityBean implements Serializable {

    private String cityName;
    private List<DistrictsBean> districts;

    public String getCityName() {
        return cityName;
    }

    public List<DistrictsBean> getDistricts() {
        return districts;
    }
}
