/*
 * Keeps two independent stored flags, both false until written: one records what the band reported
 * it supports, the other the user's on/off choice.
 */
package com.caltenex.band.my.model.band.provider;

import com.caltenex.band.my.model.storage.SharedPreferencesHelper;

/**
 * Timed heart-rate measurement: whether the band supports it and whether the user switched it on.
 */
public class BandHeartRateTimingMeasureProvider {

    private static final String KEY_SUPPORTED = "band_heart_rate_timing_measure";
    private static final String KEY_STATE = "band_heart_rate_timing_measure_state";

    private BandHeartRateTimingMeasureProvider() {
    }

    public static boolean hasHeartRateTimingMeasure() {
        return SharedPreferencesHelper.getInstance().getBoolean(KEY_SUPPORTED, false);
    }

    /**
     * BaseBandModel.hasHeartRateTimingMeasure reads this flag, so it applies to whichever band is
     * bound until it is overwritten.
     */
    public static void setHeartRateTimingMeasure(boolean supported) {
        SharedPreferencesHelper.getInstance().putBoolean(KEY_SUPPORTED, supported);
    }

    public static boolean getHeartRateTimingMeasureState() {
        return SharedPreferencesHelper.getInstance().getBoolean(KEY_STATE, false);
    }

    /**
     * Stored apart from the support flag, so changing support does not reset the user's choice.
     */
    public static void setHeartRateTimingMeasureState(boolean on) {
        SharedPreferencesHelper.getInstance().putBoolean(KEY_STATE, on);
    }
}
