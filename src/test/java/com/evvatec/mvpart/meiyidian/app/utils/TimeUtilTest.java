/*
 * Checks the seconds strings TimeUtil produces: they subtract as whole seconds, round-trip through
 * date patterns and format as a countdown.
 */
package com.evvatec.mvpart.meiyidian.app.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TimeUtilTest {

    /** Order screens count down 86400 - (now - orderTime) seconds: both must be whole seconds. */
    @Test
    public void orderTimeAndNowAreWholeSecondsThatSubtract() {
        String now = TimeUtil.getTime();
        // One hour before now, passed through a formatted date and back so that it carries only
        // whole seconds, like an order time; 86400 - 3600 gives 82800.
        String orderTime = TimeUtil.getTime(TimeUtil.timeToStr(String.valueOf(Long.parseLong(now) - 3600), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");

        int left = 86400 - (Integer.parseInt(now) - Integer.parseInt(orderTime));
        assertEquals(82800, left);
    }

    /** Rights and income screens reformat the backend's dates through seconds. */
    @Test
    public void dateIsRewrittenInAnotherPattern() {
        String seconds = TimeUtil.getTime("2027-01-31 08:00:00", "yyyy-MM-dd HH:mm:ss");

        assertEquals("2027年01月31日", TimeUtil.timeToStr(seconds, "yyyy年MM月dd日"));
        assertEquals("2027.01.31", TimeUtil.timeToStr(seconds, "yyyy.MM.dd"));
        // A date-only pattern parses to midnight of 1 February, which is later than 08:00 on 31
        // January.
        assertTrue(Long.parseLong(TimeUtil.getTime("2027-02-01", "yyyy-MM-dd")) > Long.parseLong(seconds));
    }

    @Test
    public void countdownShowsHoursMinutesSeconds() {
        // 82799 is 22 hours (79200) plus 3599 seconds, that is 59 minutes and 59 seconds; each
        // part is padded to two digits.
        assertEquals("22:59:59", TimeUtil.formatTimeS(82799));
        assertEquals("00:00:05", TimeUtil.formatTimeS(5));
    }
}
