/*
 * Formats clock times and dates as strings. Hour and minute are padded by hand, while dates use
 * SimpleDateFormat patterns, and formatNow delegates to formatDate for the current time.
 */
package com.caltenex.ble.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * Zero-pads each part below 10 with no range check: (9,5) gives "09:05", (24,60) gives
     * "24:60".
     */
    public static String formatHourMinute(int hour, int minute) {
        StringBuilder stringBuilder = new StringBuilder();
        if (hour < 10) {
            stringBuilder.append(0);
        }
        // hour + ":" builds a string, so no numeric addition happens. Negative parts also get the
        // pad: -5 gives "0-5".
        stringBuilder.append(hour + ":");
        if (minute < 10) {
            stringBuilder.append(0);
        }
        stringBuilder.append(minute);
        return stringBuilder.toString();
    }

    /**
     * A null or empty pattern falls back to Date.toString().
     */
    public static String formatNow(String format) {
        Date date = new Date(System.currentTimeMillis());
        if (TextUtils.isEmpty(format)) {
            return date.toString();
        } else {
            return formatDate(date, format);
        }
    }

    /**
     * Returns null for a null date or an empty pattern. Formatting uses the default locale and
     * time zone.
     */
    public static String formatDate(Date date, String format) {
        if (date == null || TextUtils.isEmpty(format)) {
            return null;
        }
        // A new formatter is made on every call, so no formatter state is shared between threads.
        // An invalid pattern throws IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }
}
