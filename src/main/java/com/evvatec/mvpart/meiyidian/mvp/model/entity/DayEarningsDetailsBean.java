/*
 * Holds the daily earnings estimate, the order count for the day, and a paged list of the day's
 * earnings entries. Both count getters return "0" for null or empty values.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

public class DayEarningsDetailsBean implements Serializable{

    /**
     * The field name starts with a capital letter while its accessors use dayTotal.
     */
    private String DayTotal;//当日预估
    private String dayNumber;//当日预估单数
    private PageData<DayEarningsBean> dayEarningsDetails;

    public String getDayTotal() {
        return DayTotal==null||DayTotal.equals("")?"0":DayTotal;
    }

    public void setDayTotal(String dayTotal) {
        DayTotal = dayTotal;
    }


    public String getDayNumber() {
        return dayNumber==null||dayNumber.equals("")?"0":dayNumber;
    }

    public void setDayNumber(String dayNumber) {
        this.dayNumber = dayNumber;
    }

    public PageData<DayEarningsBean> getDayEarningsDetails() {
        // Returns the page object as stored, so it may be null.
        return dayEarningsDetails;
    }

    public void setDayEarningsDetails(PageData<DayEarningsBean> dayEarningsDetails) {
        this.dayEarningsDetails = dayEarningsDetails;
    }
}
