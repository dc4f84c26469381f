/* Stand-in for the band's SDK (no Bluetooth): a data holder of the SDK. */
package com.caltenex.ble.conn.bean;

import java.util.List;

/**
 * A heart-rate series: start time (ms), one sample every timeInterval minutes (0 = one a second,
 * as in a dynamic measurement) and its type: the queryTodayHeartRate type (1 timed, 2 24-hour)
 * or 0 for a dynamic measurement.
 */
public class CRPHeartRateInfo {
    public static final int DYNAMIC_HEART_RATE = 0;
    public static final int TIMING_HEART_RATE = 1;
    public static final int HEART_RATE_24_HOURS = 2;

    private long startMeasureTime;
    private List<Integer> measureData;
    private int timeInterval;
    private int heartRateType;

    public CRPHeartRateInfo(long startMeasureTime, List<Integer> measureData, int timeInterval, int heartRateType) {
        this.startMeasureTime = startMeasureTime;
        this.measureData = measureData;
        this.timeInterval = timeInterval;
        this.heartRateType = heartRateType;
    }

    public long getStartMeasureTime() { return startMeasureTime; }
    public List<Integer> getMeasureData() { return measureData; }
    public int getTimeInterval() { return timeInterval; }
    public int getHeartRateType() { return heartRateType; }
}
