/*
 * Carries only the sport type of the stored record, not the record itself.
 */
package com.caltenex.band.my.event;

/**
 * Posted after a sport heart-rate record of the given sport type is stored.
 */
public class MovementHeartRateEvent {

    private final int type;

    public MovementHeartRateEvent(int type) {
        this.type = type;
    }
}
