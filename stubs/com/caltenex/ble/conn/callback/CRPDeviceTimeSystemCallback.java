/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.callback;

/**
 * The 12/24-hour setting: 0 = 12-hour, 1 = 24-hour.
 */
public interface CRPDeviceTimeSystemCallback {
    void onTimeSystem(int timeSystem);
}
