/*
 * Keeps the band's last battery level in shared preferences under one key. Reads return -1 until a
 * level is stored, and isLowBattery builds on that read.
 */
package com.caltenex.band.my.model.band.provider;

import com.caltenex.band.my.model.storage.SharedPreferencesHelper;

/**
 * The last battery level the band reported (0-100, -1 before the first report).
 */
public class BandBatteryProvider {

    private static final String KEY_BATTERY = "band_battery";
    private static final int LOW_BATTERY = 10;

    private BandBatteryProvider() {
    }

    public static int getBandBattery() {
        return SharedPreferencesHelper.getInstance().getInt(KEY_BATTERY, -1);
    }

    public static void setBandBattery(int battery) {
        SharedPreferencesHelper.getInstance().putInt(KEY_BATTERY, battery);
    }

    /**
     * True at 10% or less; false while no level is known.
     */
    public static boolean isLowBattery() {
        int battery = getBandBattery();
        // For example, 10 and 0 are low and 11 is not; the first test excludes the -1 default.
        return battery >= 0 && battery <= LOW_BATTERY;
    }
}
