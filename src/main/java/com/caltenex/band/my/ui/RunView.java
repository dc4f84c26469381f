package com.caltenex.band.my.ui;

/**
 * The run start page.
 */
public interface RunView {

    /** Starts the countdown before the run. */
    void onCountdownStart();
}
