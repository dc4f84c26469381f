/*
 * Builds the text rows of a number picker and maps a stored value to a row index; the profile
 * providers share it so that their lists and positions agree.
 */
package com.caltenex.band.my.model.user.provider;

import java.util.ArrayList;
import java.util.List;

/**
 * Consecutive whole numbers offered by a profile picker.
 */
final class PickerRange {

    private PickerRange() {
    }

    /**
     * The numbers from min to max as text.
     */
    static List<String> list(int min, int max) {
        List<String> values = new ArrayList<>();
        // Both ends are included, so list(3, 8) gives the six rows "3" to "8"; when min > max the
        // list is empty.
        for (int value = min; value <= max; value++) {
            values.add(String.valueOf(value));
        }
        return values;
    }

    /**
     * Index of the value in list(min, max); values outside the range give the nearest end.
     */
    static int position(int value, int min, int max) {
        // Clamps, then offsets: position(1915, 1920, 2000) gives 0, and position(175, 100, 250)
        // gives 75.
        return Math.max(min, Math.min(max, value)) - min;
    }
}
