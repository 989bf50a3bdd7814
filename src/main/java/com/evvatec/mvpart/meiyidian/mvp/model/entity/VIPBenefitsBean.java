package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * One element of loadByVip (VIP benefits). The app reads none of its fields.
 */
public class VIPBenefitsBean implements Serializable {
}
