/*
 * Checks BallPeriod.isVailRange on periods parsed from JSON by Gson. The checked time must fall
 * within the date bounds, ends included, and inside at least one well-formed "HH:mm:ss-HH:mm:ss"
 * entry of timeRange. Malformed entries and ranges that cross midnight match nothing, an
 * unparsable start date does not block a match, and an empty list matches nothing.
 */
package com.smart.app.zhangzhong.everyMorningReader.ui.ballwidget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import utils.DateParser;

@RunWith(RobolectricTestRunner.class)
public class BallPeriodTest {
    private static BallPeriod period(String json) {
        return new Gson().fromJson(json, BallPeriod.class);
    }

    /**
     * DateParser parses "yyyy-MM-dd HH:mm:ss" text, and the result is placed in a calendar in the
     * default zone.
     */
    private static Calendar at(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateParser.parse(time));
        return calendar;
    }

    @Test
    public void validRangeNeedsTheDateBoundsAndAGoodTimeRange() {
        BallPeriod p = period("{dateRangeStart:'2025-01-01 00:00:00', dateRangeEnd:'2025-01-31 23:59:59',"
                + " timeRange:['bad', '12:00', 'x:00-13:00', '22:00:00-02:00:00', '08:00:00-10:30:00']}");
        // One day before dateRangeStart, so the result is false even though 09:00 lies inside
        // 08:00-10:30.
        assertFalse(p.isVailRange(at("2024-12-31 09:00:00")));
        assertTrue(p.isVailRange(at("2025-01-01 08:00:00")));
        // The last day at exactly 10:30:00 passes, so both the date end and the time end are
        // inclusive; one minute later fails on the next line.
        assertTrue(p.isVailRange(at("2025-01-31 10:30:00")));
        assertFalse(p.isVailRange(at("2025-01-15 10:31:00")));
        assertFalse(p.isVailRange(at("2025-01-15 12:00:00"))); // bad entries give no range
        assertFalse(p.isVailRange(at("2025-01-15 23:00:00"))); // a range over midnight matches nothing
        assertFalse(p.isVailRange(at("2025-02-01 09:00:00")));

        Calendar now = Calendar.getInstance();
        // Only a full-day range is given, so "now" always falls inside it; the unparsable start
        // and the missing end still allow a match.
        assertTrue(period("{dateRangeStart:'not a date', timeRange:['00:00:00-23:59:59']}").isVailRange(now));
        assertFalse(period("{timeRange:[]}").isVailRange(now));
    }
}
