package com.evvatec.mvpart.meiyidian.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of coupons: "yyyy-MM-dd HH:mm:ss" texts to whole seconds and back.
 */
public class TimeUtil {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** Whole epoch seconds of a "yyyy-MM-dd HH:mm:ss" date (a bare "yyyy-MM-dd" counts from midnight). */
    public static String getTime(String date) {
        return String.valueOf(parse(date).getTime() / 1000);
    }

    /** The date of epoch milliseconds as "yyyy年MM月dd日". */
    public static String getDateTimeNian(long milliseconds) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(milliseconds));
    }

    /** True when endTime is still ahead and at most the given number of days away. */
    public static boolean getDistance(String endTime, int days) {
        long left = parse(endTime).getTime() - System.currentTimeMillis();
        return left >= 0 && left <= days * 24L * 60 * 60 * 1000;
    }

    private static Date parse(String date) {
        try {
            String pattern = date.trim().length() > 10 ? DATE_TIME : "yyyy-MM-dd";
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim());
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date: " + date, e);
        }
    }
}
