/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.callback;

/**
 * Battery level in percent.
 */
public interface CRPDeviceBatteryCallback {
    void onDeviceBattery(int battery);
}
