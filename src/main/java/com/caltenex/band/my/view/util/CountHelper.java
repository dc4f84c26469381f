/*
 * Unboxes nullable Integer counts without a NullPointerException.
 */
package com.caltenex.band.my.view.util;

public class CountHelper {

    private CountHelper() {
    }

    /**
     * A stored zone count as an int; an empty column counts 0.
     */
    public static int getCount(Integer count) {
        return count != null ? count : 0;
    }
}
