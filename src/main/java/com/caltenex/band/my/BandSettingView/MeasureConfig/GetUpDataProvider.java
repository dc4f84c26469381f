/*
 * Supplies fixed same-age-group percentages for getting-up times, one value per slot. Nothing is
 * computed from the user's data.
 */
package com.caltenex.band.my.BandSettingView.MeasureConfig;

import java.util.Arrays;
import java.util.List;

/**
 * Share (%) of the same age group getting up in each of seven slots: before 05:00, one slot an
 * hour up to 10:00, and later.
 */
public class GetUpDataProvider {

    /**
     * Seven values in slot order that sum to 100 (5+14+32+26+13+6+4).
     */
    private static final Float[] DATA = {5f, 14f, 32f, 26f, 13f, 6f, 4f};

    private GetUpDataProvider() {
    }

    /**
     * The list is backed by DATA through Arrays.asList, so set() would change the shared values
     * for all callers.
     */
    public static List<Float> getData() {
        return Arrays.asList(DATA);
    }
}
