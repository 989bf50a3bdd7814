/*
 * Holds the logged-in user's profile and a nested wallet summary, with every code and number kept
 * as a string, so checks in callers are string comparisons or need parsing first. Only id and
 * phone have setters, so they are the only fields callers can change on a built object. Being
 * Serializable, the whole object, the nested summary included, is written out together.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * The logged-in user, stored whole as JSON by SharedPreferenceUtil.
 * Codes are strings: identityType 0 and 1 are plain users, 2 to 8 fixed roles, 20 to 31 and 100
 * roles named by otherRoleName; ifForbidden "0" is frozen, ifPastDue "1" expired,
 * ifShareholder "0" not a shareholder.
 */
public class UserBean implements Serializable {
    private String id;
    private String name;
    private String avatar;
    /**
     * Compare sex by string equality against these three codes, because null matches none of them.
     */
    private String sex;//0保密 1男 2女
    private String birthday;
    private String area;
    private String detailedAddress;
    private String phone;
    private String invitaCode;
    private String referrerInvitaCode;
    private String qq;
    private String wx;
    private String aliAccount;
    /**
     * Range checks against these codes need Integer.parseInt first, which throws on null or
     * non-digit text. Comparing the strings directly would order "100" before "20".
     */
    private String identityType;
    private String otherRoleName;
    private String ifShareholder;
    private String ifForbidden;
    /**
     * The three flags are checked by string equality, so a null flag matches neither its
     * documented code nor any other.
     */
    private String ifPastDue;
    /**
     * Stays null when the profile has no extension block, so callers check it before reading the
     * balance or the counts.
     */
    private UserInfoExtend userInfoExtend;

    public String getId() {
        return id;
    }

    /**
     * Changes only this in-memory object, and any stored copy changes only when the object is
     * written again.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getArea() {
        return area;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Like setId, this updates only this instance.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInvitaCode() {
        return invitaCode;
    }

    public String getReferrerInvitaCode() {
        return referrerInvitaCode;
    }

    public String getQq() {
        return qq;
    }

    public String getWx() {
        return wx;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public String getIdentityType() {
        return identityType;
    }

    public String getOtherRoleName() {
        return otherRoleName;
    }

    public String getIfShareholder() {
        return ifShareholder;
    }

    public String getIfForbidden() {
        return ifForbidden;
    }

    public String getIfPastDue() {
        return ifPastDue;
    }

    public UserInfoExtend getUserInfoExtend() {
        return userInfoExtend;
    }

    /**
     * The user's wallet balance and counts of coupons and collections.
     */
    public static class UserInfoExtend implements Serializable {

        /**
         * Kept as text, so parse it as a decimal before any arithmetic.
         */
        private String money;//余额
        private String couponNum;
        private String allianceBusinessCollectNum;//店铺收藏数
        private String productCollectNum;//商品收藏数

        public String getMoney() {
            return money;
        }

        public String getCouponNum() {
            return couponNum;
        }

        public String getAllianceBusinessCollectNum() {
            return allianceBusinessCollectNum;
        }

        public String getProductCollectNum() {
            return productCollectNum;
        }
    }
}
