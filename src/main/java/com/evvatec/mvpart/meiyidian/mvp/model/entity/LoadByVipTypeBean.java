/*
 * Holds one record with its descriptive texts, times, flags and prices, plus a numeric price range
 * and a list of per-entry records that each carry a nested price breakdown. It is a plain mutable
 * holder: every accessor reads or writes one field with no parsing, validation or defaulting. A
 * field that was never set reads as null, or as 0 or 0.0 for the numeric ones. Data nests from
 * this record to VipMothsBean to PriceOneBean, with PriceRangeBean hanging off the outer record.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Each accessor pair touches only its own field, so the setters can be called in any order without
 * affecting one another.
 */
public class LoadByVipTypeBean implements Serializable {

    /**
     * This and pastdueTime are kept as raw strings; nothing here parses dates, so any format check
     * or time comparison falls to the caller.
     */
    private String createTime;
    private String id;
    /**
     * ifBay, ifVip and ifBuyVip are String flags rather than booleans, so callers compare text;
     * MyVipBean holds ifBay and ifBuyVip as int, so flag handling cannot move between the two
     * types unchanged.
     */
    private String ifBay;
    private String ifVip;
    private String image;
    private String name;
    private String pastdueTime;
    /**
     * The single price is a string while priceRange holds doubles; nothing here keeps the two
     * consistent with each other.
     */
    private String price;
    private PriceRangeBean priceRange;
    private String synopsis;
    /**
     * vipExplain, synopsis and the yes/no synopsis pair are separate texts; nothing in this class
     * chooses among them, so that choice is left to the caller.
     */
    private String vipExplain;
    /**
     * May be null when never set, which differs from an empty list; callers iterating it should
     * check for null first.
     */
    private List<VipMothsBean> vipMoths;
    private String webString;
    private String ifBuyVip;

    public String getWebString() {
        return webString;
    }

    public void setWebString(String webString) {
        this.webString = webString;
    }

    private String yesVipSynopsis;//已买vip-介绍

    private String noVipSynopsis;//未买vip-介绍

    public String getIfBuyVip() {
        return ifBuyVip;
    }

    public void setIfBuyVip(String ifBuyVip) {
        this.ifBuyVip = ifBuyVip;
    }

    public String getYesVipSynopsis() {
        return yesVipSynopsis;
    }

    public void setYesVipSynopsis(String yesVipSynopsis) {
        this.yesVipSynopsis = yesVipSynopsis;
    }

    public String getNoVipSynopsis() {
        return noVipSynopsis;
    }

