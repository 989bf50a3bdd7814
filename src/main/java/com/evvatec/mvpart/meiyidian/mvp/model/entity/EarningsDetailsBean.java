/*
 * Holds an earnings summary and a paged list of EarningsBean entries. The summary sits in the
 * InviteNumber inner class, whose count and amount getters return "0" for null or empty values.
 * Its type getter and both outer getters return values unchanged.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class EarningsDetailsBean implements Serializable {


    /**
     * inviteNumber : {"vipNumber":"","number":"","totalMoney":"","type":"2"}
     * earningsDetails : []
     * type：1 总收益  2服务商收益 3找服职员 4找服专员
     */


    private InviteNumber inviteNumber;
    private PageData<EarningsBean> earningsDetails;

    public InviteNumber getInviteNumber() {
        return inviteNumber;
    }

    public void setInviteNumber(InviteNumber inviteNumber) {
        this.inviteNumber = inviteNumber;
    }

    public PageData<EarningsBean> getEarningsDetails() {
        return earningsDetails;
    }

    public void setEarningsDetails(PageData<EarningsBean> earningsDetails) {
        this.earningsDetails = earningsDetails;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing
     * EarningsDetailsBean. Serializing an instance with Java serialization therefore also writes
     * that outer object.
     */
    public class InviteNumber implements Serializable{
        /**
         * vipNumber :
         * number :
         * totalMoney :
         * type : 2
         */

        private String vipNumber;
        private String number;
        private String totalMoney;
        private String type;

        public String getVipNumber() {
            return vipNumber==null||vipNumber.equals("")?"0":vipNumber;
        }

        public void setVipNumber(String vipNumber) {
            this.vipNumber = vipNumber;
        }

        public String getNumber() {
            return number==null||number.equals("")?"0":number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getTotalMoney() {
            // Null or "" reads "0". Any other value is returned as is, for example "12.50".
            return totalMoney==null||totalMoney.equals("")?"0":totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getType() {
            // No default is given, so this may be null.
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


}
