/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.callback;

/**
 * Whether quick view (raise to light the screen) is on.
 */
public interface CRPDeviceQuickViewCallback {
    void onQuickView(boolean enable);
}
