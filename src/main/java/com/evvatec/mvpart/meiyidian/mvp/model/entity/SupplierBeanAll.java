package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * The whole loadByOneSupplier response when it is parsed by hand; data is the supplier.
 */
public class SupplierBeanAll implements Serializable {

    private SupplierBean data;

    public SupplierBean getData() {
        return data;
    }
}
