/*
 * Groups a set of service and configuration strings: an id, an invite share image, a merchant
 * shipping id, an offline paying bank and payment account, platform distribution costs,
 * recommendAktionen and a service phone. Each getter returns its field exactly as stored, and
 * unset fields read as null. No field is parsed or checked, including platformDistributionCosts,
 * which stays a string. The object is Serializable, so it can be passed whole between components.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class ServiceMessageBean implements Serializable {

    private String id;
    private String inviteShareImage;
    private String merchantShippingId;
    private String offlinePayingBank;
    private String offlinePaymentAccount;
    private String platformDistributionCosts;
    private String recommendAktionen;
    private String servicePhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInviteShareImage() {
        return inviteShareImage;
    }

    public void setInviteShareImage(String inviteShareImage) {
        this.inviteShareImage = inviteShareImage;
    }

    public String getMerchantShippingId() {
        return merchantShippingId;
    }

    public void setMerchantShippingId(String merchantShippingId) {
        this.merchantShippingId = merchantShippingId;
    }

    public String getOfflinePayingBank() {
        return offlinePayingBank;
    }

    public void setOfflinePayingBank(String offlinePayingBank) {
        this.offlinePayingBank = offlinePayingBank;
    }

    public String getOfflinePaymentAccount() {
        return offlinePaymentAccount;
    }

    public void setOfflinePaymentAccount(String offlinePaymentAccount) {
        this.offlinePaymentAccount = offlinePaymentAccount;
    }

    public String getPlatformDistributionCosts() {
        return platformDistributionCosts;
    }

    public void setPlatformDistributionCosts(String platformDistributionCosts) {
        this.platformDistributionCosts = platformDistributionCosts;
    }

    public String getRecommendAktionen() {
        return recommendAktionen;
    }

    public void setRecommendAktionen(String recommendAktionen) {
        this.recommendAktionen = recommendAktionen;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }
}
