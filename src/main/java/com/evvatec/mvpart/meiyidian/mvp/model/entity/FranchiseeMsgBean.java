/*
 * Carries a franchise store's registration details, such as legal person, licence, location and
 * codes, as 18 private String fields. It declares no methods, so its values are reached only by
 * field-level means such as Java serialization, and latitude and longitude stay as text rather
 * than numbers.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class FranchiseeMsgBean implements Serializable {

    private String agent;
    private String businessHours;
    private String buyType;
    private String city;
    private String deliveryTime;
    private String createTime;
    private String giveMark;
    private String gradeId;
    private String id;
    private String latitude;
    private String legalPerson;
    private String legalPersonCard;
    private String businessLicense;
    private String legalPersonId;
    private String longitude;
    private String myCode;
    private String name;
    private String legalPersonCardReverse;

}
