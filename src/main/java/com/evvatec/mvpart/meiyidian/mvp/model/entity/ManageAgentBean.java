/*
 * Holds an agent count and a list of per-agent detail rows, with the count-like getters
 * normalising missing data. Those getters return "0" whenever the stored string is null or empty,
 * while the setters store whatever they receive, so the raw value and the value read back can
 * differ.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class ManageAgentBean implements Serializable {

    private String agentNum;
    private List<AgentDetailsBean> agentDetails;

    public String getAgentNum() {
        // Only null and "" fall back: setAgentNum(null) then getAgentNum() gives "0", but a blank
        // " " or non-numeric text is returned unchanged.
        if (agentNum!=null&&!agentNum.equals(""))
        return agentNum;
        else
            return "0";
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public List<AgentDetailsBean> getAgentDetails() {
        return agentDetails;
    }

    public void setAgentDetails(List<AgentDetailsBean> agentDetails) {
        this.agentDetails = agentDetails;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * ManageAgentBean, and serializing a detail row serializes that outer object too.
     */
    public class AgentDetailsBean implements Serializable {

        /**
         * The only boolean here; it starts false and is changed only through setSelect.
         */
        private boolean select;
        private String agentId;
        private String name;
        private String total;
        private String manageNumber;
        private String totalAllianceBusiness;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTotal() {
            // Same null-or-empty fallback to "0" as getAgentNum; manageNumber and
            // totalAllianceBusiness below follow it too, while agentId and name may still return
            // null.
            if (total!=null&&!total.equals(""))
            return total;
            else
            return "0";
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getManageNumber() {
            if (manageNumber!=null&&!manageNumber.equals(""))
            return manageNumber;
            else
                return "0";
        }

        public void setManageNumber(String manageNumber) {
            this.manageNumber = manageNumber;
        }

        public String getTotalAllianceBusiness() {
            if (totalAllianceBusiness!=null&&!totalAllianceBusiness.equals(""))
            return totalAllianceBusiness;
            else
                return "0";
        }

        public void setTotalAllianceBusiness(String totalAllianceBusiness) {
            this.totalAllianceBusiness = totalAllianceBusiness;
        }
    }
}
