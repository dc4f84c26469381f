/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.callback;

/**
 * Whether other app messages are pushed to the band.
 */
public interface CRPDeviceOtherMessageCallback {
    void onOtherMessage(boolean enable);
}
