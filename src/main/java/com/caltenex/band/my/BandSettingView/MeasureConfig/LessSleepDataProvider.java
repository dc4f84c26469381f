/*
 * Supplies fixed same-age-group percentages for total sleep length, one value per slot. Nothing is
 * computed from the user's data.
 */
package com.caltenex.band.my.BandSettingView.MeasureConfig;

import java.util.Arrays;
import java.util.List;

/**
 * Share (%) of the same age group by total sleep: under 5 hours, one slot an hour up to 10 hours,
 * and more.
 */
public class LessSleepDataProvider {

    /**
     * Seven values in slot order that sum to 100 (6+12+24+31+17+7+3).
     */
    private static final Float[] DATA = {6f, 12f, 24f, 31f, 17f, 7f, 3f};

    private LessSleepDataProvider() {
    }

    /**
     * The list is backed by DATA through Arrays.asList, so set() on it would change the values
     * seen by every caller.
     */
    public static List<Float> getData() {
        return Arrays.asList(DATA);
    }
}
