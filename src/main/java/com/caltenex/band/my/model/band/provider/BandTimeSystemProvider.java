/*
 * Returns the stored clock choice and falls back to the phone's 12/24-hour setting when none is
 * stored. The Context is needed only for that fallback.
 */
package com.caltenex.band.my.model.band.provider;

import android.content.Context;
import android.text.format.DateFormat;

import com.caltenex.band.my.model.storage.SharedPreferencesHelper;

/**
 * The band's clock: 0 the 12-hour clock, 1 the 24-hour clock.
 */
public class BandTimeSystemProvider {

    private static final String KEY_TIME_SYSTEM = "band_time_system";

    private BandTimeSystemProvider() {
    }

    /**
     * The chosen clock; until one is chosen, the phone's.
     */
    public static int getBandTimeSystem(Context context) {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        if (helper.contains(KEY_TIME_SYSTEM)) {
            // The default 1 is never used here, since contains has just confirmed that a value
            // exists.
            return helper.getInt(KEY_TIME_SYSTEM, 1);
        }
        return DateFormat.is24HourFormat(context) ? 1 : 0;
    }

    public static void setBandTimeSystem(int timeSystem) {
        SharedPreferencesHelper.getInstance().putInt(KEY_TIME_SYSTEM, timeSystem);
    }
}
