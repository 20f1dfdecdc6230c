/*
 * Converts between epoch-millisecond timestamps, date strings and day counts, and splits durations
 * into timer parts. Each method is static and builds its own Calendar or formatter in the device's
 * default time zone. The parsing methods print a ParseException's stack trace instead of throwing
 * it.
 */
package com.galmevio.shifu.view.utils;

import android.annotation.SuppressLint;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TimeParser {

    public static String getDate(long timeStamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);
        // Gives only the local hour and minute in 24-hour form, for example "09:05".
        return DateFormat.format("HH:mm", cal).toString();
    }

    public static String getDateWithDays(long timeStamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);
        return DateFormat.format("yyyy-MM-dd HH:mm", cal).toString();
    }

    public static String getCountDays() {
        String inputString1 = "1/1/1970";
        SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
        Date strDate = new Date();
        Date date1 = null;
        try {
            date1 = dates.parse(inputString1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long difference = strDate.getTime() - date1.getTime();
        // TimeUnit truncates, so 36 hours after the start counts as 1 day. The start is parsed in
        // the default time zone, not UTC.
        long days = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);

        return String.valueOf(days);
    }

    @SuppressLint("SimpleDateFormat")
    public static long getCurrentTimeStamp(String timeWork) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, so one is added to match the MM field.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        // timeWork must be in HH:mm form, and the result is today's epoch millis at that local
        // time.
        String inputString1 = day + "-" + month + "-" + year + " " + timeWork;

        Date date = null;
        try {
            date = new SimpleDateFormat("dd-MM-yyyy HH:mm").parse(inputString1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static long[] getTimeBetweenCurrentForTimer(long millis) {
        long elapsedDays = TimeUnit.MILLISECONDS.toDays(millis);
        // Subtracting the whole larger units leaves each remainder, so 90,061,000 ms gives {1, 1,
        // 1, 1} as days, hours, minutes and seconds.
        long elapsedHours = TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.MILLISECONDS.toDays(millis) * 24;
        long elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.MILLISECONDS.toHours(millis) * 60;
        long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MILLISECONDS.toMinutes(millis) * 60;
        return new long[]{elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds};
    }

    /**
     * Has the same four-slot shape as getTimeBetweenCurrentForTimer, with every slot zero.
     */
    public static long[] getNullTime() {
        long elapsedDays = 0;
        long elapsedHours = 0;
        long elapsedMinutes = 0;
        long elapsedSeconds = 0;
        return new long[]{elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds};
    }

    public static long getMillisecondsBetween(String timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-d HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(timeStamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Positive when the parsed time lies ahead of now, and negative once it has passed.
        long diff  = date.getTime() - Calendar.getInstance().getTimeInMillis();
        return diff;
    }

    /**
     * Turns day.month.year text into year-month-day, and returns null when the input does not
     * parse.
     */
    public static String parseDateFormat(String date) {
        SimpleDateFormat fromUser = new SimpleDateFormat("dd.MM.yyyy");
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        String reformattedStr = null;
        try {
            reformattedStr = myFormat.format(fromUser.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reformattedStr;
    }

    public static String convertTime(long timeStamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);
        return DateFormat.format("yyyy-MM-dd HH:mm", cal).toString();
    }

}
