/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.callback;

/**
 * The watch-face style the band shows.
 */
public interface CRPDeviceDisplayWatchFaceCallback {
    void onDisplayWatchFace(int style);
}
