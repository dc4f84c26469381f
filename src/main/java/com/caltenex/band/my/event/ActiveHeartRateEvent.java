/*
 * Carries the stored active heart-rate record to subscribers, kept by reference exactly as passed.
 */
package com.caltenex.band.my.event;

import com.caltenex.band.my.model.db.ActiveHeartRate;

/**
 * Posted after an active heart-rate measurement is stored.
 */
public class ActiveHeartRateEvent {

    private final ActiveHeartRate activeHeartRate;

    public ActiveHeartRateEvent(ActiveHeartRate activeHeartRate) {
        this.activeHeartRate = activeHeartRate;
    }
}
