package com.evvatec.mvpart.meiyidian.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as whole epoch seconds in Strings, as the screens parse them with Integer/Long.
 */
public class TimeUtil {

    /** Now, in whole epoch seconds. */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Whole epoch seconds of a date written in the given pattern. */
    public static String getTime(String time, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            return String.valueOf(date.getTime() / 1000);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date in " + pattern + ": " + time, e);
        }
    }

    /** Epoch seconds written in the given pattern. */
    public static String timeToStr(String seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /** A count of seconds as HH:mm:ss. */
    public static String formatTimeS(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
