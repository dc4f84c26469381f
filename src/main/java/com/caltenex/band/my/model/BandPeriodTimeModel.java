/*
 * Immutable hour and minute pairs for a start and an end, convertible to the band library's
 * CRPPeriodTimeInfo.
 */
package com.caltenex.band.my.model;

import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;

/**
 * A daily period from start to end time, for do-not-disturb and quick view. Equal start and end
 * means off.
 */
public class BandPeriodTimeModel {

    private final int startHour;
    private final int startMinute;
    private final int endHour;
    private final int endMinute;

    /**
     * Values are stored as given, with no range check.
     */
    public BandPeriodTimeModel(int startHour, int startMinute, int endHour, int endMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public CRPPeriodTimeInfo convertCRPPeriodTimeInfo() {
        // Passes the four fields in the same start-then-end order.
        return new CRPPeriodTimeInfo(startHour, startMinute, endHour, endMinute);
    }
}