    public void setNoVipSynopsis(String noVipSynopsis) {
        this.noVipSynopsis = noVipSynopsis;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIfBay() {
        return ifBay;
    }

    public void setIfBay(String ifBay) {
        this.ifBay = ifBay;
    }

    public String getIfVip() {
        return ifVip;
    }

    public void setIfVip(String ifVip) {
        this.ifVip = ifVip;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPastdueTime() {
        return pastdueTime;
    }

    public void setPastdueTime(String pastdueTime) {
        this.pastdueTime = pastdueTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public PriceRangeBean getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(PriceRangeBean priceRange) {
        this.priceRange = priceRange;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getVipExplain() {
        return vipExplain;
    }

    public void setVipExplain(String vipExplain) {
        this.vipExplain = vipExplain;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this bean.
     */
    public List<VipMothsBean> getVipMoths() {
        return vipMoths;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show through this bean.
     */
    public void setVipMoths(List<VipMothsBean> vipMoths) {
        this.vipMoths = vipMoths;
    }

    /**
     * Numeric bounds of the record's price; both start at 0.0 until set, and no check enforces
     * minPrice <= maxPrice.
     */
    public static class PriceRangeBean {

        private double maxPrice;
        private double minPrice;


        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(double maxPrice) {
            this.maxPrice = maxPrice;
        }
    }

    /**
     * One element of vipMoths that repeats several outer fields (id, image, name, createTime,
     * pastdueTime, ifBuyVip, the synopsis texts) per entry; each copy is independent of the outer
     * record's value, so they can disagree.
     */
    public static class VipMothsBean {

        private String buyTime;
        /**
         * Held as one unparsed string; any splitting into separate values is left to the caller.
         */
        private String combinationIds;
        private String createTime;
        private String givenType;
        private String id;
        /**
         * A per-entry flag stored separately from the outer ifBuyVip, so setting one never updates
         * the other.
         */
        private String ifBuyVip;
        private String image;
        private String name;
        private String noVipExplain;
        private String noVipSynopsis;
        private String pastdueTime;
        private PriceOneBean priceOne;
        /**
         * A plain string kept beside the structured priceOne; nothing links their values.
         */
        private String prices;
        private String userXVip;
        /**
         * The only int field in this entry; it reads 0 when never set, which is indistinguishable
         * from an explicit 0.
         */
        private int validity;
        private String vipTypeId;
        /**
         * The yes/no explain and synopsis pairs are stored side by side, and no logic here picks
         * one of them.
         */
        private String yesVipExplain;
        private String yesVipSynopsis;

        public String getBuyTime() {
            return buyTime;
        }

        public void setBuyTime(String buyTime) {
            this.buyTime = buyTime;
        }

        public String getCombinationIds() {
            return combinationIds;
        }

        public void setCombinationIds(String combinationIds) {
            this.combinationIds = combinationIds;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getGivenType() {
            return givenType;
        }

        public void setGivenType(String givenType) {
            this.givenType = givenType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIfBuyVip() {
            return ifBuyVip;
        }

        public void setIfBuyVip(String ifBuyVip) {
            this.ifBuyVip = ifBuyVip;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNoVipExplain() {
            return noVipExplain;
        }

        public void setNoVipExplain(String noVipExplain) {
            this.noVipExplain = noVipExplain;
        }

        public String getNoVipSynopsis() {
            return noVipSynopsis;
        }

        public void setNoVipSynopsis(String noVipSynopsis) {
            this.noVipSynopsis = noVipSynopsis;
        }

        public String getPastdueTime() {
            return pastdueTime;
        }

        public void setPastdueTime(String pastdueTime) {
            this.pastdueTime = pastdueTime;
        }

        /**
         * Returns the nested object itself, so setters called on the result change this entry's
         * price data directly.
         */
        public PriceOneBean getPriceOne() {
            return priceOne;
        }

        public void setPriceOne(PriceOneBean priceOne) {
            this.priceOne = priceOne;
        }

        public String getPrices() {
            return prices;
        }

        public void setPrices(String prices) {
            this.prices = prices;
        }

        public String getUserXVip() {
            return userXVip;
        }

        public void setUserXVip(String userXVip) {
            this.userXVip = userXVip;
        }

        public int getValidity() {
            return validity;
        }

        public void setValidity(int validity) {
            this.validity = validity;
        }

        public String getVipTypeId() {
            return vipTypeId;
        }

        public void setVipTypeId(String vipTypeId) {
            this.vipTypeId = vipTypeId;
        }

        public String getYesVipExplain() {
            return yesVipExplain;
        }

        public void setYesVipExplain(String yesVipExplain) {
            this.yesVipExplain = yesVipExplain;
        }

        public String getYesVipSynopsis() {
            return yesVipSynopsis;
        }

        public void setYesVipSynopsis(String yesVipSynopsis) {
            this.yesVipSynopsis = yesVipSynopsis;
        }

        /**
         * Price breakdown for one entry: price is its only numeric field, while id, vipId, type
         * and the role-named fields are plain strings with no parsing.
         */
        public static class PriceOneBean {

            /**
             * These role-named values are strings, so any arithmetic on them needs conversion by
             * the caller, which must also handle null or non-numeric text.
             */
            private String agent;
            private String allianceBusiness;
            private String businessManager;
            private String directlyRecommended;
            private String id;
            private String indirectRecommended;
            private String inviteAllianceBusiness;
            /**
             * Reads 0.0 when unset, the same as an explicit zero, so a missing price cannot be
             * told apart from a zero one.
             */
            private double price;
            private String superiorAllianceBusiness;
            private String supervisor;
            /**
             * No check limits type to any set of values; whatever string was set is returned.
             */
            private String type;
            private String vipId;

            public String getAgent() {
                return agent;
            }

            public void setAgent(String agent) {
                this.agent = agent;
            }

            public String getAllianceBusiness() {
                return allianceBusiness;
            }

            public void setAllianceBusiness(String allianceBusiness) {
                this.allianceBusiness = allianceBusiness;
            }

            public String getBusinessManager() {
                return businessManager;
            }

            public void setBusinessManager(String businessManager) {
                this.businessManager = businessManager;
            }

            public String getDirectlyRecommended() {
                return directlyRecommended;
            }

            public void setDirectlyRecommended(String directlyRecommended) {
                this.directlyRecommended = directlyRecommended;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIndirectRecommended() {
                return indirectRecommended;
            }

            public void setIndirectRecommended(String indirectRecommended) {
                this.indirectRecommended = indirectRecommended;
            }

            public String getInviteAllianceBusiness() {
                return inviteAllianceBusiness;
            }

            public void setInviteAllianceBusiness(String inviteAllianceBusiness) {
                this.inviteAllianceBusiness = inviteAllianceBusiness;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getSuperiorAllianceBusiness() {
                return superiorAllianceBusiness;
            }

            public void setSuperiorAllianceBusiness(String superiorAllianceBusiness) {
                this.superiorAllianceBusiness = superiorAllianceBusiness;
            }

            public String getSupervisor() {
                return supervisor;
            }

            public void setSupervisor(String supervisor) {
                this.supervisor = supervisor;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getVipId() {
                return vipId;
            }

            public void setVipId(String vipId) {
                this.vipId = vipId;
            }
        }
    }
}
