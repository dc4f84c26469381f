/*
 * Immutable carrier of one live heart-rate reading, read back through getHeartRate.
 */
package com.caltenex.band.my.event;

/**
 * Posted for each live value of a running dynamic heart-rate measurement.
 */
public class HeartRateMeasuringEvent {

    private final int heartRate;

    public HeartRateMeasuringEvent(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getHeartRate() {
        return heartRate;
    }
}
