/*
 * Stores weight in grams and converts on each read to whole kilograms or pounds, rounded to the
 * nearest. getUserWeight follows the band's measurement system, while the picker methods take the
 * system as a parameter and share the same conversion in the private getUserWeight.
 */
package com.caltenex.band.my.model.user.provider;

import com.caltenex.band.my.model.band.provider.BandMeasurementSystemProvider;
import com.caltenex.band.my.model.storage.SharedPreferencesHelper;

import java.util.List;

/**
 * The user's weight, stored in grams so that pounds survive the round trip. Measurement system 0
 * is metric (kg), 1 imperial (lb).
 */
public class UserWeightProvider {

    static final String KEY_WEIGHT = "user_weight";
    /**
     * 60000 g is 60 kg, or 132 lb after rounding 132.28.
     */
    static final int DEFAULT_WEIGHT_GRAMS = 60000;
    private static final float GRAMS_PER_KG = 1000f;
    private static final float GRAMS_PER_LB = 453.59237f;
    private static final int MIN_KG = 20;
    private static final int MAX_KG = 200;
    private static final int MIN_LB = 44;
    private static final int MAX_LB = 440;

    private UserWeightProvider() {
    }

    private static int getUserWeightGrams() {
        return SharedPreferencesHelper.getInstance().getInt(KEY_WEIGHT, DEFAULT_WEIGHT_GRAMS);
    }

    public static int getUserWeightKg() {
        // Always kilograms whatever the system, rounded: 60499 g gives 60, and 60500 g gives 61.
        return Math.round(getUserWeightGrams() / GRAMS_PER_KG);
    }

    private static int getUserWeight(int measurementSystem) {
        // Pounds are grams / 453.59237, rounded: 150 lb stored as 68039 g reads back as 150.
        return measurementSystem == 0 ? getUserWeightKg() : Math.round(getUserWeightGrams() / GRAMS_PER_LB);
    }

    /**
     * Kilograms, or pounds in the imperial system.
     */
    public static int getUserWeight() {
        return getUserWeight(BandMeasurementSystemProvider.getBandMeasurementSystem());
    }

    /**
     * The value is kilograms for system 0, pounds otherwise.
     */
    public static void setUserWeight(int measurementSystem, int value) {
        // Rounding to whole grams keeps the error under half a gram, far below half a pound or
        // half a kilogram, so reading back returns the figure that was saved.
        int grams = Math.round(value * (measurementSystem == 0 ? GRAMS_PER_KG : GRAMS_PER_LB));
        SharedPreferencesHelper.getInstance().putInt(KEY_WEIGHT, grams);
    }

    public static List<String> getWeightList(int measurementSystem) {
        return measurementSystem == 0 ? PickerRange.list(MIN_KG, MAX_KG) : PickerRange.list(MIN_LB, MAX_LB);
    }

    public static int getWeightPosition(int measurementSystem) {
        // Clamps into 20..200 kg or 44..440 lb; 60 kg gives row 40 and 132 lb gives row 88.
        return measurementSystem == 0 ? PickerRange.position(getUserWeight(0), MIN_KG, MAX_KG)
                : PickerRange.position(getUserWeight(1), MIN_LB, MAX_LB);
    }
}
