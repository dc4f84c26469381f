/*
 * Turns a band's start and end times into display text. It returns the localised "close" string
 * when start equals end, and the "all day" string when the period is one minute short of a full
 * day. Otherwise it joins two clock times with " - ". formatClock picks a 12-hour or 24-hour
 * pattern from the band's time setting.
 */
package com.caltenex.band.my.chart;

import android.content.Context;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.BandPeriodTimeModel;
import com.caltenex.band.my.model.band.provider.BandTimeSystemProvider;
import com.caltenex.band.my.util.DateFormatter;

import java.util.Calendar;
import java.util.Date;

public class PeriodTimeFormatter {

    /**
     * 一整天的分钟数
     */
    private static final int MINUTES_PER_DAY = 60 * 24;

    /**
     * 12小时
     */
    private static final int HOURS_PER_HALF_DAY = 12;

    private static final int TEN_MINUTE_STEP = 10;

    private static final int ZERO_OFFSET = 0;

    /**
     * 时间分隔符
     */
    private static final String TIME_SEPARATOR = ":";

    /**
     * 起始时间分隔符
     */
    private static final String RANGE_SEPARATOR = "-";

    /**
     * 空格
     */
    private static final String SPACE = " ";

    private PeriodTimeFormatter() {
    }

    public static String formatPeriod(Context context, BandPeriodTimeModel timeModel) {
        int startHour = timeModel.getStartHour();
        int startMinute = timeModel.getStartMinute();
        int endHour = timeModel.getEndHour();
        int endMinute = timeModel.getEndMinute();

        if (startHour == endHour && startMinute == endMinute) {
            return context.getString(R.string.close);
        } else {
            // An end at or before the start is taken to fall on the next day. For 22:00 to 06:30,
            // spanEndHour is 30 and delta is (30-22)*60+30 = 510 minutes.
            int spanEndHour = (endHour <= startHour) ? (endHour + 24) : endHour;
            int delta = (spanEndHour - startHour) * 60 + endMinute - startMinute;
            // Only a span of exactly 1439 minutes counts as all day; for example, 00:00 to 23:59
            // gives 23*60+59 = 1439.
            if (MINUTES_PER_DAY - delta == 1) {
                return context.getString(R.string.all_day);
            }
        }

        return formatClock(context, startHour, startMinute) + SPACE +
                RANGE_SEPARATOR + SPACE +
                formatClock(context, endHour, endMinute);
    }

    public static String formatClock(Context context, int hour, int minute) {
        int timeFormat = BandTimeSystemProvider.getBandTimeSystem(context);
        // Only the hour and minute are set on the current time; the pattern decides which parts of
        // the date are printed.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        Date date = calendar.getTime();
        String pattern = context.getString(R.string.hour_minute_format_24);
        // 0: 12-hour clock
        if (timeFormat == 0) {
            pattern = context.getString(R.string.hour_minute_a_format);
        }
        return DateFormatter.format(date, pattern);
    }
}
