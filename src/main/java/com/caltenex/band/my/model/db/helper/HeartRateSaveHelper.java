/*
 * Converts a heart-rate series between a list of ints and the comma-joined text it is stored as;
 * [72, 80] becomes "72,80" and back.
 */
package com.caltenex.band.my.model.db.helper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored form of a heart-rate series: the values joined by commas.
 */
public class HeartRateSaveHelper {

    private static final String SEPARATOR = ",";

    private HeartRateSaveHelper() {
    }

    public static String formatHeartRate(List<Integer> heartRates) {
        return TextUtils.join(SEPARATOR, heartRates);
    }

    /**
     * The values of a stored series; empty for null or empty text.
     */
    public static List<Integer> formatHeartRate(String heartRate) {
        List<Integer> heartRates = new ArrayList<>();
        if (!TextUtils.isEmpty(heartRate)) {
            for (String value : heartRate.split(SEPARATOR)) {
                // Spaces are trimmed, and split drops trailing empty pieces, so "72, 80," gives
                // [72, 80]. An empty inner piece, as in "72,,80", or a non-number throws
                // NumberFormatException.
                heartRates.add(Integer.parseInt(value.trim()));
            }
        }
        return heartRates;
    }
}
