/*
 * Reads and writes one integer preference for the unit system, returning 0 when nothing has been
 * stored.
 */
package com.caltenex.band.my.model.band.provider;

import com.caltenex.band.my.model.storage.SharedPreferencesHelper;

/**
 * The measurement system: 0 metric (default), 1 imperial.
 */
public class BandMeasurementSystemProvider {

    private static final String KEY_MEASUREMENT_SYSTEM = "band_measurement_system";

    private BandMeasurementSystemProvider() {
    }

    public static int getBandMeasurementSystem() {
        return SharedPreferencesHelper.getInstance().getInt(KEY_MEASUREMENT_SYSTEM, 0);
    }

    /**
     * Any integer is stored as given; only 0 and 1 have a meaning here.
     */
    public static void setBandMeasurementSystem(int measurementSystem) {
        SharedPreferencesHelper.getInstance().putInt(KEY_MEASUREMENT_SYSTEM, measurementSystem);
    }
}
