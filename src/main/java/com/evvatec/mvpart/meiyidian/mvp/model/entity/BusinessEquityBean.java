package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * The rights (equity) of a franchisee or agent grade: validity period, price and the HTML details.
 */
public class BusinessEquityBean implements Serializable {

    private String beginTime;//yyyy-MM-dd HH:mm:ss
    private String pastdueTime;//yyyy-MM-dd HH:mm:ss
    private String price;
    private EquityDetails equityDetails;

    public String getBeginTime() {
        return beginTime;
    }

    public String getPastdueTime() {
        return pastdueTime;
    }

    public String getPrice() {
        return price;
    }

    public EquityDetails getEquityDetails() {
        return equityDetails;
    }

    public static class EquityDetails implements Serializable {

        private String updateTime;
        private String content;//HTML

        public String getUpdateTime() {
            return updateTime;
        }

        public String getContent() {
            return content;
        }
    }
}
