/*
 * Immutable carrier of one battery reading, read back through getBattery.
 */
package com.caltenex.band.my.event;

/**
 * Posted when the band reports its battery level (percent).
 */
public class BandBatteryEvent {

    private final int battery;

    public BandBatteryEvent(int battery) {
        this.battery = battery;
    }

    public int getBattery() {
        return battery;
    }
}
