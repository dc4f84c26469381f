/*
 * Computes local-midnight bounds of a date's day in the default time zone, giving the half-open
 * range [startOfDay, startOfNextDay) that the day-keyed queries use.
 */
package com.caltenex.band.my.model.db.operation;

import java.util.Calendar;
import java.util.Date;

/**
 * Bounds of the calendar day of a date, for the day-keyed tables.
 */
final class DayRange {

    private DayRange() {
    }

    static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    static Date startOfNextDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startOfDay(date));
        // Adding a day rolls over month and year ends. The day is added after truncation, so the
        // result is the next local midnight even on a 23- or 25-hour day.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }
}
