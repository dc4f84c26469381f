package com.caltenex.band.my.ui;

/**
 * The GPS state on the run start page.
 */
public interface RunMapView {

    /** 1 disabled, 2 normal, 3 weak. */
    void setGpsState(int gpsState);
}
