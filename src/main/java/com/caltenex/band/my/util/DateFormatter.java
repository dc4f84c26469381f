/*
 * Every calendar method first moves its date to local midnight through startOfDay, so the time of
 * day never affects a result. A fresh Calendar is built on each call, so no state is shared
 * between calls. Formatting itself is handed to DateUtils.
 */
package com.caltenex.band.my.util;

import com.caltenex.ble.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Date formatting and calendar arithmetic in the default time zone. Weeks start on Sunday.
 */
public class DateFormatter {

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private DateFormatter() {
    }

    /**
     * Null for a null date or an empty pattern.
     */
    public static String format(Date date, String pattern) {
        return DateUtils.formatDate(date, pattern);
    }

    /**
     * Whole calendar days from recordDate forward to selectedDate: 0 for the same day, 1 for the
     * day before, negative for later records.
     */
    public static int getIntervalDays(Date recordDate, Date selectedDate) {
        // Subtracting two midnights instead of the raw times puts 23:59 on one day and 00:01 on
        // the next one day apart.
        long diff = startOfDay(selectedDate).getTimeInMillis() - startOfDay(recordDate).getTimeInMillis();
        // Rounded, so a day of 23 or 25 hours (daylight saving) still counts as one.
        return (int) Math.round(diff / (double) DAY_MILLIS);
    }

    public static int getDaysBetween(Date recordDate, Date selectedDate) {
        return getIntervalDays(recordDate, selectedDate);
    }

    /**
     * Start of the month of date, in epoch milliseconds.
     */
    public static long getMonthTime(Date date) {
        Calendar calendar = startOfDay(date);
        // Sets day 1 while keeping the midnight already set, e.g. the 15th of a month at 18:30
        // gives the 1st at 00:00.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    public static int getDayOfMonth(Date date) {
        return startOfDay(date).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 1 (Sunday) to 7 (Saturday).
     */
    public static int getDayOfWeek(Date date) {
        return startOfDay(date).get(Calendar.DAY_OF_WEEK);
    }

    public static boolean isSameWeek(Date date, Date otherDate) {
        // Two dates share a week when their Sunday midnights are equal.
        return startOfWeek(date) == startOfWeek(otherDate);
    }

    private static long startOfWeek(Date date) {
        Calendar calendar = startOfDay(date);
        // Moves back DAY_OF_WEEK - 1 days, e.g. a Wednesday (4) goes back 3 days to Sunday,
        // whatever the locale's first day of the week is.
        calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK));
        return calendar.getTimeInMillis();
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
