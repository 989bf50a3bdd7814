package com.evvatec.mvpart.meiyidian.util;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TimeUtilTest {

    private static String inDays(double days) {
        long at = System.currentTimeMillis() + (long) (days * 24 * 3600 * 1000);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(at));
    }

    /** The coupon holders append "000" to getTime and show the result with getDateTimeNian. */
    @Test
    public void couponDateShowsAsChineseDateThroughWholeSeconds() {
        String seconds = TimeUtil.getTime("2026-03-05 18:30:00");

        assertTrue(seconds.matches("\\d+"));
        assertEquals("2026年03月05日", TimeUtil.getDateTimeNian(Long.parseLong(seconds + "000")));
        assertEquals("2026年03月05日", TimeUtil.getDateTimeNian(Long.parseLong(TimeUtil.getTime("2026-03-05") + "000")));
    }

    /** The "expiring soon" label shows only for coupons that end within the given days. */
    @Test
    public void expiringSoonOnlyWithinTheDaysAhead() {
        assertTrue(TimeUtil.getDistance(inDays(2), 5));
        assertFalse(TimeUtil.getDistance(inDays(6), 5));
        assertFalse(TimeUtil.getDistance(inDays(-1), 5));
    }
}
