/*
 * Turns an alarm repeat mask into display text: a fixed string for once or for every day,
 * otherwise the locale's short weekday names for the set bits, joined by spaces.
 */
package com.caltenex.band.my.model.db.helper;

import android.content.Context;

import com.caltenex.band.my.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Display text of an alarm's repeat mask: bit 0 is Sunday up to bit 6 for Saturday, 0 rings once.
 */
public class AlarmHelper {

    private static final int EVERY_DAY = 0x7F;

    public String formatAlarmRepeat(Context context, int repeat) {
        if (repeat == 0) {
            return context.getString(R.string.alarm_repeat_once);
        }
        // Only the low seven bits count, so -1 also reads as every day. A mask with only higher
        // bits, such as 0x80, passes both checks and yields an empty string.
        if ((repeat & EVERY_DAY) == EVERY_DAY) {
            return context.getString(R.string.alarm_repeat_every_day);
        }
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        StringBuilder text = new StringBuilder();
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            // Calendar.SUNDAY is 1, so day 1 tests bit 0. For 0x22, bits 1 and 5 give Monday and
            // Friday, e.g. "Mon Fri".
            if ((repeat & (1 << (day - Calendar.SUNDAY))) != 0) {
                text.append(text.length() > 0 ? " " : "").append(weekdays[day]);
            }
        }
        return text.toString();
    }
}
