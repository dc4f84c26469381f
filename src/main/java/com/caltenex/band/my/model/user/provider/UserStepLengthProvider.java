/*
 * Mirrors UserHeightProvider for step length: centimetres in preferences, reads that follow the
 * band's measurement system, and imperial pickers split into feet and inches. It reuses
 * UserHeightProvider.CM_PER_INCH. Unlike height, a value saved in imperial units is capped at 127
 * cm.
 */
package com.caltenex.band.my.model.user.provider;

import com.caltenex.band.my.model.band.provider.BandMeasurementSystemProvider;
import com.caltenex.band.my.model.storage.SharedPreferencesHelper;

import java.util.List;

/**
 * The user's step length, stored in centimetres (sent to the band as one byte, so at most 127).
 * Measurement system 0 is metric (cm), 1 imperial (total inches, picked as feet plus inches).
 */
public class UserStepLengthProvider {

    static final String KEY_STEP_LENGTH = "user_step_length";
    static final int DEFAULT_STEP_LENGTH_CM = 70;
    private static final int MIN_CM = 30;
    private static final int MAX_CM = 127;
    private static final int MIN_FEET = 1;
    /**
     * 4 ft is 48 in, about 122 cm, but the inches column still lets 4 ft 11 in (59 in, 150 cm) be
     * picked, and saving cuts that back to the cap.
     */
    private static final int MAX_FEET = 4;

    private UserStepLengthProvider() {
    }

    public static int getUserStepLengthCm() {
        return SharedPreferencesHelper.getInstance().getInt(KEY_STEP_LENGTH, DEFAULT_STEP_LENGTH_CM);
    }

    private static int getUserStepLengthInches() {
        // The default 70 cm is 70 / 2.54 = 27.56, rounded to 28 in.
        return Math.round(getUserStepLengthCm() / UserHeightProvider.CM_PER_INCH);
    }

    /**
     * Centimetres, or total inches in the imperial system.
     */
    public static int getUserStepLength() {
        return BandMeasurementSystemProvider.getBandMeasurementSystem() == 0 ? getUserStepLengthCm()
                : getUserStepLengthInches();
    }

    /**
     * The value is centimetres for system 0, total inches otherwise.
     */
    public static void setUserStepLength(int measurementSystem, int value) {
        // A metric value is stored as given, with no cap, while an imperial value is rounded and
        // then capped: 28 in gives round(71.12) = 71 cm, and 60 in gives 152, which is stored as
        // 127.
        int cm = measurementSystem == 0 ? value : Math.min(MAX_CM, Math.round(value * UserHeightProvider.CM_PER_INCH));
        SharedPreferencesHelper.getInstance().putInt(KEY_STEP_LENGTH, cm);
    }

    /**
     * Centimetres, or feet in the imperial system.
     */
    public static List<String> getStepLengthList(int measurementSystem) {
        return measurementSystem == 0 ? PickerRange.list(MIN_CM, MAX_CM) : PickerRange.list(MIN_FEET, MAX_FEET);
    }

    public static int getStepLengthPosition(int measurementSystem) {
        // 28 in gives 28 / 12 = 2 ft; anything under 12 in gives 0 ft and clamps to the first row,
        // 1 ft.
        return measurementSystem == 0 ? PickerRange.position(getUserStepLengthCm(), MIN_CM, MAX_CM)
                : PickerRange.position(getUserStepLengthInches() / 12, MIN_FEET, MAX_FEET);
    }

    /**
     * The inches column of the imperial picker: 0 to 11.
     */
    public static List<String> getStepLengthInRange() {
        return PickerRange.list(0, 11);
    }

    public static int getStepLengthInPosition() {
        // 28 % 12 = 4, so the default shows as 2 ft 4 in.
        return getUserStepLengthInches() % 12;
    }
}
