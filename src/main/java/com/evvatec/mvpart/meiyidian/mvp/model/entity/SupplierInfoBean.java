/*
 * Declares a serializable type with no fields or methods, so an instance carries no data.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class SupplierInfoBean implements Serializable {

}
