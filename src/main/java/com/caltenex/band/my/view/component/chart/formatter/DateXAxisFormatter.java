/*
 * Turns a chart slot index into a date label counted back from the statistics date, formatted with
 * the month-day pattern string read once in the constructor.
 */
package com.caltenex.band.my.view.component.chart.formatter;

import android.content.Context;

import com.caltenex.band.my.R;
import com.caltenex.band.my.util.DateFormatter;

import java.util.Calendar;
import java.util.Date;

/**
 * Labels of a 7-day chart: slot 6 is the statistics date, slot i the day 6 - i days before it.
 */
public class DateXAxisFormatter {

    private static final int LAST_SLOT = 6;

    private final Date statisticsDate;
    private final String pattern;

    public DateXAxisFormatter(Context context, Date statisticsDate) {
        this.statisticsDate = statisticsDate;
        this.pattern = context.getString(R.string.month_day_unit_format);
    }

    public String getFormattedValue(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(statisticsDate);
        // Index 4 moves the date back 2 days; Calendar carries across months, so from 1 March,
        // index 5 gives the last day of February.
        calendar.add(Calendar.DAY_OF_MONTH, index - LAST_SLOT);
        return DateFormatter.format(calendar.getTime(), pattern);
    }
}
