/*
 * Holds cumulative sales data for display: the total sales amount, the coupon amount given, and a
 * list of per-item details. Both amount getters return "0" for null or empty values. The detail
 * list is returned as stored.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class CumulativeSalesDetailsBean implements Serializable {
    /**
     * amountGiving : 45678
     * cumulativeSales : 78
     * cumulativeSalesDetails : [{}]
     */

    private String amountGiving;//赠送优惠券金额
    private String cumulativeSales;//总销售金额
    private List<CumulativeSalesBean> cumulativeSalesDetails;

    public String getAmountGiving() {
        // Example: a missing or "" amount reads "0", and "45678" reads "45678".
        return amountGiving==null||amountGiving.equals("")?"0":amountGiving;
    }

    public void setAmountGiving(String amountGiving) {
        this.amountGiving = amountGiving;
    }

    public String getCumulativeSales() {
        return cumulativeSales==null||cumulativeSales.equals("")?"0":cumulativeSales;
    }

    public void setCumulativeSales(String cumulativeSales) {
        this.cumulativeSales = cumulativeSales;
    }

    public List<CumulativeSalesBean> getCumulativeSalesDetails() {
        // Unlike BannerData's getter, this can return null when the response had no details, so
        // check before iterating.
        return cumulativeSalesDetails;
    }

    public void setCumulativeSalesDetails(List<CumulativeSalesBean> cumulativeSalesDetails) {
        this.cumulativeSalesDetails = cumulativeSalesDetails;
    }


}
