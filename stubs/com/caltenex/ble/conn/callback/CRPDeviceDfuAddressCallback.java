/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.callback;

/**
 * The address the band uses in high-speed upgrade (restore) mode.
 */
public interface CRPDeviceDfuAddressCallback {
    void onAddress(String address);
}
