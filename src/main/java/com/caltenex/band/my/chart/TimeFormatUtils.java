/*
 * Formats distances and durations as text: metres become kilometres with two decimals, and
 * seconds, or the gap between two dates, become hh:mm:ss.
 */
package com.caltenex.band.my.chart;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.Date;

public class TimeFormatUtils {

    private TimeFormatUtils() {
    }

    public static String formatKilometers(int meters) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(meters / 1000f);
    }

    public static String formatDuration(int durationSecond) {
        // For 3725 s: second is 5, minute is 62, hour is 1 and minute becomes 2, giving 01:02:05.
        // Hours do not wrap at 24, so 90000 s gives 25:00:00.
        int second = durationSecond % 60;
        int minute = durationSecond / 60;
        int hour = minute / 60;
        minute = minute % 60;
        DecimalFormat decimalFormat = new DecimalFormat("00");
        String hourText = decimalFormat.format(hour);
        String minuteText = decimalFormat.format(minute);
        String secondText = decimalFormat.format(second);

        return TextUtils.concat(hourText
                + ":" + minuteText + ":" + secondText).toString();

    }

    public static String formatElapsed(Date startDate, Date endDate) {
        long pauseDeltaTime = (endDate.getTime() - startDate.getTime());
        // Milliseconds are truncated to whole seconds before formatting.
        int elapsedSecond = (int) (pauseDeltaTime / 1000);
        return formatDuration(elapsedSecond);
    }
}
