/*
 * Carries only the ended measurement's type code, so subscribers can tell which measurement
 * finished.
 */
package com.caltenex.band.my.event;

/**
 * Posted when a band measurement of a FeatureToggles type (16, 18, 4, 5) has ended.
 */
public class BandMeasureStatusEvent {

    private final int measureType;

    public BandMeasureStatusEvent(int measureType) {
        this.measureType = measureType;
    }

    public int getMeasureType() {
        return measureType;
    }
}
