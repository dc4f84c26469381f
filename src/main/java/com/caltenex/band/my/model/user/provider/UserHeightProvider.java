/*
 * Keeps height in centimetres in preferences and converts at the edges: getUserHeight follows the
 * band's measurement system, while the picker methods take the system as a parameter. Imperial
 * pickers split total inches into a feet column and an inches column from getHeightInRange.
 * Callers recombine them as feet * 12 + inches for setUserHeight.
 */
package com.caltenex.band.my.model.user.provider;

import com.caltenex.band.my.model.band.provider.BandMeasurementSystemProvider;
import com.caltenex.band.my.model.storage.SharedPreferencesHelper;

import java.util.List;

/**
 * The user's height, stored in centimetres. Measurement system 0 is metric (cm), 1 imperial (total
 * inches, picked as feet plus inches).
 */
public class UserHeightProvider {

    static final String KEY_HEIGHT = "user_height";
    static final int DEFAULT_HEIGHT_CM = 170;
    /**
     * Package-visible so that UserStepLengthProvider converts with the same factor.
     */
    static final float CM_PER_INCH = 2.54f;
    private static final int MIN_CM = 100;
    private static final int MAX_CM = 250;
    private static final int MIN_FEET = 3;
    private static final int MAX_FEET = 8;

    private UserHeightProvider() {
    }

    public static int getUserHeightCm() {
        return SharedPreferencesHelper.getInstance().getInt(KEY_HEIGHT, DEFAULT_HEIGHT_CM);
    }

    private static int getUserHeightInches() {
        // Rounded to the nearest inch: 170 / 2.54 = 66.93 gives 67.
        return Math.round(getUserHeightCm() / CM_PER_INCH);
    }

    /**
     * Centimetres, or total inches in the imperial system.
     */
    public static int getUserHeight() {
        return BandMeasurementSystemProvider.getBandMeasurementSystem() == 0 ? getUserHeightCm() : getUserHeightInches();
    }

    /**
     * The value is centimetres for system 0, total inches otherwise.
     */
    public static void setUserHeight(int measurementSystem, int value) {
        // Inches go back to centimetres with rounding, so a round trip can move the stored value:
        // 171 cm shows as 67 in, and saving 67 stores round(170.18) = 170.
        int cm = measurementSystem == 0 ? value : Math.round(value * CM_PER_INCH);
        SharedPreferencesHelper.getInstance().putInt(KEY_HEIGHT, cm);
    }

    /**
     * Centimetres, or feet in the imperial system.
     */
    public static List<String> getHeightList(int measurementSystem) {
        return measurementSystem == 0 ? PickerRange.list(MIN_CM, MAX_CM) : PickerRange.list(MIN_FEET, MAX_FEET);
    }

    public static int getHeightPosition(int measurementSystem) {
        // Feet are whole inches divided by 12, so 67 in gives 5 ft, clamped into 3..8; the metric
        // branch clamps into 100..250 instead.
        return measurementSystem == 0 ? PickerRange.position(getUserHeightCm(), MIN_CM, MAX_CM)
                : PickerRange.position(getUserHeightInches() / 12, MIN_FEET, MAX_FEET);
    }

    /**
     * The inches column of the imperial picker: 0 to 11.
     */
    public static List<String> getHeightInRange() {
        return PickerRange.list(0, 11);
    }

    public static int getHeightInPosition() {
        // The remainder forms the inches column: 67 % 12 = 7, so 170 cm shows as 5 ft 7 in; for a
        // non-negative value the remainder falls in 0..11, matching getHeightInRange.
        return getUserHeightInches() % 12;
    }
}
