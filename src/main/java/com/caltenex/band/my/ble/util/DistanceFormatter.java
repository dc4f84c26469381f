/*
 * Converts metres to kilometres or miles and formats them with the matching unit string, choosing
 * the unit through BandMeasurementSystemProvider on each call.
 */
package com.caltenex.band.my.ble.util;

import android.content.Context;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.band.provider.BandMeasurementSystemProvider;

import java.util.Locale;

/**
 * Formats a step distance, given in metres, in the unit of the band measurement system (0 metric,
 * 1 imperial).
 */
public class DistanceFormatter {

    private static final float METRES_PER_KM = 1000f;
    private static final float METRES_PER_MILE = 1609.344f;

    private DistanceFormatter() {
    }

    private static boolean isImperial() {
        // Any value other than 1 counts as metric.
        return BandMeasurementSystemProvider.getBandMeasurementSystem() == 1;
    }

    public static String distanceUnit(Context context) {
        return context.getString(isImperial() ? R.string.distance_unit_mile : R.string.distance_unit_km);
    }

    /**
     * Value with two decimals followed by the unit, e.g. 1234 m gives "1.23 km".
     */
    public static String formatDistance(Context context, float distanceMetres) {
        float value = toDistanceUnit(distanceMetres);
        // Locale.US keeps a dot as the decimal separator on every phone; in imperial mode,
        // 1609.344 m gives "1.00" and the mile unit string.
        return String.format(Locale.US, "%.2f", value) + " " + distanceUnit(context);
    }

    /**
     * Metres in the unit of distanceUnit: kilometres or miles.
     */
    public static float toDistanceUnit(float distanceMetres) {
        // No rounding here; 2500 m gives 2.5 km or about 1.553 miles.
        return distanceMetres / (isImperial() ? METRES_PER_MILE : METRES_PER_KM);
    }
}
