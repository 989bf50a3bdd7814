/*
 * Groups one price record of string fields: an id, a type, a vipId, and a field for each role or
 * relation, such as agent, supervisor, business manager, direct and indirect recommendation, and
 * the alliance business, invitation and superior alliance business fields. Every accessor passes
 * its value through without conversion. The object is Serializable, so it can be passed whole
 * between components.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class PriceOneBean implements Serializable {

    private String agent;
    private String allianceBusiness;
    private String businessManager;
    private String directlyRecommended;
    private String id;
    private String indirectRecommended;
    private String inviteAllianceBusiness;
    /**
     * The only int field here, so it reads as 0 when never set, while every String field in the
     * class reads as null.
     */
    private int price;
    private String superiorAllianceBusiness;
    private String supervisor;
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

    /**
     * Returns the stored int as is; there is no range check, so negative values set through
     * setPrice come back unchanged.
     */
    public int getPrice() {
        return price;
    }

    /**
     * Accepts any int, zero and negative values included, with no validation.
     */
    public void setPrice(int price) {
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
