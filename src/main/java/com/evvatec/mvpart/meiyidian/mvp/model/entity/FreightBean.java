package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * Freight quote for the chosen delivery method. Type "0" means the address is out of range.
 */
public class FreightBean implements Serializable {

    private String freight;//运费
    private String type;//"0"超出范围 "1"可配送

    public String getFreight() {
        return freight;
    }

    public String getType() {
        return type;
    }
}
