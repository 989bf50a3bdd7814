package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One use (consumption) of a service order.
 */
public class ConsumptionsBean implements Serializable {

    private String consumptionNumber;//次数
    private String consumptionTime;

    public String getConsumptionNumber() {
        return consumptionNumber;
    }

    public String getConsumptionTime() {
        return consumptionTime;
    }
}
