/*
 * Static helpers that turn ints and floats into display text, through DecimalFormat or plain
 * conversion.
 */
package com.caltenex.band.my.helper.format;

import java.text.DecimalFormat;

/**
 * Number-to-text formatting for the summaries.
 */
public class NumberFormatter {

    private NumberFormatter() {
    }

    /**
     * DecimalFormat pattern, e.g. 7 with "00" gives "07".
     */
    public static String format(int value, String pattern) {
        // A DecimalFormat is built per call, so calls from several threads share no formatter. It
        // uses the default locale's symbols.
        return new DecimalFormat(pattern).format(value);
    }

    public static String format(int value) {
        return String.valueOf(value);
    }

    /**
     * At most one decimal, e.g. 12.46 gives "12.5" and 12.0 gives "12".
     */
    public static String format(float value) {
        // DecimalFormat rounds half-even by default, so 0.25 gives "0.2". The separator follows
        // the default locale.
        return new DecimalFormat("0.#").format(value);
    }
}
