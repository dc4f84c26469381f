/*
 * Picks the title and button texts of the active heart rate page by asking BandModelManager
 * whether the band supports dynamic heart rate. Every getter returns a string resource id, never a
 * resolved string.
 */
package com.caltenex.band.my.ui.helper;

import android.support.annotation.StringRes;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.bandmodel.BandModelManager;

/**
 * Texts of the active heart rate page (measure type 16): dynamic heart rate on bands that measure
 * it, plain heart rate on the others.
 */
public class ActiveHeartRateText {

    private ActiveHeartRateText() {
    }

    /**
     * Asked anew on every call with nothing cached, so each text follows the band model that is
     * current at that moment.
     */
    private static boolean isDynamic() {
        return BandModelManager.getInstance().isDynamicHeartRateSupported();
    }

    @StringRes
    public static int getTitle() {
        return isDynamic() ? R.string.dynamic_heart_rate : R.string.heart_rate;
    }

    @StringRes
    public static int getStartText() {
        return isDynamic() ? R.string.start_dynamic_heart_rate : R.string.start_measure_heart_rate;
    }

    @StringRes
    public static int getStopText() {
        return isDynamic() ? R.string.stop_dynamic_heart_rate : R.string.stop_measure_heart_rate;
    }
}
