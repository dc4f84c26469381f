/*
 * Callbacks that fill a one-day heart rate screen: the date, the average, max and min values, the
 * per-sample list, the time in each zone, and a week of values.
 */
package com.caltenex.band.my.view;

import java.util.Date;
import java.util.List;

/**
 * The all-day heart rate of one date.
 */
public interface HeartRateView {

    void showDate(Date date);

    void showAverageHeartRate(int heartRate);

    void showMaxHeartRate(int heartRate);

    void showMinHeartRate(int heartRate);

    /** heartRates may be null. */
    void showHeartRateList(List<Integer> heartRates);

    /** Time in each zone; note the order. */
    void showZoneCounts(int light, int weight, int anaerobic, int aerobic, int max);

    /** Empty when there is no data. */
    void showWeekHeartRates(List<Float> heartRates);
}
