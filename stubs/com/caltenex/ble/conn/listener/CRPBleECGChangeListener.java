/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.listener;

/**
 * ECG wave samples during startECGMeasure, in chunks, then the end of the measurement.
 */
public interface CRPBleECGChangeListener {
    void onECGChange(int[] ecg);

    void onMeasureComplete();
}
