/*
 * One product's shipment figures, read-only Strings. The two counts must be parsed before they are
 * summed or compared.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * Shipment totals of one product in the shipping statistics.
 */
public class CumulativeSalesBean implements Serializable {

    private String id;
    private String coverImg;
    private String name;
    private String cumulative;//出货数
    private String cumulativeNumber;//赠送给会员数
    /**
     * The category is a String as sent, with no parsing done here.
     */
    private String category;

    public String getId() {
        return id;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getName() {
        return name;
    }

    public String getCumulative() {
        return cumulative;
    }

    public String getCumulativeNumber() {
        return cumulativeNumber;
    }

    public String getCategory() {
        return category;
    }
}
