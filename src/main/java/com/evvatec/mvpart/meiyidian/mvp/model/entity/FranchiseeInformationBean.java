package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * A franchisee's store application as the agent sees it: store and legal-person details, location,
 * images and the review status. Passed on to the next form page as a Serializable extra.
 */
public class FranchiseeInformationBean implements Serializable {

    private String name;//店铺名称
    private String legalPerson;//法定代表人
    private String legalPersonId;//身份证号
    private String businessHours;//营业时间
    private String deliveryTime;//配送时间
    private String storePhone;//店铺电话
    private String city;
    private String storeSite;//地址
    private String siteExplain;//详细地址
    private String longitude;
    private String latitude;
    private String referrerInvitaCode;//邀请码
    private String storeIntroduce;//店铺简介(HTML)
    private String status;//审核状态
    private String payType;//"0"线上支付
    private String reasonRejection;//驳回原因
    private String storeImages;//店铺图片,逗号分隔
    private String businessLicense;//营业执照
    private String legalPersonCard;//身份证正面
    private String legalPersonCardReverse;//身份证反面

    public String getName() {
        return name;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLegalPersonId() {
        return legalPersonId;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getCity() {
        return city;
    }

    public String getStoreSite() {
        return storeSite;
    }

    public String getSiteExplain() {
        return siteExplain;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getReferrerInvitaCode() {
        return referrerInvitaCode;
    }

    public String getStoreIntroduce() {
        return storeIntroduce;
    }

    public String getStatus() {
        return status;
    }

    public String getPayType() {
        return payType;
    }

    public String getReasonRejection() {
        return reasonRejection;
    }

    public String getStoreImages() {
        return storeImages;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getLegalPersonCard() {
        return legalPersonCard;
    }

    public String getLegalPersonCardReverse() {
        return legalPersonCardReverse;
    }
}
