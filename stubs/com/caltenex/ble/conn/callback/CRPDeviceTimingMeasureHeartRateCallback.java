/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.callback;

/**
 * Timed heart-rate measuring: the interval set by openTimingMeasureHeartRate, 0 when off. A band without the feature gives no answer.
 */
public interface CRPDeviceTimingMeasureHeartRateCallback {
    void onTimingMeasureHeartRate(int interval);
}
