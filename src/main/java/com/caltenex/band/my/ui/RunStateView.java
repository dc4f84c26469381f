/*
 * Pauses or resumes recording and shows the GPS state code.
 */
package com.caltenex.band.my.ui;

/**
 * The state of a running GPS run.
 */
public interface RunStateView {

    void pauseRecord();

    void resumeRecord();

    /** 1 disabled, 2 normal, 3 weak. */
    void showGpsState(int gpsState);
}
