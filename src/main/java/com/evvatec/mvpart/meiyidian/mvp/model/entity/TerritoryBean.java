package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An agent's area: how many districts it covers, and its cities with their districts.
 */
public class TerritoryBean implements Serializable {

    private String districtNumber;
    private List<CityBean> city;

    public String getDistrictNumber() {
        return districtNumber;
    }

    public List<CityBean> getCity() {
        return city;
    }
}
