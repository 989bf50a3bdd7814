/*
 * Holds an overall revenue figure together with a list of per-type earnings entries, all as
 * Strings, and is Serializable along with its entries. The getters apply no defaults, so
 * totalRevenue and the list can be null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class InviteEarningsBean implements Serializable {

    private String totalRevenue;
    private List<InviteEarnings> inviteEarnings;

    public String getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(String totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it are visible
     * through this bean.
     */
    public List<InviteEarnings> getInviteEarnings() {
        return inviteEarnings;
    }

    public void setInviteEarnings(List<InviteEarnings> inviteEarnings) {
        this.inviteEarnings = inviteEarnings;
    }

    /**
     * A non-static inner class: each entry keeps a reference to the enclosing InviteEarningsBean,
     * and serializing an entry also writes that outer object.
     */
    public class InviteEarnings implements Serializable{
        private String type;
        private String totalMoney;
        private String number;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
