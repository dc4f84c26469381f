/*
 * Converts steps into distance, kilocalories and active minutes from the user's step length and
 * weight, and derives heart-rate zone bounds from age. The calorie path goes from steps to
 * kilometres in getCalories, then from kilometres to kilocalories in getCaloriesOfDistance.
 */
package com.caltenex.band.my.util;

import com.caltenex.band.my.model.user.provider.UserStepLengthProvider;
import com.caltenex.band.my.model.user.provider.UserWeightProvider;

/**
 * Estimates from the user's steps and age.
 */
public class ActivityUtils {

    /** Walking or running costs about 1.036 kcal per kilogram of body weight and kilometre. */
    private static final float KCAL_PER_KG_KM = 1.036f;
    /** Average walking cadence, steps per minute. */
    private static final int STEPS_PER_MINUTE = 100;
    /** Lower bounds of the five zones (light, weight, aerobic, anaerobic, max), share of the maximum heart rate. */
    private static final float[] ZONE_SHARES = {0.5f, 0.6f, 0.7f, 0.8f, 0.9f};

    private ActivityUtils() {
    }

    /**
     * Kilocalories burnt walking steps with the user's step length and weight.
     */
    public static float getCalories(int steps) {
        // Step length in cm times steps, divided by 100000 cm per km, e.g. 10000 steps of 70 cm
        // give 7 km.
        return getCaloriesOfDistance(steps * UserStepLengthProvider.getUserStepLengthCm() / 100000f);
    }

    /**
     * Kilocalories burnt covering distanceKm with the user's weight.
     */
    public static float getCaloriesOfDistance(float distanceKm) {
        // e.g. 60 kg over 7 km gives 60 × 7 × 1.036, about 435 kcal.
        return UserWeightProvider.getUserWeightKg() * distanceKm * KCAL_PER_KG_KM;
    }

    /**
     * Active minutes for steps at an average cadence.
     */
    public static int calcActivityTime(int steps) {
        // Integer division drops the remainder, e.g. 250 steps give 2 minutes.
        return steps / STEPS_PER_MINUTE;
    }

    /**
     * Ascending lower bounds of the five heart-rate zones for age, from the maximum heart rate
     * 220 - age (HeartRateZoneIndexer's layout).
     */
    public static float[] heartRateZones(int age) {
        int maxHeartRate = 220 - age;
        float[] zones = new float[ZONE_SHARES.length];
        for (int i = 0; i < zones.length; i++) {
            // e.g. age 30 gives a maximum of 190 and the bounds 95, 114, 133, 152 and 171.
            zones[i] = maxHeartRate * ZONE_SHARES[i];
        }
        return zones;
    }
}
