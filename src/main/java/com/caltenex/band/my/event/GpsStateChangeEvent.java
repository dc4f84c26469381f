/*
 * Reads the GPS setting once, when the event is built, so a posted event keeps the state of that
 * moment. This constructor never produces the weak-signal value 3.
 */
package com.caltenex.band.my.event;

import android.content.Context;

import com.caltenex.band.my.ui.util.GpsHelper;

/**
 * GPS state for the run screen: 1 disabled (enable hint), 2 normal, 3 weak signal.
 */
public class GpsStateChangeEvent {

    private final int gpsState;

    /**
     * Built when the location providers change: 2 when GPS is on, else 1.
     */
    public GpsStateChangeEvent(Context context) {
        this.gpsState = GpsHelper.isGpsEnabled(context) ? 2 : 1;
    }

    public int getGpsState() {
        return gpsState;
    }
}
