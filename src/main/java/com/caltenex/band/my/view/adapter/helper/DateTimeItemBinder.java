/*
 * Formats a record's Date into the two text views that history rows share. One is a month-and-day
 * string, and the other is a time string whose pattern depends on the band's time system.
 */
package com.caltenex.band.my.view.adapter.helper;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.band.provider.BandTimeSystemProvider;
import com.caltenex.band.my.util.DateFormatter;

import java.util.Date;

/**
 * Date and time of a measurement record, the time on the band's 12- or 24-hour clock.
 */
public class DateTimeItemBinder {

    /**
     * Holds static helpers only and is not instantiated.
     */
    private DateTimeItemBinder() {
    }

    /**
     * Fills tv_item_measure_date and tv_item_measure_time of a history row.
     */
    public static void bind(Context context, BaseViewHolder helper, Date date) {
        helper.setText(R.id.tv_item_measure_date, formatDate(context, date));
        helper.setText(R.id.tv_item_measure_time, formatTime(context, date));
    }

    public static String formatDate(Context context, Date date) {
        return DateFormatter.format(date, context.getString(R.string.month_day_unit_format));
    }

    public static String formatTime(Context context, Date date) {
        // Only a time system of 1 selects the 24-hour pattern; any other value uses the
        // hour-minute pattern with AM/PM.
        boolean is24Hour = BandTimeSystemProvider.getBandTimeSystem(context) == 1;
        return DateFormatter.format(date, context.getString(is24Hour
                ? R.string.hour_minute_format_24 : R.string.hour_minute_a_format));
    }
}
