/*
 * Supplies fixed same-age-group percentages for falling-asleep times, one value per slot. Nothing
 * is computed from the user's data.
 */
package com.caltenex.band.my.BandSettingView.MeasureConfig;

import java.util.Arrays;
import java.util.List;

/**
 * Share (%) of the same age group falling asleep in each of seven slots: before 21:00, one slot an
 * hour up to 02:00, and later.
 */
public class EarlySleepDataProvider {

    /**
     * Seven values in slot order that sum to 100 (4+10+24+30+18+9+5).
     */
    private static final Float[] DATA = {4f, 10f, 24f, 30f, 18f, 9f, 5f};

    private EarlySleepDataProvider() {
    }

    /**
     * Arrays.asList returns a fixed-size list backed by DATA, so a set() call by one caller would
     * change the values every later caller gets.
     */
    public static List<Float> getData() {
        return Arrays.asList(DATA);
    }
}
