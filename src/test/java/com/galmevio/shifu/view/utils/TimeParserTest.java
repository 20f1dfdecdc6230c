/*
 * Checks how TimeParser turns an hour-and-minute string into today's timestamp and back, and how
 * it splits a millisecond span into days, hours, minutes and seconds.
 */
package com.galmevio.shifu.view.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The time rules that the order time picker and the promotion countdown rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimeParserTest {

    @Test
    public void workingHourBecomesTodaysTimeStampAndBack() {
        long stamp = TimeParser.getCurrentTimeStamp("21:30");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(stamp);
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), cal.get(Calendar.DAY_OF_YEAR));
        // The stamp falls on today and formats back to the same 21:30.
        assertEquals("21:30", TimeParser.getDate(stamp));
    }

    @Test
    public void countdownSplitsIntoDaysHoursMinutesSeconds() {
        // 90061000 ms is 90061 s, which is one day of 86400 s plus 3661 s: one hour, one minute
        // and one second. 86399000 ms is one second short of a day.
        assertArrayEquals(new long[]{1, 1, 1, 1}, TimeParser.getTimeBetweenCurrentForTimer(90061000L));
        assertArrayEquals(new long[]{0, 23, 59, 59}, TimeParser.getTimeBetweenCurrentForTimer(86399000L));
    }
}
