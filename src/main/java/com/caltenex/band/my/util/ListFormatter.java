/*
 * Joins integers with commas and no spaces, using each element's toString.
 */
package com.caltenex.band.my.util;

import android.text.TextUtils;

import java.util.List;

public class ListFormatter {

    private ListFormatter() {
    }

    /**
     * Comma-separated, e.g. [1, 5, 7] gives "1,5,7".
     */
    public static String format(List<Integer> list) {
        return TextUtils.join(",", list);
    }
}
