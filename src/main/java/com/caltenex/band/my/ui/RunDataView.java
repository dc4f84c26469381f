/*
 * Display calls for the run screen's live figures: distance, speed and their units arrive as
 * ready-made strings, time as hour, minute and second, and calories as a float.
 */
package com.caltenex.band.my.ui;

import android.location.Location;

import java.util.List;

/**
 * The figures of a running GPS run.
 */
public interface RunDataView {

    void showHeartRate(int heartRate);

    void showStep(int step);

    void showRunTime(int hour, int minute, int second);

    void showDistance(String distance);

    void showDistanceUnit(String distanceUnit);

    void showSpeed(String speed);

    void showSpeedUnit(String speedUnit);

    void showCalorie(float calories);

    /** The recorded path so far, points as {latitude, longitude}. */
    void showPath(List<double[]> path);

    /** Centres the map on the phone's position. */
    void showLocation(Location location);
}
