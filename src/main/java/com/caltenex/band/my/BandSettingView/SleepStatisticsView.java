/*
 * Declares what the sleep statistics page can display. This covers the sync date, the night's
 * sleep and its stage durations, a quality score, a seven-day trend, three same-age comparisons,
 * and heart-rate figures with a chart and the measure times. It holds no state; every value
 * arrives as a call argument.
 */
package com.caltenex.band.my.BandSettingView;

import com.caltenex.band.my.model.db.Sleep;

import java.util.Date;
import java.util.List;

/**
 * The sleep statistics page. The visibility arguments are View.VISIBLE or View.GONE.
 */
public interface SleepStatisticsView {

    void showSyncDate(Sleep sleep);

    /** A null sleep, or one without detail, shows the no-data hint. */
    void showSleepData(Sleep sleep);

    /**
     * Three separate totals, one per sleep stage, each in minutes.
     */
    void showSleepDurations(int restfulMinutes, int lightMinutes, int awakeMinutes);

    /** 0..100; 0 or less means no data. */
    void showSleepQuality(int score);

    /** Seven days of minutes, ending at endDate. */
    void showSleepTrend(List<Float> restfulPerDay, List<Float> lightPerDay, Date endDate);

    /**
     * Each of the three same-age calls takes the same arguments: a visibility constant, a bar
     * index and a percent.
     */
    void showEarlySameAge(int visibility, int barIndex, int comparedPercent);

    void showGetUpSameAge(int visibility, int barIndex, int comparedPercent);

    void showLessSleepSameAge(int visibility, int barIndex, int comparedPercent);

    void showLowestHeartRate(int heartRate);

    void showHighestHeartRate(int heartRate);

    void showAverageHeartRate(int heartRate);

    void showAverageHrView();

    /**
     * lowest and highest are passed alongside the samples rather than derived from the list by
     * this interface.
     */
    void showHeartRateChart(List<Integer> heartRates, int lowest, int highest);

    void showMeasureTime(String firstMeasureTime, String lastMeasureTime);
}
